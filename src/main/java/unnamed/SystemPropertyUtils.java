/*
 * Clears a system property and swallows any Throwable; the result is an empty string either way.
 */
package unnamed;

public final class SystemPropertyUtils {
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
            return "";
        } catch (Throwable th) {
            return "";
        }
    }
}
