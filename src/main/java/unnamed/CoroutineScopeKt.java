/*
 * Builds and cancels coroutine scopes held as ComponentHolder objects. createScope makes sure the
 * context contains a Job, and cancelScope later looks up that Job and cancels it. childScope
 * merges extra context elements over a parent scope's context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class CoroutineScopeKt {
    public static final ComponentHolder createScope(CoroutineContext coroutineContext) {
        // When the context has no Job, a fresh Job with no parent is added. Without it,
        // cancelScope on the result would throw IllegalStateException.
        return new ContextScope2(coroutineContext.get(Job.Key) == null ? coroutineContext.plus(JobKt.Job((Job) null)) : coroutineContext);
    }

    public static final void cancelScope(ComponentHolder componentHolder, CancellationException cancellationException) {
        Job contactSyncer = componentHolder.getComponent().get(Job.Key);
        if (contactSyncer == null) {
            throw new IllegalStateException(Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", componentHolder).toString());
        }
        contactSyncer.cancel(cancellationException);
    }

    /**
     * Bit 1 of mask marks the exception argument as omitted. For example, mask 1 cancels with a
     * null exception whatever was passed.
     */
    public static void cancelScope$default(ComponentHolder componentHolder, CancellationException cancellationException, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        cancelScope(componentHolder, cancellationException);
    }

    public static final ComponentHolder childScope(ComponentHolder componentHolder, CoroutineContext coroutineContext) {
        // With CoroutineContext.plus, an element of the right-hand context replaces the parent's
        // element under the same key, so a Job passed here replaces the parent's Job.
        return new ContextScope2(componentHolder.getComponent().plus(coroutineContext));
    }
}
