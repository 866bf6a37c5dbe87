package unnamed;

/**
 * String helpers of the payment screens; the shared parts hand on to {@link StringUtils4}.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return StringUtils4.nullToEmpty(text);
    }

    /** The number in the text, or 0 when it holds none. */
    public static int parseToInt(String text) {
        return StringUtils4.parseInt(text, 0);
    }

    /** The currency symbol followed by the formatted amount. */
    public static String formatAmount(String currencySymbol, double amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    /** The text in bold, for messages shown as HTML. */
    public static String highlight(String text) {
        return "<b>" + text + "</b>";
    }
}
