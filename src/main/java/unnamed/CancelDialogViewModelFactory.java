/*
 * Supplies a new CancelDialogViewModel each time invoke is called; the shared INSTANCE is handed
 * to LazyKt.lazy, and the super(0) argument is the lambda's arity of zero parameters.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CancelDialogViewModelFactory extends Lambda<CancelDialogViewModel> implements Function0<CancelDialogViewModel> {

    public static final CancelDialogViewModelFactory INSTANCE;

    @Override
    public final CancelDialogViewModel invoke() {
        CancelDialogViewModel viewModel = new CancelDialogViewModel();
        return viewModel;
    }

    public CancelDialogViewModelFactory() {
        super(0);
    }

    static {
        INSTANCE = new CancelDialogViewModelFactory();
    }
}
