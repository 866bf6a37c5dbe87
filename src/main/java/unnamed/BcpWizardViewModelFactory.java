/*
 * Builds a BcpWizardViewModel over a BcpWizardRepository backed by a new
 * BookingConfirmationInteractor; the fragment wraps the shared instance in a BaseViewModelFactory
 * for ViewModelProviders.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BcpWizardViewModelFactory extends Lambda<BcpWizardViewModel> implements Function0<BcpWizardViewModel> {
    @Override
    public final BcpWizardViewModel invoke() {
        return new BcpWizardViewModel(new BcpWizardRepository(new BookingConfirmationInteractor()));
    }

    public static final BcpWizardViewModelFactory instance = new BcpWizardViewModelFactory();

    public BcpWizardViewModelFactory() {
        super(0);
    }
}
