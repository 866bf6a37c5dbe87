package unnamed;

/**
 * Null-safe equality: two nulls are equal, a null never equals a value.
 */
public final class EqualityUtils {

    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
