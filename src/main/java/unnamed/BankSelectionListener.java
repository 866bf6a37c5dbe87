/*
 * Callback for a chosen bank, with its payment method and pay-later flag.
 */
package unnamed;

import com.lormevan.consumer.api.model.Bank;

public interface BankSelectionListener {
    void onBankSelected(String paymentMethod, Bank bank, Boolean appliedPayLater, ViewLifecycle viewLifecycle);
}
