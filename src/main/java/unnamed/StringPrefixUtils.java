package unnamed;

/**
 * Prefix check in the form callers use, as {@link StringPathUtils#startsWith}.
 */
public final class StringPrefixUtils {

    private StringPrefixUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringPathUtils.startsWith(text, prefix, ignoreCase, mask, marker);
    }
}
