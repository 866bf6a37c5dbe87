/*
 * Helpers for a result that is either a plain value or an Outcome.Failure. createFailure wraps a
 * non-null throwable. throwOnFailure rethrows the wrapped exception unchanged and does nothing for
 * any other value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OutcomeKt {
    public static final Object createFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Outcome.Failure(th);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Outcome.Failure) {
            // The throw keyword is there only to satisfy the compiler, because sneakyThrow throws
            // before it can return.
            throw sneakyThrow(((Outcome.Failure) obj).exception);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
