package unnamed;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;

/**
 * What the wallet list asks of the payment page: the selected method, the currency and the
 * low-balance message.
 */
public interface BalanceProvider {
    String getLowBalanceText(Long accountBalance);

    String getCurrencySymbol();

    UserPaymentMethod getSelectedMethod();
}
