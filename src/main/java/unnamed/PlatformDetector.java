package unnamed;

public final class PlatformDetector {

    /**
     * Both lookups run once, during class initialisation.
     */
    public static final Class<?> memoryClass = loadClassOrNull("libcore.io.Memory");

    /**
     * True if we are running in a Robolectric environment.
     */
    public static final boolean isRobolectric = loadClassOrNull("org.robolectric.Robolectric") != null;

    /**
     * @return the libcore.io.Memory class, or null if it cannot be loaded
     */
    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    /**
     * @return true if libcore.io.Memory is present and we are not running in Robolectric
     */
    public static boolean isAndroidRuntime() {
        return getMemoryClass() != null && !isRobolectric;
    }

    /**
     * Catches Throwable, so a missing class or a linkage error gives null instead of failing class
     * initialisation. The cast is unchecked.
     */
    public static <T> Class<T> loadClassOrNull(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (Throwable ignore) {
        }
        return null;
    }
}
