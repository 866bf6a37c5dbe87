package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String comparison, parsing and splitting helpers. The trailing (mask, marker) arguments of
 * equalsDefault, contains, replace and startsWith follow Kotlin's default-argument calls: bit 2
 * (bit 4 for replace) of the mask means ignoreCase was left at its default, false.
 * Price and percentage texts are those of StringUtils4.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- checks ----

    public static boolean isEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return StringUtils4.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils4.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return StringUtils4.isBlank(text);
    }

    public static boolean p(CharSequence text) {
        return StringUtils4.isBlank(text);
    }

    /** True only for "true" in any case. */
    public static boolean isTrueString(String text) {
        return "true".equalsIgnoreCase(text);
    }

    // ---- comparison ----

    public static boolean equals(String first, String second) {
        return equals(first, second, false);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean n(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean equalsDefault(String first, String second, boolean ignoreCase, int mask, Object marker) {
        return equals(first, second, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return StringUtils4.equalsSafe(first, second);
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        if (text == null || part == null) {
            return false;
        }
        if ((mask & 2) == 0 && ignoreCase) {
            return text.toString().toLowerCase(Locale.ROOT).contains(part.toString().toLowerCase(Locale.ROOT));
        }
        return text.toString().contains(part);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        if (text == null || prefix == null) {
            return false;
        }
        return text.regionMatches((mask & 2) == 0 && ignoreCase, 0, prefix, 0, prefix.length());
    }

    // ---- changing ----

    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return replace(text, String.valueOf(oldChar), String.valueOf(newChar), ignoreCase, mask, marker);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask,
            Object marker) {
        if ((mask & 4) == 0 && ignoreCase) {
            return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue),
                    java.util.regex.Matcher.quoteReplacement(newValue));
        }
        return text.replace(oldValue, newValue);
    }

    /** The trimmed text; null when it is missing or blank. */
    public static String normalize(String text) {
        return StringUtils4.isBlank(text) ? null : text.trim();
    }

    /** Each word's first letter upper case, the rest lower case: "HIGH quality" gives "High Quality". */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** A code such as "BREAKFAST_BUFFET" as "Breakfast Buffet". */
    public static String toReadableText(String code) {
        return code == null ? null : toTitleCase(code.replace('_', ' ').trim());
    }

    public static String toDisplayText(String text) {
        return StringUtils4.toDisplayText(text);
    }

    /** The parts joined with commas; a missing first part gives the second alone. */
    public static String joinNonEmpty(String joined, String part) {
        return StringUtils4.isEmpty(joined) ? part : joined + "," + part;
    }

    /** The comma-separated values, trimmed, empty ones left out; null for missing text. */
    public static List<String> splitCommaList(String text) {
        if (text == null) {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (String value : text.split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    // ---- parsing ----

    /** The parsed integer, 0 when the text is missing or no integer. */
    public static Integer parseNumber(String text) {
        return StringUtils4.parseInt(text, 0);
    }

    public static Integer getInt(String text) {
        return parseNumber(text);
    }

    public static int parseInt(String text) {
        return StringUtils4.parseInt(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        return StringUtils4.parseInt(text, defaultValue);
    }

    public static int toIntOr(String text, int defaultValue) {
        return StringUtils4.parseInt(text, defaultValue);
    }

    /** The parsed integer, or null when the text is missing or no integer. */
    public static Integer toInteger(String text) {
        return BooleanUtils.parseInteger(text);
    }

    public static double parseDoubleOr(String text, double defaultValue) {
        return StringUtils4.parseToDouble(text, defaultValue);
    }

    /** True or false for "true"/"false" in any case, else the default. */
    public static Boolean parseBooleanOr(String text, Boolean defaultValue) {
        Boolean value = BooleanUtils.toBooleanOrNull(text);
        return value == null ? defaultValue : value;
    }

    public static boolean parseBoolean(String text, boolean defaultValue) {
        return parseBooleanOr(text, defaultValue);
    }

    // ---- prices ----

    public static String format(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String formatPrice(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String formatAmount(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String formatCurrency(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String formatDisplayPrice(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    public static String formatDisplayPrice(String currencySymbol, String amount) {
        return StringUtils4.prefixCurrency(currencySymbol, amount);
    }

    public static String prefixCurrency(String currencySymbol, String amount) {
        return StringUtils4.prefixCurrency(currencySymbol, amount);
    }

    public static String formatNumber(Number number) {
        return StringUtils4.formatNumber(number);
    }

    public static String formatPercent(Number percent) {
        return StringUtils4.formatPercent(percent);
    }

    public static String formatPercentage(Number percent) {
        return StringUtils4.formatPercent(percent);
    }

    /** An already formatted number with the percent sign. */
    public static String formatPercent(String percent) {
        return StringUtils4.isEmpty(percent) ? "" : percent + "%";
    }

    public static String formatPercentage(String percent) {
        return formatPercent(percent);
    }
}
