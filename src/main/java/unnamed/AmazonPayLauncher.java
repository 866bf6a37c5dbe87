package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AmazonPayResponseModel;
import com.lormevan.consumer.api.model.IUserPaymentMethod;

/**
 * Amazon Pay on the payment page. The charge request goes to the server (AmazonPayHelper); linking
 * the wallet, its balance, the authorization and the pay page belong to Amazon Pay's SDK, which is not
 * served here (see stubs/amazonpay): they end at once with the page's Amazon Pay error.
 */
public class AmazonPayLauncher {

    private final PaymentUiController ui;
    private final AmazonPayHelper api = new AmazonPayHelper();

    public AmazonPayLauncher(PaymentUiController ui) {
        this.ui = ui;
    }

    public void charge(long upmId, double amount, String orderId, String sessionId,
                       ResponseListener<AmazonPayResponseModel> listener, String prepaidPaymentType) {
        api.requestAmazonPayPayment(upmId, amount, orderId, sessionId, listener, prepaidPaymentType);
    }

    public void linkAccount(IUserPaymentMethod method, double amount) {
        reportUnavailable();
    }

    public void fetchBalance(IUserPaymentMethod method, double amount) {
        reportUnavailable();
    }

    public void authorize(String merchantId, String accessToken, String chargePermission,
                          AmazonPayHelper.AmazonPayListener listener) {
        reportUnavailable();
    }

    public void openPayUrl(String payUrl) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        ui.hideProgress();
        ui.showMessageRes(R.string.apayerror);
    }
}
