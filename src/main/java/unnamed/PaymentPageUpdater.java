package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;

/**
 * One pass over the payment page: it works on its copy of the page and hands back the result.
 */
public interface PaymentPageUpdater {
    PaymentPageResponse getPageResponse();

    void applyLazyPaymentOptions(PaymentWalletsLazyResponse paymentWalletsLazyResponse, WalletSelectionState walletSelectionState);
}
