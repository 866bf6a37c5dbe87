package unnamed;

/**
 * Shared instance. Each invoke builds a new SoftCheckInViewModel, so reuse depends on the
 * ViewModelProvider that calls it.
 */
public final class DefaultViewModelInitializer extends mi3<SoftCheckInViewModel> implements gv1<SoftCheckInViewModel> {
    public static final DefaultViewModelInitializer INSTANCE = new DefaultViewModelInitializer();

    public DefaultViewModelInitializer() {
        super(0);
    }

    @Override
    public final SoftCheckInViewModel invoke() {
        return new SoftCheckInViewModel();
    }
}
