package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Kotlin's basic list helpers: empty and fixed lists, index ranges and the index overflow error.
 */
public class EmptyLists {

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <T> List<T> empty() {
        return emptyList();
    }

    /** The list, or an empty one for null. */
    public static <T> List<T> assignMissingIds(List<T> list) {
        return list != null ? list : EmptyLists.<T>emptyList();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items.length == 0 ? EmptyLists.<T>emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    public static <T> List<T> toReadOnlyList(List<T> list) {
        switch (list.size()) {
            case 0:
                return emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return Collections.unmodifiableList(new ArrayList<>(list));
        }
    }

    /** The values joined with commas. */
    public static String join(String[] values) {
        return CollectionUtils3.join(Arrays.asList(values));
    }

    public static int getLastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** 0 up to the last index; empty for an empty or null collection. */
    public static IntRange indices(Collection<?> collection) {
        return new IntRange(0, (collection == null ? 0 : collection.size()) - 1);
    }

    public static IntRange indicesOf(Collection<?> collection) {
        return indices(collection);
    }

    public static IntRange withIndices(Collection<?> collection) {
        return indices(collection);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void j() {
        throwIndexOverflow();
    }
}
