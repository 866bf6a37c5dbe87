/*
 * Turns a payment response into safe-browser parameters, adding the signed-in user's ID and email
 * when there is one, and launches the browser from the stored activity. Both browser outcomes end
 * in the mode callback with the response's mode: reaching an end URL calls it alone, while an
 * abort first tracks the order as cancelled and hands the browser's JSON to the abort callback.
 */
package unnamed;

import android.webkit.WebView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.BaseUser;

import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.BrowserParams;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import org.json.JSONObject;

/**
 * Launches the Dortarix safe browser for a payment and reports back through the supplied callbacks.
 */
public class PaymentBrowser {
    public final BaseActivity activity;

    public interface PaymentModeCallback {
        void onModeSelected(String mode);
    }

    public PaymentBrowser(BaseActivity activity) {
        this.activity = activity;
    }

    public String formatValue(String string) {
        return AppUtils.encodeQuery(string);
    }

    /**
     * The transaction ID and amount come from the response; post data is set only when non-empty,
     * and the customer ID and email only when a user is signed in.
     */
    public void startPayment(PaymentResponseModel response, String url, String postData,
                               PaymentModeCallback callback, PaymentAbortCallback abortCallback) {
        // The browser treats the payment as finished when it loads any http or https booking-paid
        // page on the sample-stays.example domain or one of its subdomains.
        String[] endUrls = new String[]{
                "^https?://(\\w+\\.)?sample-stays\\.example/booking-paid.*"
        };

        BrowserParams params = new BrowserParams();
        params.setClientId("YOUR_CLIENT_ID");
        params.setMerchantId("YOUR_MERCHANT_ID");
        params.setTransactionId(response.orderId);
        params.setUrl(url);
        if(!StringUtils4.isNullOrEmpty(postData)) {
            params.setPostData(postData);
        }
        params.setAmount(String.valueOf(response.amount));
        BaseUser user = UserSession.getInstance().getUser();
        if (user != null) {
            params.setCustomerId(String.valueOf(user.id));
            params.setCustomerEmail(user.email);
        }
        // End URLs are set on the browser statically, before start is called for this launch.
        DortarixSafeBrowser.setEndUrls(endUrls);
        BrowserCallback browserCallback = new BrowserCallback() {
                @Override
                public void endUrlReached(WebView view, JSONObject json) {
                    callback.onModeSelected(response.mode);
                }

                @Override
                public void onTransactionAborted(JSONObject json) {
                    GodelTracker.getInstance().trackPaymentStatus(response.orderId, GodelTracker.CANCELLED);
                    abortCallback.onAborted(json);
                    callback.onModeSelected(response.mode);
                }
            };
        DortarixSafeBrowser.start(activity, params, browserCallback);
    }
}
