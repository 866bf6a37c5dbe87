package unnamed;

/**
 * Emptiness and price text checks, handed on to {@link StringUtils4}.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return StringUtils4.isNullOrEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !StringUtils4.isEmpty(text);
    }

    public static String formatNumber(Number number) {
        return StringUtils4.formatNumber(number);
    }

    /** The currency symbol put before an already formatted amount. */
    public static String joinSymbolAndAmount(String currencySymbol, String amount) {
        return StringUtils4.prefixCurrency(currencySymbol, amount);
    }
}
