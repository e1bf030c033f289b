import org.gradle.api.internal.GradleInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part for the init script: Gradle compiles and loads init scripts itself, so this
// example sets the script up on a Gradle object from Gradle's own ProjectBuilder and runs it.
public class RunInitScript {

    // Sets up the init script on the target as Gradle's script runner does, runs it and returns
    // what it returned.
    static Object run(Object target, ServiceRegistry services) {
        ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r script = new ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r();
        // The source is set before init, in the same order Gradle's script runner uses.
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource("init script", "")));
        script.init(target, services);
        return script.run();
    }

    public static void main(String[] args) {
        // The cast exposes getServices, which only GradleInternal offers.
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().build().getGradle();
        run(gradle, gradle.getServices());
        // The script leaves its result in the taskJvmArgs extra property.
        System.out.println("taskJvmArgs = " + gradle.getExtensions().getExtraProperties().get("taskJvmArgs"));
    }
}
