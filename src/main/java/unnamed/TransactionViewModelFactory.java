/*
 * A shared, argument-free function object that returns a new TransactionsViewModel on every invoke
 * call; super(0) declares its arity as zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransactionViewModelFactory extends Lambda<TransactionsViewModel> implements Function0<TransactionsViewModel> {

    public static final TransactionViewModelFactory INSTANCE = new TransactionViewModelFactory();

    public TransactionViewModelFactory() {
        super(0);
    }

    @Override
    public final TransactionsViewModel invoke() {
        return new TransactionsViewModel();
    }

}
