/*
 * Supplies a new CheckoutBottomSheetViewModel each time it is invoked, as a Kotlin no-argument
 * function held in the single shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CheckoutViewModelInitializer extends Lambda<CheckoutBottomSheetViewModel> implements Function0<CheckoutBottomSheetViewModel> {
    public static final CheckoutViewModelInitializer INSTANCE = new CheckoutViewModelInitializer();

    @Override
    public final CheckoutBottomSheetViewModel invoke() {
        return new CheckoutBottomSheetViewModel();
    }

    public CheckoutViewModelInitializer() {
        super(0);
    }
}
