package unnamed;

/**
 * A hotel page widget plugin that takes the page's contract (hotel, wizard state, analytics data).
 * The page hands it through onProviderChanged; each plugin overrides the one name it reads it under.
 */
public interface HotelWizardReceiver {
    default void onProviderChanged(HotelWizardContract provider) {
        attachContract(provider);
    }

    default void attachContract(HotelWizardContract provider) {
        attachProvider(provider);
    }

    default void attachProvider(HotelWizardContract provider) {
        onEnvironmentInfoChanged(provider);
    }

    default void onEnvironmentInfoChanged(HotelWizardContract provider) {
        registerProvider(provider);
    }

    default void registerProvider(HotelWizardContract provider) {
        setWizardProvider(provider);
    }

    default void setWizardProvider(HotelWizardContract provider) {
        setProvider(provider);
    }

    default void setProvider(HotelWizardContract provider) {
        setDataProvider(provider);
    }

    default void setDataProvider(HotelWizardContract provider) {
        bindProvider(provider);
    }

    default void bindProvider(HotelWizardContract provider) {
        attachPricingProvider(provider);
    }

    default void attachPricingProvider(HotelWizardContract provider) {
        onProviderAttached(provider);
    }

    default void onProviderAttached(HotelWizardContract provider) {
    }
}
