/*
 * Creates a CancellationException with the given message, then attaches the cause through
 * initCause and returns the new exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ExceptionsKt {
    public static final CancellationException cancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
