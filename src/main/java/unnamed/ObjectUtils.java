/*
 * Holds small null-aware helpers: a null check that throws with a given message, a shared identity
 * function, and a reference-then-equals comparison.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

public final class ObjectUtils {

  public static <T> T checkNotNull(T arg,
                                   String errorMessage) {
    return Objects.requireNonNull(arg, errorMessage);
  }

  public static final Function<Object, Object> IDENTITY = new IdentityFunction();

  public static final class IdentityFunction
      implements Function<Object, Object> {
    @Override
    public Object apply(Object input) {
      return input;
    }
  }

    /**
     * True when both are the same reference or both are null; a null first argument with a
     * non-null second gives false.
     */
    public static boolean safeEquals(Object reference, Object reference1) {
        if (reference == reference1) {
            return true;
        }
        return reference!=null && reference.equals(reference1);
    }
}
