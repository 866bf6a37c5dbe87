package unnamed;

public interface ResultProvider {
    /**
     * Supplies a PaymentLiveDataDispatcher, despite the method's name.
     */
    PaymentLiveDataDispatcher getAppSettings();
}
