/*
 * Gradle init script that builds a fixed list of JVM options, stores it as the "taskJvmArgs"
 * property on the object read from "ext", and returns the list. Groovy dynamic calls go through a
 * lazily built call-site array kept behind a SoftReference. The constructor builds that array
 * once, and run fetches it again, rebuilding it if it was cleared. The static metaclass lookup
 * caches ClassInfo only for this exact class.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r extends InitScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "9df72ddac4bd6fccbeaf61cdc269d8c2";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArrayRef;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r() {
        super();
        // Fills the call-site cache early, so the first run usually finds it ready.
        $getCallSiteArray();
    }

    // Stores the JVM arguments as the "taskJvmArgs" extra property.
    @Override
    public Object run() {
        CallSite[] array = $getCallSiteArray();
        List list = ScriptBytecodeAdapter.createList(
                new Object[]{
                    "-XX:TieredStopAtLevel=1",
                    "-Dspring.output.ansi.enabled=always",
                    "-Dcom.sun.management.jmxremote",
                    "-Dspring.jmx.enabled=true",
                    "-Dspring.liveBeansView.mbeanDomain",
                    "-Dspring.application.admin.enabled=true",
                    "-Dmanagement.endpoints.jmx.exposure.include=*",
                    "-Dij.spring.boot.application.process=cab2552d-4a80-4019-8d2b-f82fefeb5ddf"
                }
        );
        try {
            // array[0] is the "ext" call site, because names[0] is "ext". It reads ext from this
            // script, then sets taskJvmArgs on that object through Gradle's interceptor, filtered
            // to instrumentation only.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(list, null, array[0].callGroovyObjectGetProperty(this),
                    "taskJvmArgs", "ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r",
                    BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        } catch (Throwable t) {
            // The call converts any throwable into an unchecked one, so run declares nothing. The
            // throw keyword only marks that control stops here.
            throw UncheckedException.throwAsUncheckedException(t);
        }
        return list;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their metaclass from initMetaClass, because the cached ClassInfo belongs
        // to this class alone.
        if (getClass() != ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "ext";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The array size must cover every index that $createCallSiteArray_1 assigns. Here there is
        // one name, at index 0, and run reads it.
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(ijtgttaskstate15_8ccjy15r797ds5ey4m702sr9r.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray callSites;
        // The soft reference can be cleared under memory pressure. get then returns null, and a
        // fresh instrumented array is built and cached.
        if (callSiteArrayRef == null || (callSites = (CallSiteArray) callSiteArrayRef.get()) == null) {
            callSites = $instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference<>(callSites);
        }
        return callSites.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray callSites = $createCallSiteArray();
        // Gradle hooks the call sites for interception before the array is cached, so every later
        // lookup gets the instrumented array.
        Instrumented.groovyCallSites(callSites, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return callSites;
    }
}
