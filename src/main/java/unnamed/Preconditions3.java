/*
 * Static checks for arguments, state and null references. The null checks return the reference
 * they were given, so they can be used inline in an assignment.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions3 {
    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            // The message is thrown as it is; the template is never formatted.
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
