package unnamed;

/**
 * A screen whose payment option views report selections and page events to the payment presenter.
 */
public interface PaymentOptionHost {

    OptionSelectionListener getPaymentOptionListener();

    PaymentLiveDataDispatcher getPaymentLiveDataDispatcher();
}
