package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks and copies.
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static boolean isEmpty(Collection<?> items) {
        return CollectionUtils.isEmpty(items);
    }

    public static boolean isEmpty(Map<?, ?> items) {
        return CollectionUtils.isEmpty(items);
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return CollectionUtils.isEmpty(items);
    }

    public static boolean isNullOrEmptyCollection(Collection<?> items) {
        return CollectionUtils.isNullOrEmptyCollection(items);
    }

    public static boolean isValidIndex(List<?> items, int index) {
        return CollectionUtils.isValidIndex(items, index);
    }

    public static boolean hasIndex(List<?> items, int index) {
        return CollectionUtils.isValidIndex(items, index);
    }

    public static <T> List<T> emptyList() {
        return CollectionUtils.emptyList();
    }

    /** A new list with the items, empty for null. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    /** The comma-separated values of the text, trimmed, blanks left out; empty for null. */
    public static ArrayList<String> toArrayList(String commaSeparated) {
        ArrayList<String> result = new ArrayList<>();
        if (commaSeparated != null) {
            for (String value : commaSeparated.split(",")) {
                if (!value.trim().isEmpty()) {
                    result.add(value.trim());
                }
            }
        }
        return result;
    }

    /** The items without nulls, empty for a null list. */
    public static <T> List<T> toNonNullList(Collection<? extends T> items) {
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
