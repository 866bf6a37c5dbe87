/*
 * Chooses how a coroutine body is launched. Each invoke overload switches on the constant and
 * hands the block and completion to a starter helper for DEFAULT, ATOMIC or UNDISPATCHED. LAZY
 * returns without running anything, so the caller must start it later, and isLazy lets callers
 * detect that case.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final <T> void invoke(Function1<? super Continuation2<? super T>, ? extends Object> block, Continuation2<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CancellableStart.startCoroutine(block, completion);
                return;
            case ATOMIC:
                AtomicStart.startCoroutine(block, completion);
                return;
            case UNDISPATCHED:
                UndispatchedStart.startCoroutine(block, completion);
                return;
            case LAZY:
                // LAZY starts nothing here: the block is not run and completion is not touched.
                return;
            default:
                // Unreachable for the four declared constants; it is the fallback of an exhaustive
                // switch.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }

    public final <R, T> void invoke(BinaryInvoker<? super R, ? super Continuation2<? super T>, ? extends Object> block, R receiver, Continuation2<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CancellableStart.startCoroutineDefault(block, receiver, completion, null, 4, null);
                return;
            case ATOMIC:
                AtomicStart.startCoroutineWithReceiver(block, receiver, completion);
                return;
            case UNDISPATCHED:
                UndispatchedStart.startCoroutineWithReceiver(block, receiver, completion);
                return;
            case LAZY:
                // As in the one-argument overload, LAZY ignores the receiver and returns at once.
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
