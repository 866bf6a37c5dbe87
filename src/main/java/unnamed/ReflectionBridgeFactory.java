/*
 * Maps Kotlin function and reference objects onto the types callers expect. Three methods return
 * their argument unchanged as a wider type, and two wrap a Class in a new reference object. The
 * name methods derive a name from the first generic interface of the function's class.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public class ReflectionBridgeFactory {

    public String getFunctionName(KotlinFunction func) {
        // For example, "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>". Any other interface text is returned whole.
        // A class that implements no interface throws ArrayIndexOutOfBoundsException here.
        String name = func.getClass().getGenericInterfaces()[0].toString();
        String kotlinPrefix = "kotlin.jvm.functions.";
        if (name.startsWith(kotlinPrefix)) {
            return name.substring(kotlinPrefix.length());
        }
        return name;
    }

    public String getName(Lambda func) {
        // Delegates to getFunctionName, so only the lambda class's first declared interface is
        // read.
        return getFunctionName(func);
    }

    public FunctionHandle adaptFunction(FunctionRef fun) {
        return fun;
    }

    public ValueHolder adaptPropertyReference(PropertyReferenceBase ref) {
        return ref;
    }

    public Resolver adaptReflectiveProperty(ReflectiveProperty ref) {
        return ref;
    }

    public KClass createSingleAdapter(Class clazz) {
        return new ClassRef(clazz);
    }

    public PackageHandle createNamedAdapter(Class clazz, String moduleName) {
        return new PackageRef(clazz, moduleName);
    }
}
