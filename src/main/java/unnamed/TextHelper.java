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
}
