package unnamed;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;

/**
 * What the wallet list asks of the payment page: the selected method, the currency and the
 * low-balance message.
 */
public interface BalanceProvider extends WalletSelectionState {
    String getLowBalanceText(Long accountBalance);

    String getCurrencySymbol();

    UserPaymentMethod getSelectedMethod();

    /** The wallet pass of the payment page reads the same answers under its own names. */
    @Override
    default UserPaymentMethod getSelectedPaymentMethod() {
        return getSelectedMethod();
    }

    @Override
    default String getLowBalanceWarning(Long balance) {
        return getLowBalanceText(balance);
    }
}
