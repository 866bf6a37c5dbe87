package unnamed;

import kotlin.Pair;

/**
 * String checks and parsing used by search and widget code; the shared parts hand on to
 * {@link StringUtils4}.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static String formatPrice(String currencySymbol, String amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String normalize(String text) {
        return StringUtils4.normalize(text);
    }

    /** The text, or null when it is null or only white space. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    public static double parseDouble(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The parts before and after the first delimiter, or null when the text lacks it. */
    public static Pair<String, String> splitOnce(String text, String delimiter) {
        if (text == null) {
            return null;
        }
        int index = text.indexOf(delimiter);
        if (index < 0) {
            return null;
        }
        return new Pair<>(text.substring(0, index), text.substring(index + delimiter.length()));
    }
}
