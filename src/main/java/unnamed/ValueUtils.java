package unnamed;

import java.util.Collections;
import java.util.List;

/** Null-safe conversions of single values and lists. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** The number as text, or null for null. */
    public static String longToString(Long value) {
        return value == null ? null : String.valueOf(value);
    }

    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }

    public static String nullIfEmptyString(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static <T> List<T> nullIfEmptyList(List<T> list) {
        return list == null || list.isEmpty() ? null : list;
    }

    /** The list itself, or an empty one for null. */
    public static <T> List<T> nullSafeList(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
