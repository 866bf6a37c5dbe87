package unnamed;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;

/**
 * What a payment option row reports to the payment page: the option it opens, or the bank picked in it.
 */
public interface PaymentOptionActions {
    void onPaymentOptionSelected(PaymentOptionVM paymentOption, PaymentOptionTarget target);

    void onBankClicked(Bank bank, PaymentOptionTarget target);
}
