package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Unboxing with defaults for nullable values, and the small null and emptiness helpers around them.
 * The Kotlin extensions of the same meaning live in BooleanUtils.kt (BooleanUtilsKt).
 */
public final class BooleanUtils {

    private BooleanUtils() {
    }

    // ---- Boolean ----

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** Only an explicit false is false. */
    public static boolean isFalse(Boolean value) {
        return value != null && !value;
    }

    public static boolean isNullOrTrue(Boolean value) {
        return value == null || value;
    }

    public static boolean isEnabled(Boolean value) {
        return isTrue(value);
    }

    public static boolean o(Boolean value) {
        return isTrue(value);
    }

    public static boolean booleanOrFalse(Boolean value) {
        return isTrue(value);
    }

    public static boolean booleanOrTrue(Boolean value) {
        return isNullOrTrue(value);
    }

    public static boolean orFalse(Boolean value) {
        return isTrue(value);
    }

    public static boolean nullToFalse(Boolean value) {
        return isTrue(value);
    }

    public static boolean toBoolean(Boolean value) {
        return isTrue(value);
    }

    public static boolean unboxBoolean(Boolean value) {
        return isTrue(value);
    }

    /** A Boolean (or a JSON boolean) as is, "true"/"false" text parsed, anything else null. */
    public static Boolean toBooleanOrNull(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof JsonPrimitive && ((JsonPrimitive) value).isBoolean()) {
            return ((JsonPrimitive) value).getAsBoolean();
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                return Boolean.valueOf(text);
            }
        }
        return null;
    }

    public static Boolean toBooleanObject(Object value) {
        return toBooleanOrNull(value);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    // ---- Integer ----

    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static int toIntOrZero(Integer value) {
        return intOrZero(value);
    }

    public static int orZero(Integer value) {
        return intOrZero(value);
    }

    public static int unboxIntOrZero(Integer value) {
        return intOrZero(value);
    }

    public static int unboxInt(Integer value) {
        return intOrZero(value);
    }

    public static int unboxOrZero(Integer value) {
        return intOrZero(value);
    }

    public static double unboxOrZero(Double value) {
        return doubleOrZero(value);
    }

    public static long orZero(Long value) {
        return longOrZero(value);
    }

    public static int valueOrZero(Integer value) {
        return intOrZero(value);
    }

    public static int nullToZero(Integer value) {
        return intOrZero(value);
    }

    public static int toInt(Integer value) {
        return intOrZero(value);
    }

    public static int toIntValue(Integer value) {
        return intOrZero(value);
    }

    public static int toSafeInt(Integer value) {
        return intOrZero(value);
    }

    public static int intValue(Integer value) {
        return intOrZero(value);
    }

    public static int u(Integer value) {
        return intOrZero(value);
    }

    public static int intOrDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int orDefault(Integer value, int defaultValue) {
        return intOrDefault(value, defaultValue);
    }

    public static int getOrDefault(Integer value, int defaultValue) {
        return intOrDefault(value, defaultValue);
    }

    public static int getIntOrDefault(Integer value, int defaultValue) {
        return intOrDefault(value, defaultValue);
    }

    public static int unboxOrDefault(Integer value, int defaultValue) {
        return intOrDefault(value, defaultValue);
    }

    public static int valueOrDefault(Integer value, int defaultValue) {
        return intOrDefault(value, defaultValue);
    }

    public static int unboxIntOrMinusOne(Integer value) {
        return intOrDefault(value, -1);
    }

    /** The parsed number, 0 when the text is missing or not an integer. */
    public static int stringToInt(String text) {
        Integer value = parseInteger(text);
        return value == null ? 0 : value;
    }

    /** The parsed number, or null when the text is missing or not an integer. */
    public static Integer parseInteger(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- Long, Float, Double ----

    public static long longOrZero(Long value) {
        return value == null ? 0L : value;
    }

    public static long longOrDefault(Long value) {
        return longOrZero(value);
    }

    public static long v(Long value) {
        return longOrZero(value);
    }

    public static long toLong(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static float floatOrZero(Float value) {
        return value == null ? 0f : value;
    }

    public static float floatOrDefault(Float value, float defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static float unboxOrDefault(Float value, float defaultValue) {
        return floatOrDefault(value, defaultValue);
    }

    public static double doubleOrZero(Double value) {
        return value == null ? 0d : value;
    }

    public static double toDoubleOrZero(Double value) {
        return doubleOrZero(value);
    }

    /** The text parsed as a number; 0 when it is missing or no number. */
    public static double toDoubleOrZero(String text) {
        return StringUtils4.parseToDouble(text, 0);
    }

    public static double toDouble(Number value) {
        return value == null ? 0d : value.doubleValue();
    }

    public static double toSafeDouble(Double value) {
        return doubleOrZero(value);
    }

    public static double toDoubleValue(Double value) {
        return doubleOrZero(value);
    }

    // ---- text ----

    public static String nullIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    public static String emptyToNull(String text) {
        return nullIfEmpty(text);
    }

    /** Null for null, empty and whitespace-only text, else the text as is. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    public static String takeIfNotBlank(String text) {
        return nullIfBlank(text);
    }

    public static String stringOrDefault(String text, String defaultValue) {
        return TextUtils.isEmpty(text) ? defaultValue : text;
    }

    public static String orDefault(String text, String defaultValue) {
        return stringOrDefault(text, defaultValue);
    }

    public static String textOrDefault(String text, String defaultValue) {
        return stringOrDefault(text, defaultValue);
    }

    /** A JSON primitive's own text (a JSON string unquoted), String.valueOf for any other value; null stays null. */
    public static String toStringOrNull(Object value) {
        return value == null ? null : value instanceof JsonPrimitive ? ((JsonPrimitive) value).getAsString() : String.valueOf(value);
    }

    /** The two texts one after the other; a null text adds nothing. */
    public static String concat(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    /** The two texts on one line, separated by a space; a missing one is left out. */
    public static String combine(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second == null ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
    }

    // ---- lists ----

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static <T> List<T> nullIfEmpty(List<T> items) {
        return isNullOrEmpty(items) ? null : items;
    }

    public static <T> List<T> nonEmptyOrNull(List<T> items) {
        return nullIfEmpty(items);
    }

    public static <T> List<T> takeIfNotEmpty(List<T> items) {
        return nullIfEmpty(items);
    }

    public static <T> List<T> safeList(List<T> items) {
        return items == null ? Collections.<T>emptyList() : items;
    }

    // ---- JSON ----

    /** The element as an object, or null when it is missing or no object. */
    public static JsonObject asJsonObject(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static JsonObject toJsonObject(JsonElement element) {
        return asJsonObject(element);
    }

    public static JsonObject toJsonMap(JsonElement element) {
        return asJsonObject(element);
    }

    /** The element as an object; an empty object when it is missing or no object. */
    public static JsonObject orEmpty(JsonElement element) {
        JsonObject object = asJsonObject(element);
        return object == null ? new JsonObject() : object;
    }

    // ---- scrolling ----

    public static void scrollTo(RecyclerView recyclerView, int position) {
        scrollToPositionWithOffset(recyclerView, position, 0);
    }

    /**
     * Puts the item at the position the offset below the list's top; without a linear layout
     * manager the list only scrolls the item into view.
     */
    public static void scrollToPositionWithOffset(RecyclerView recyclerView, int position, int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
