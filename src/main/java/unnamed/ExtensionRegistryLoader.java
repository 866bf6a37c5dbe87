/*
 * Supplies a protobuf extension registry. It prefers the full-runtime ExtensionRegistry, found by
 * reflection, and otherwise falls back to ExtensionRegistryLite's empty registry. The class lookup
 * runs once, during class initialisation. invokeRegistryMethod returns null when the class is
 * absent or the static call throws.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryLoader {

    public static final Class<?> REGISTRY_CLASS = loadRegistryClass();

    public static ExtensionRegistryLite getDefaultRegistry() {
        ExtensionRegistryLite registry = invokeRegistryMethod("getEmptyRegistry");
        return registry == null ? ExtensionRegistryLite.getEmptyRegistry() : registry;
    }

    public static final ExtensionRegistryLite invokeRegistryMethod(String methodName) {
        if (REGISTRY_CLASS == null) {
            return null;
        }
        try {
            return (ExtensionRegistryLite) REGISTRY_CLASS.getDeclaredMethod(methodName).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Class<?> loadRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
