package unnamed;

/**
 * Null-safe string equality; the mask and marker form stands for the default, case-sensitive,
 * when bit 2 of the mask is set.
 */
public final class StringCompareUtils {

    private StringCompareUtils() {
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return StringExtensions.equalsIgnoreCase(first, second, ignoreCase);
    }

    public static boolean areEqualDefault(String first, String second, boolean ignoreCase, int mask, Object marker) {
        return areEqual(first, second, (mask & 2) == 0 && ignoreCase);
    }
}
