package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

public final class CoroutineScopeKt {
    public static final ComponentHolder createScope(CoroutineContext coroutineContext) {
        // A job is added only when the context has none, so every created scope can later be
        // cancelled.
        return new ContextComponentHolder(coroutineContext.get(ContactSyncer.KEY) == null ? coroutineContext.plus(JobFactory.createJob$default(null, 1, null)) : coroutineContext);
    }

    public static final void cancelScope(ComponentHolder componentHolder, CancellationException cancellationException) {
        // Cancellation needs the job element; a scope without one cannot be cancelled.
        ContactSyncer contactSyncer = componentHolder.getComponent().get(ContactSyncer.KEY);
        if (contactSyncer == null) {
            throw new IllegalStateException(Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", componentHolder).toString());
        }
        contactSyncer.cancel(cancellationException);
    }

    public static void cancelScope$default(ComponentHolder componentHolder, CancellationException cancellationException, int i, Object obj) {
        // Bit 0 of the mask means the caller omitted the exception, so null is passed on.
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancelScope(componentHolder, cancellationException);
    }

    public static final ComponentHolder childScope(ComponentHolder componentHolder, CoroutineContext coroutineContext) {
        // Elements in the given context replace same-keyed elements of the parent context.
        return new ContextComponentHolder(componentHolder.getComponent().plus(coroutineContext));
    }
}
