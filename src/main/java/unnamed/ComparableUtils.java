/*
 * Null-safe comparison: identical references, including two nulls, compare equal, and null sorts
 * before any non-null value.
 */
package unnamed;

public class ComparableUtils {
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }
}
