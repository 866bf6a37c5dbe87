package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Null-safe list helpers: lookups that give null out of range, copies, filters and joins.
 */
public final class CollectionUtils3 {

    private CollectionUtils3() {
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> T getItemOrNull(List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T getItemAt(List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return getOrNull(list, 0);
    }

    /** Throws NoSuchElementException when the collection is empty. */
    public static <T> T first(Iterable<? extends T> items) {
        return items.iterator().next();
    }

    /** Throws IndexOutOfBoundsException when the list is empty. */
    public static <T> T lastItem(List<? extends T> list) {
        return list.get(list.size() - 1);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        if (items instanceof Collection) {
            return ((Collection<? extends T>) items).contains(element);
        }
        for (T item : items) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <T> Iterable<T> asIterable(List<T> list) {
        return list;
    }

    public static <T> List<T> filter(Iterable<? extends T> items, Function1<? super T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** A copy without null items, or null for a null list. */
    public static <T> List<T> toSafeList(Iterable<? extends T> items) {
        return items == null ? null : filterNotNull(items);
    }

    public static <T> List<T> safeCopy(Iterable<? extends T> items) {
        return items == null ? new ArrayList<T>() : toArrayList(items);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(item);
        }
        return result;
    }

    public static <T> ArrayList<T> copyToArrayList(Iterable<? extends T> items) {
        return items == null ? null : toArrayList(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    public static <T> List<T> toMutableCopy(Iterable<? extends T> items) {
        return items == null ? null : toArrayList(items);
    }

    public static <T> List<T> mutableCopy(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    public static <T> List<T> copyList(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return toArrayList(items);
    }

    public static <T> List<T> toImmutableList(Iterable<? extends T> items) {
        return Collections.unmodifiableList(toArrayList(items));
    }

    public static String join(Iterable<?> items) {
        return joinToString(items, ",", "", "", -1, "...", null);
    }

    public static String joinList(Iterable<?> items) {
        return join(items);
    }

    public static String joinWithComma(Iterable<?> items) {
        return join(items);
    }

    /**
     * Joins the items, each turned to text by transform (or toString), between prefix and
     * postfix; past limit items (when not negative) truncated stands for the rest.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      int limit, CharSequence truncated, Function1 transform) {
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
            Object item = it.next();
            if (++count > 1) {
                sb.append(separator);
            }
            if (limit >= 0 && count > limit) {
                sb.append(truncated);
                break;
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(item));
            } else {
                sb.append(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            }
        }
        return sb.append(postfix).toString();
    }

    /**
     * joinToString with Kotlin's default arguments: each set bit of mask (separator, prefix,
     * postfix, limit, truncated, transform, from bit 0) takes that argument's default.
     */
    @SuppressWarnings("rawtypes")
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    @SuppressWarnings("rawtypes")
    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                              int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
}
