/*
 * Reads the payment arguments from the launching intent in onCreate, and those arguments fix the
 * mode for the activity's lifetime. Subclasses then call loadUrl, loadUrlWithData or
 * postUrlWithData, which build the final URL or body and route it to the WebView or to the
 * launcher. Completion reaches the finish methods by three routes: web clients through
 * onPaymentFinished, the launcher through paymentCallback, and back navigation through
 * onBackPressed. The shared state is paymentArgs, which supplies ids and urls, and callbackData,
 * the latest gateway data the clients reported.
 */
package com.lormevan.consumer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.ui.view.LollipopCompatWebView;
import com.lormevan.consumer.webview.PaymentWebChromeClient;
import com.lormevan.consumer.webview.PaymentWebClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiHeaders;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import androidx.core.content.ContextCompat;
import unnamed.GaEventTracker;
import unnamed.DortarixBrowserLauncher;
import unnamed.DortarixCallback;
import unnamed.PaymentErrorLogger;
import unnamed.PaymentUrlInterceptor;
import unnamed.PaymentWebViewCallback;
import unnamed.PaymentWebViewIntentData;
import unnamed.StringUtils4;

/**
 * Hosts a payment page in a WebView, or hands it to the Dortarix launcher when the webview type is
 * "DORTARIX_SAFE". Either way it finishes with a result intent describing the payment.
 */
public abstract class BasePaymentWebViewActivity extends BaseActivity implements PaymentWebViewCallback {
    /**
     * Latest value given to setGatewayCallbackData. Only finishWithCancelledResult reads it; the
     * other finish paths take gateway data as a parameter. It stays null if no callback arrived.
     */
    public String callbackData;
    /**
     * Both outcomes take method, gateway and ids from paymentArgs, not from the launcher. Only the
     * gateway data comes from the callback. Failure finishes with payment_cancelled and
     * callback_txn_id set; success does not set them.
     */
    public DortarixCallback paymentCallback = new DortarixCallback() {
        @Override
        public void onSuccess(String gatewayCallbackData) {
            BasePaymentWebViewActivity basePaymentWebViewActivity = BasePaymentWebViewActivity.this;
            basePaymentWebViewActivity.finishWithPaymentResult(basePaymentWebViewActivity.paymentArgs.getPaymentMethod(), BasePaymentWebViewActivity.this.paymentArgs.getPaymentGateway(), BasePaymentWebViewActivity.this.paymentArgs.getUserPaymentMethodId(), BasePaymentWebViewActivity.this.paymentArgs.getTransactionId(), gatewayCallbackData);
        }

        @Override
        public void onFailure(String gatewayCallbackData) {
            BasePaymentWebViewActivity basePaymentWebViewActivity = BasePaymentWebViewActivity.this;
            basePaymentWebViewActivity.finishWithPaymentDetails(basePaymentWebViewActivity.paymentArgs.getPaymentMethod(), BasePaymentWebViewActivity.this.paymentArgs.getPaymentGateway(), BasePaymentWebViewActivity.this.paymentArgs.getUserPaymentMethodId(), BasePaymentWebViewActivity.this.paymentArgs.getTransactionId(), gatewayCallbackData, true);
        }
    };
    public String pageTitle;
    public PaymentWebViewIntentData paymentArgs;
    public LollipopCompatWebView webView;

    /**
     * Returns null for a null or empty url. Otherwise it returns a map that is empty unless the
     * host is exactly the app's domain or ends with a dot followed by it. A host with other
     * letters directly before the domain matches neither alternative. A url without a host also
     * yields an empty map.
     */
    public static Map<String, String> buildUrlHeaders(String url) {
        if (StringUtils4.isNullOrEmpty(url)) {
            return null;
        }
        Uri parse = Uri.parse(url);
        HashMap<String, String> hashMap = new HashMap<>();
        String host = parse.getHost();
        // The access token is only sent to the app's own hosts.
        if (!StringUtils4.isNullOrEmpty(host) && host.matches(".*[.]stayhub\\.example$|^stayhub\\.example$")) {
            hashMap.put("access_token", ApiHeaders.getAccessToken());
        }
        return hashMap;
    }

    public FrameLayout loadingOverlay;
    public DortarixBrowserLauncher safePaymentHelper;

    /**
     * Every gateway callback value passed to setGatewayCallbackData is also given to
     * logPaymentError.
     */
    public PaymentErrorLogger callbackStore = new PaymentErrorLogger();
    /**
     * Set only in onCreate. Later branches in loadUrlWithData and postUrlWithData rely on it
     * matching which of webView or safePaymentHelper was created.
     */
    public boolean isDortarixSafe = false;

    @Override
    public void setGatewayCallbackData(String gatewayCallbackData) {
        // Overwrites the previous value, so a cancelled result reports only the last callback data
        // received.
        this.callbackData = gatewayCallbackData;
        callbackStore.logPaymentError(gatewayCallbackData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int d = ContextCompat.getColor(this, R.color.status_bar_grey);
        applyStatusBarStyleLegacy(d, false);
        setContentView(R.layout.webview_progress_layout);
        // Must be set before initWebView and before any finish or back handling, because all of
        // them read paymentArgs.
        this.paymentArgs = new PaymentWebViewIntentData(getIntent());
        setToolbarTitleText(getString(R.string.payment));
        // The mode is fixed at creation. In Dortarix mode webView and loadingOverlay stay null, so
        // WebView-only methods must not run then.
        this.isDortarixSafe = "DORTARIX_SAFE".equalsIgnoreCase(this.paymentArgs.getWebviewType());
        if (this.isDortarixSafe) {
            // The launcher is built with this activity. safePaymentHelper is non-null only in this
            // mode.
            this.safePaymentHelper = new DortarixBrowserLauncher(this);
        } else {
            initWebView();
        }
    }

    @Override
    public void navigationButtonClickHandler(View v) {
        onBackPressed();
    }

    public final void initWebView() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar_horizontal);
        // The bar is shown at once and handed to both clients below. This method does not hide it
        // itself.
        progressBar.setVisibility(View.VISIBLE);
        this.loadingOverlay = (FrameLayout) findViewById(R.id.web_loading_overlay);
        ((TextView) findViewById(R.id.dl_complete_text)).setText(R.string.please_wait);
        this.webView = (LollipopCompatWebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // This activity is passed as the PaymentWebViewCallback to both clients. Their reports
        // return through onPaymentFinished and setGatewayCallbackData on this class.
        this.webView.setWebViewClient(new PaymentWebClient(this, progressBar, this.paymentArgs, this));
        this.webView.setWebChromeClient(new PaymentWebChromeClient(this, progressBar, this.paymentArgs, this));
    }

    public void loadUrl(String url) {
        loadUrlWithData(url, null);
    }

    /**
     * When postData encodes to a non-empty query q, it is appended: base?a=1 becomes base?a=1&q,
     * and base becomes base?q. With empty postData the url is left unchanged, and url is only read
     * for "?" when there is a query to append.
     */
    public void loadUrlWithData(String url, String postData) {
        String queryString = !TextUtils.isEmpty(postData) ? AppUtils.encodeQuery(postData) : "";
        if (!TextUtils.isEmpty(queryString)) {
            if (url.contains("?")) {
                url = url + "&" + queryString;
            } else {
                url = url + "?" + queryString;
            }
        }
        // The interceptor sees the final url, query included. When it claims the url, nothing is
        // loaded or launched.
        if (new PaymentUrlInterceptor(this.paymentArgs.getWebviewType(), this).shouldIntercept(url)) {
            return;
        }
        if (this.isDortarixSafe) {
            // In launcher mode the url goes with a null body, together with the success and
            // failure urls so the launcher can detect the return.
            this.safePaymentHelper.launch(this.paymentCallback, url, null, collectReturnUrls());
        } else {
            // Headers come from buildUrlHeaders, so the access token is attached only for the
            // app's own hosts.
            this.webView.loadUrl(url, buildUrlHeaders(url));
        }
    }

    /**
     * Unlike loadUrlWithData, this path always encodes postData and skips PaymentUrlInterceptor.
     * In WebView mode the encoded string becomes the POST body, converted to bytes by
     * AppUtils2.getBytesWithCharset.
     */
    public void postUrlWithData(String url, String postData) {
        String queryString = AppUtils.encodeQuery(postData);
        if (this.isDortarixSafe) {
            this.safePaymentHelper.launch(this.paymentCallback, url, queryString, collectReturnUrls());
        } else {
            this.webView.postUrl(url, AppUtils2.getBytesWithCharset(queryString, "BASE64"));
        }
    }

    /**
     * Gives the Dortarix launcher the success and failure urls, skipping any that are null or empty.
     */
    public final ArrayList<String> collectReturnUrls() {
        // Order is success url then failure url, giving zero, one or two entries.
        ArrayList<String> urls = new ArrayList<>();
        String surl = this.paymentArgs.getSurl();
        if (surl != null && !StringUtils4.isNullOrEmpty(surl)) {
            urls.add(surl);
        }
        String furl = this.paymentArgs.getFurl();
        if (furl != null && !StringUtils4.isNullOrEmpty(furl)) {
            urls.add(furl);
        }
        return urls;
    }

    public void finishWithCancel() {
        Intent intent = new Intent();
        // Result code 0 is RESULT_CANCELED with an empty intent. finishWithCancelledResult, in
        // contrast, returns RESULT_OK and marks cancellation in an extra.
        selfActivity.setResult(0, intent);
        selfActivity.finish();
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public final void showExitDialog() {
        BasePaymentWebViewActivity activity = this;
        // The dialog is not cancelable, so only Yes or No closes it, and each button logs its own
        // analytics event.
        new androidx.appcompat.app.AlertDialog.Builder(context).setMessage(R.string.exit_payment_msg).setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.no, (dialog, which) -> onExitCancelled(dialog, which)).show();
    }


    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish only schedules the close, so the tracking call below still runs.
        finishWithCancelledResult();
        String page = "Payment Page";
        GaEventTracker.trackEvent(page, "Payment Interruption", "Yes Clicked", new GaDimensionMap().putNonNullValue(130, page));
    }

    public static void onExitCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        String page = "Payment Page";
        GaEventTracker.trackEvent(page, "Payment Interruption", "No Clicked", new GaDimensionMap().putNonNullValue(130, page));
    }

    public void setLoadingVisible(boolean visible) {
        this.loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    /**
     * Returns RESULT_OK (-1) even though the payment was cancelled, so callers must read the
     * payment_cancelled extra, not the result code. A user_payment_method_id of -1 is left out.
     * For example, 42 is included and -1 is omitted.
     */
    public final void finishWithCancelledResult() {
        Intent intent = new Intent();
        intent.putExtra("payment_cancelled", true);
        intent.putExtra("payment_method", this.paymentArgs.getPaymentMethod());
        intent.putExtra("payment_gateway", this.paymentArgs.getPaymentGateway());
        if (this.paymentArgs.getUserPaymentMethodId() != -1) {
            intent.putExtra("user_payment_method_id", this.paymentArgs.getUserPaymentMethodId());
        }
        intent.putExtra("transaction_id", this.paymentArgs.getTransactionId());
        intent.putExtra("callback_txn_id", this.paymentArgs.getCallbackTxnId());
        intent.putExtra("gateway_callback_data", this.callbackData);
        selfActivity.setResult(-1, intent);
        selfActivity.finish();
    }

    @Override
    public void onBackPressed() {
        // Offline payments close at once without asking. All other modes need confirmation through
        // showExitDialog.
        if (this.paymentArgs.isOfflinePaymentMode()) {
            finishWithCancelledResult();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onPaymentFinished(String paymentMethod, String paymentGateway, long userPaymentMethodId, String transactionId, String gatewayCallbackData) {
        // Always reported as not cancelled, using the values passed in rather than those in
        // paymentArgs.
        finishWithPaymentResult(paymentMethod, paymentGateway, userPaymentMethodId, transactionId, gatewayCallbackData);
    }

    public void finishWithPaymentResult(String paymentMethod, String paymentGateway, long userPaymentMethodId, String transactionId, String gatewayCallbackData) {
        finishWithPaymentDetails(paymentMethod, paymentGateway, userPaymentMethodId, transactionId, gatewayCallbackData, false);
    }

    /**
     * Shared builder for both finish paths. payment_cancelled and callback_txn_id are added only
     * when isPaymentCancelled is true, while transaction_id and gateway_callback_data are always
     * put, even when null.
     */
    public void finishWithPaymentDetails(String paymentMethod, String paymentGateway, long userPaymentMethodId, String transactionId, String gatewayCallbackData, boolean isPaymentCancelled) {
        Intent intent = new Intent();
        intent.putExtra("payment_method", paymentMethod);
        intent.putExtra("payment_gateway", paymentGateway);
        if (userPaymentMethodId != -1) {
            intent.putExtra("user_payment_method_id", userPaymentMethodId);
        }
        if (isPaymentCancelled) {
            intent.putExtra("payment_cancelled", true);
            intent.putExtra("callback_txn_id", this.paymentArgs.getCallbackTxnId());
        }
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("gateway_callback_data", gatewayCallbackData);
        selfActivity.setResult(-1, intent);
        selfActivity.finish();
    }

    @Override
    public String getSource() {
        return "Base Payment";
    }
}
