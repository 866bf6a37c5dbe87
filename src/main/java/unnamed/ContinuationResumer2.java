/*
 * Cancellation callback that resumes the stored continuation with a successful Unit result
 * whatever the cause, so the suspended caller carries on instead of receiving an error.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationResumer2 extends CancellationHandler {

    public final Continuation2<Unit> continuation;

    public ContinuationResumer2(Continuation2<? super Unit> continuation) {
        this.continuation = (Continuation2<Unit>) continuation;
    }

    @Override
    public Object invoke(Object cause) {
        // The untyped argument must be a Throwable or null, or the cast throws.
        onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        Continuation2<Unit> target = this.continuation;
        Result.Companion companion = Result.Companion;
        target.resumeWith(Result.constructorImpl(Unit.INSTANCE));
    }
}
