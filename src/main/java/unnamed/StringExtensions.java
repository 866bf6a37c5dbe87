package unnamed;

/**
 * Null-safe string comparisons and blank checks.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean isEqual(String first, String second) {
        return equalsIgnoreCase(first, second, false);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text, or null when it is null or only white space. */
    public static String nullIfBlank(String text) {
        return isBlank(text) ? null : text;
    }
}
