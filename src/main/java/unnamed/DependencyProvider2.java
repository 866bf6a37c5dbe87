package unnamed;

/**
 * Provides repositories and a location provider.
 */
public interface DependencyProvider2 {

    /**
     * Gives access to the user, payment and config repositories and the location provider.
     */
    UserRepository getUserRepository();

    ResultsPresenter getPaymentRepository();

    LimitsListener getConfigRepository();

    LocationSelectionListener getLocationProvider();

}
