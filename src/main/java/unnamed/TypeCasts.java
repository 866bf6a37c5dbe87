/*
 * Unchecked generic cast: a wrong target type fails only where the result is used, not here.
 */
package unnamed;

public final class TypeCasts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
