/*
 * Adapts the EMI option view's click interface to the selection callbacks. The info icon maps to
 * the EMI terms callback, and choosing an installment passes its position on.
 */
package unnamed;

import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;

/**
 * Forwards EMI option clicks to the payment callbacks, if any.
 */
public final class EmiOptionListener implements PaymentEmiOptionView.ClickListener {
    public final OptionSelectionListener callbacks;


    public EmiOptionListener(OptionSelectionListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onIconClick() {
        // When callbacks is null, both clicks do nothing.
        OptionSelectionListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onEmiTncClicked();
        }
    }

    @Override
    public void onInstallmentSelected(int position) {
        OptionSelectionListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onEmiOptionClicked(position);
        }
    }
}
