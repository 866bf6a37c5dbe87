/*
 * Static helpers that throw on null values, either an IllegalStateException naming the expected
 * class or the NullPointerException from Objects.requireNonNull.
 */
package unnamed;

import java.util.Objects;

/** Runtime null checks. */
public final class NullChecks {

  /**
   * The message is the class's canonical name followed by " must be set"; nothing is returned.
   */
  public static <T> void requireSet(T object, Class<T> objectClass) {
    if (object == null) {
      throw new IllegalStateException(objectClass.getCanonicalName() + " must be set");
    }
  }

  public static <T> T requireNonNullValue(T obj) {
    return Objects.requireNonNull(obj);
  }

  public static <T> T requireNonNullWithMessage(T obj, String message) {
    return Objects.requireNonNull(obj, message);
  }

  public static <T> T requireNonNullProvided(T obj) {
    return Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
  }
}
