/*
 * Runs RunInitScript.run against a fresh ProjectBuilder Gradle object, checking that the returned
 * list is the object stored as the taskJvmArgs extra property and that a target without ext fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import groovy.lang.MissingPropertyException;
import java.util.List;
import org.gradle.api.internal.GradleInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;

class RunInitScriptTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own Gradle object and
     * extra properties.
     */
    private final GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().build().getGradle();

    @Test
    void storesTheJvmArgumentsAsTaskJvmArgs() {
        List<?> returned = (List<?>) RunInitScript.run(gradle, gradle.getServices());

        Object stored = gradle.getExtensions().getExtraProperties().get("taskJvmArgs");
        // assertSame rather than assertEquals, so the stored value must be the returned list
        // itself.
        assertSame(returned, stored);
        assertEquals(8, returned.size());
        assertEquals("-XX:TieredStopAtLevel=1", returned.get(0));
        assertEquals("-Dspring.jmx.enabled=true", returned.get(3));
    }

    @Test
    void aTargetWithoutExtFailsWithGradlesOwnException() {
        // A plain Object has no ext property, so Groovy's property lookup raises
        // MissingPropertyException.
        assertThrows(MissingPropertyException.class, () -> RunInitScript.run(new Object(), gradle.getServices()));
    }
}
