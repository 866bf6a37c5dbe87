/*
 * A flow whose collection runs a stored two-argument block, passing it the emitter and the
 * continuation.
 */
package unnamed;

import kotlin.Unit;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final BinaryInvoker<Emitter<? super T>, Continuation2<? super Unit>, Object> block;

    public BlockFlow(BinaryInvoker<? super Emitter<? super T>, ? super Continuation2<? super Unit>, ? extends Object> binaryInvoker) {
        super();
        // The unchecked cast only narrows the wildcard types; the same object is stored.
        this.block = (BinaryInvoker<Emitter<? super T>, Continuation2<? super Unit>, Object>) (BinaryInvoker) binaryInvoker;
    }

    @Override
    public Object collectSafely(Emitter<? super T> emitter, Continuation2<? super Unit> continuation) {
        Object invoke = this.block.invoke(emitter, continuation);
        // The suspended marker is passed through so the caller suspends. Any other result is
        // replaced by Unit, signalling that collection finished.
        if (invoke == CoroutineUtils.getCoroutineSuspended()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
