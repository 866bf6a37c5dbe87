package unnamed;

import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;

/**
 * Forwards EMI option clicks to the payment callbacks, if any.
 */
public final class EmiOptionListener implements PaymentEmiOptionView.ClickListener {
    /**
     * May be null; every callback is skipped in that case.
     */
    public final PaymentCallbacks callbacks;


    public EmiOptionListener(PaymentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onIconClick() {
        PaymentCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onEmiIconClicked();
        }
    }

    @Override
    public void onInstallmentSelected(int position) {
        PaymentCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onEmiInstallmentSelected(position);
        }
    }
}
