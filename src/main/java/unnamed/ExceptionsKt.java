package unnamed;

import java.util.concurrent.CancellationException;

public final class ExceptionsKt {
    /**
     * CancellationException has no cause constructor, so the cause is attached with initCause.
     */
    public static final CancellationException cancellationException(String str, Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        cancellationException.initCause(th);
        return cancellationException;
    }
}
