package unnamed;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;

/**
 * What the payment page knows of the user's wallet choice: the method already selected, the
 * currency shown and the warning for a balance that falls short.
 */
public interface WalletSelectionState {
    UserPaymentMethod getSelectedPaymentMethod();

    String getCurrencySymbol();

    String getLowBalanceWarning(Long balance);
}
