/*
 * Stateless singleton Function0 that builds a new CongratulationsViewModel on each invoke;
 * CongratulationsFragment wraps it in BaseViewModelFactory to create its view model.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelCreator extends Lambda<CongratulationsViewModel> implements Function0<CongratulationsViewModel> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(0);
    }

    @Override
    public final CongratulationsViewModel invoke() {
        return new CongratulationsViewModel();
    }
}
