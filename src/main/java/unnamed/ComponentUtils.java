/*
 * Resolves a component from a holder. A ComponentMarker is cast to the requested class, a
 * ComponentProvider is unwrapped and resolved again, and any other object raises
 * IllegalStateException.
 */
package unnamed;

public final class ComponentUtils {
    public static <T> T resolveComponent(Object obj, Class<T> cls) {
        if (obj instanceof ComponentMarker) {
            return cls.cast(obj);
        }
        if (obj instanceof ComponentProvider) {
            return resolveComponent(((ComponentProvider) obj).getComponent(), cls);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{obj.getClass(), ComponentMarker.class, ComponentProvider.class}));
    }
}
