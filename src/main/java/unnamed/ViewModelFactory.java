package unnamed;

/**
 * Builds the wizard view model with a repository over a new BookingConfirmationInteractor; the
 * other repository arguments use defaults.
 */
public final class ViewModelFactory extends mi3<BcpWizardViewModel> implements gv1<BcpWizardViewModel> {
    @Override
    public final BcpWizardViewModel invoke() {
        return new BcpWizardViewModel(new BcpWizardRepository(new BookingConfirmationInteractor(), null, 2, null));
    }

    public static final ViewModelFactory instance = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }
}
