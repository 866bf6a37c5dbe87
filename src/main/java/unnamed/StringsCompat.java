package unnamed;

/**
 * Null-safe string equality, as {@link StringCompareUtils}.
 */
public final class StringsCompat {

    private StringsCompat() {
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return StringCompareUtils.areEqual(first, second, ignoreCase);
    }
}
