package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string checks, parsing and the price, percentage and time texts that the screens show.
 */
public final class StringUtils4 {

    private StringUtils4() {
    }

    // ---- emptiness ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isStringEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyOrNull(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null, empty and whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isNumeric(String text) {
        return !isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /** Fails fast on a null value, the way a switch on it would. */
    public static void validate(Object value) {
        Objects.requireNonNull(value, "value");
    }

    // ---- defaults ----

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String nullSafe(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** String.valueOf for a present value; null stays null. */
    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static String trimToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    public static String orDefault(String text, String defaultValue) {
        return isEmpty(text) ? defaultValue : text;
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    // ---- comparison ----

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** Index of the first match of the regex in the text, or -1. */
    public static int indexOfRegex(String regex, String text) {
        if (text == null) {
            return -1;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.start() : -1;
    }

    // ---- parsing ----

    /** The parsed number, or the default when the text is missing or not an integer. */
    public static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The parsed number, 0 when the text is missing or not an integer. */
    public static Integer parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static int getIntOrDefault(String text, int defaultValue) {
        return parseIntOrDefault(text, defaultValue);
    }

    public static int toIntOrDefault(String text, int defaultValue) {
        return parseIntOrDefault(text, defaultValue);
    }

    public static int parseIntOrZero(String text) {
        return parseIntOrDefault(text, 0);
    }

    public static int toInt(String text) {
        return parseIntOrZero(text);
    }

    public static int getInt(String text) {
        return parseIntOrZero(text);
    }

    public static int parseToInt(String text) {
        return parseIntOrZero(text);
    }

    public static int parseInteger(String text) {
        return parseIntOrZero(text);
    }

    public static int parseIntSafe(String text) {
        return parseIntOrZero(text);
    }

    public static Double parseToDouble(String text, double defaultValue) {
        try {
            return text == null ? defaultValue : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String text) {
        return parseToDouble(text, 0);
    }

    /** Only "true" in any case is true. */
    public static boolean parseBoolean(String text) {
        return Boolean.parseBoolean(text == null ? null : text.trim());
    }

    /** The default when the text is missing, else whether it reads "true". */
    public static boolean parseBoolean(String text, Boolean defaultValue) {
        return text == null ? defaultValue : parseBoolean(text);
    }

    public static boolean toBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : parseBoolean(asString(value));
    }

    // ---- joining ----

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(nullToEmpty(part));
        }
        return builder.toString();
    }

    /** Joins the non-empty parts with the separator, last part first when the layout is right-to-left. */
    public static String join(boolean isRtl, String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[isRtl ? parts.length - 1 - i : i];
            if (isEmpty(part)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinWithSeparator(boolean isRtl, String separator, String... parts) {
        return join(isRtl, separator, parts);
    }

    /** "first separator second" when the separator is wanted, else "first second". */
    public static String appendStringWithSeparator(boolean withSeparator, String separator, String first,
            String second) {
        return nullToEmpty(first) + (withSeparator ? separator : " ") + nullToEmpty(second);
    }

    // ---- normalising ----

    /** Drops accents and surrounding spaces: "  Bogotá " gives "Bogota". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(text.trim(), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "");
    }

    /** The normalised city name in lower case, usable as a lookup key. */
    public static String normalizeCity(String cityName) {
        return normalize(cityName).toLowerCase(Locale.ENGLISH);
    }

    public static String normalizeCurrency(String currencySymbol) {
        return trimToEmpty(currencySymbol);
    }

    /** "SOMETHING_ELSE" or "something else" gives "Something else". */
    public static String toDisplayText(String text) {
        if (isBlank(text)) {
            return "";
        }
        String words = text.trim().replace('_', ' ').toLowerCase(Locale.getDefault());
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** Drops blank parts and repeated commas from an address. */
    public static String formatAddress(String address) {
        if (address == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : address.split(",")) {
            if (isBlank(part)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part.trim());
        }
        return builder.toString();
    }

    // ---- numbers and prices ----

    /** Up to two decimals, with grouping: 1234.5 gives "1,234.5", 12.0 gives "12". */
    public static String formatNumber(Number amount) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount == null ? 0 : amount.doubleValue());
    }

    private static String formatWholeNumber(Number amount) {
        return new DecimalFormat("#,##0").format(Math.round(amount == null ? 0 : amount.doubleValue()));
    }

    /** The currency symbol followed by the amount, e.g. "₹1,234.5". */
    public static String formatPrice(String currencySymbol, Number amount) {
        return nullToEmpty(currencySymbol) + formatNumber(amount);
    }

    public static String formatPrice(String currencySymbol, String amount) {
        return prefixCurrency(currencySymbol, amount);
    }

    public static String formatAmount(Number amount) {
        return formatNumber(amount);
    }

    public static String formatAmount(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatAmountWithCurrency(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatPriceWithCurrency(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatCurrency(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatAveragePrice(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatDisplayPrice(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String getFormattedPrice(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String getFormattedCharge(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatPayable(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatPayablePrice(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatWalletAmount(String currencySymbol, Number amount) {
        return formatPrice(currencySymbol, amount);
    }

    /** The amount rounded to a whole number: 99.5 gives "₹100". */
    public static String formatIntegerPrice(String currencySymbol, Number amount) {
        return nullToEmpty(currencySymbol) + formatWholeNumber(amount);
    }

    public static String formatWholePrice(String currencySymbol, Number amount) {
        return formatIntegerPrice(currencySymbol, amount);
    }

    public static String formatRoundedPrice(String currencySymbol, Number amount) {
        return formatIntegerPrice(currencySymbol, amount);
    }

    /** Puts the symbol before an already formatted amount; an empty amount stays empty. */
    public static String prefixCurrency(String currencySymbol, String amount) {
        return isEmpty(amount) ? "" : nullToEmpty(currencySymbol) + amount;
    }

    public static String prependInt(String currencySymbol, int amount) {
        return nullToEmpty(currencySymbol) + amount;
    }

    /** Puts the device locale's currency symbol before the amount; none when the locale has no country. */
    public static String prependCurrency(String amount) {
        String symbol;
        try {
            symbol = java.util.Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
            symbol = "";
        }
        return prefixCurrency(symbol, amount);
    }

    /** 20.0 gives "20%", 12.5 gives "12.5%". */
    public static String formatPercent(Number percent) {
        return formatNumber(percent) + "%";
    }

    public static String formatPercentage(Number percent) {
        return formatPercent(percent);
    }

    public static String getFormattedPercentage(Number percent) {
        return formatPercent(percent);
    }

    /** Remaining time as "mm:ss". */
    public static String formatCountdown(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /** Remaining time as "hh:mm:ss". */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The colour string ("#RRGGBB" or "#AARRGGBB") with its alpha scaled by the factor, as
     * "#AARRGGBB"; text that is no colour comes back unchanged.
     */
    public static String adjustAlpha(String color, double factor) {
        try {
            int value = Color.parseColor(color);
            int alpha = (int) Math.round(Color.alpha(value) * factor);
            return String.format("#%08X", (alpha << 24) | (value & 0xFFFFFF));
        } catch (RuntimeException e) {
            return color;
        }
    }
}
