package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lormevan.consumer.activity.PaymentWebViewActivity;

/**
 * Opens a payment gateway's form in the payment web view: the form is posted to the gateway's
 * url with its data, and the page ends on the success or failure url. The result arrives under
 * 1010, as for other web view payments.
 */
public final class GatewayFormLauncher {

    private final Activity activity;
    private final String gatewayUrl;
    private final String formData;
    private final String successUrl;
    private final String failureUrl;

    public GatewayFormLauncher(Activity activity, String gatewayUrl, String formData, String successUrl, String failureUrl) {
        this.activity = activity;
        this.gatewayUrl = gatewayUrl;
        this.formData = formData;
        this.successUrl = successUrl;
        this.failureUrl = failureUrl;
    }

    public void launch() {
        Intent intent = new Intent(activity, PaymentWebViewActivity.class);
        intent.putExtra("url_string", gatewayUrl);
        intent.putExtra("payment_gateway_data", formData);
        intent.putExtra("request_method", "POST");
        intent.putExtra("surl", successUrl);
        intent.putExtra("furl", failureUrl);
        activity.startActivityForResult(intent, 1010);
    }
}
