package unnamed;

/**
 * Provides repositories and a location provider.
 */
public interface DependencyProvider2 {

    /**
     * Gives access to the user, payment and config repositories and the listener of map locations and hotel picks.
     */
    HotelCardListener getUserRepository();

    ResultsPresenter getPaymentRepository();

    LimitsListener getConfigRepository();

    LocationSelectionListener getLocationProvider();

}
