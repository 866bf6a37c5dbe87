/*
 * Builds a cold DataFlow from a suspending collector block by passing the block to
 * DataFlows.create.
 */
package unnamed;

import kotlin.Unit;

public final class FlowBuilders {
    public static final <T> DataFlow<T> buildFlow(BinaryInvoker<? super DataCollector<? super T>, ? super Continuation2<? super Unit>, ? extends Object> binaryInvoker) {
        return DataFlows.create(binaryInvoker);
    }
}
