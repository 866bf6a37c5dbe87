package unnamed;

/** Null-safe checks on text. */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isNullOrEmpty(text);
    }

    /** Returns null for empty text, the text itself otherwise. */
    public static String nullIfEmpty(String text) {
        return isNullOrEmpty(text) ? null : text;
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
