/*
 * Copies the payment urls and ids from the intent data at construction. On each progress update it
 * compares the activity's page title with those urls before moving the progress bar.
 * PaymentWebClient.onPageStarted passes each starting url to setPageTitle on the same activity
 * type. So when both clients serve one activity, the title checked here is that url, and a
 * terminal url can end the flow while the page is still loading.
 */
package com.lormevan.consumer.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lormevan.consumer.activity.BasePaymentWebViewActivity;

import unnamed.PaymentWebViewCallback;
import unnamed.PaymentWebViewIntentData;

/**
 * Ends the payment flow from load progress once the page title starts with a success, failure or
 * redirect url, or contains the 404 url.
 */
public class PaymentWebChromeClient extends WebChromeClient {

    private final ProgressBar progressBar;
    private final BasePaymentWebViewActivity mActivity;
    private final String sUrl;
    private final String fUrl;
    private final String errorUrl;
    private final String paymentMethod;
    private final String paymentGateway;
    private final long mUserPaymentMethodId;
    /**
     * Public and not final, so it can be changed after construction. The current value is read on
     * every check.
     */
    public String mRedirectUrl;
    private final String transactionId;
    private final PaymentWebViewCallback verificationCallback;

    public PaymentWebChromeClient(BasePaymentWebViewActivity activity,
                                  ProgressBar progressBar,
                                  PaymentWebViewIntentData paymentWebViewIntentData,
                                  PaymentWebViewCallback verificationCallback) {

        this.mActivity = activity;
        this.progressBar = progressBar;

        this.sUrl = paymentWebViewIntentData.getSurl();
        this.fUrl = paymentWebViewIntentData.getFurl();
        // Reaching the 404 page also ends the payment flow.
        this.errorUrl = "oyorooms.com/404";
        this.paymentGateway = paymentWebViewIntentData.getPaymentGateway();
        this.paymentMethod = paymentWebViewIntentData.getPaymentMethod();
        this.mUserPaymentMethodId = paymentWebViewIntentData.getUserPaymentMethodId();
        this.mRedirectUrl = paymentWebViewIntentData.getRedirectUrl();
        this.transactionId = paymentWebViewIntentData.getTransactionId();
        this.verificationCallback = verificationCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);


        // Only updates past 75 percent are checked. Every such update repeats the check, so one
        // page can report its result more than once.
        if (newProgress > 75) {
            String str = mActivity.getPageTitle();
            // && binds tighter than ||, so each url is tested only when non-empty. errorUrl
            // matches anywhere in the title; the other urls must be prefixes.
            if (!TextUtils.isEmpty(str) && (
                    !TextUtils.isEmpty(sUrl) && str.startsWith(sUrl) ||
                            (!TextUtils.isEmpty(fUrl) && str.startsWith(fUrl)) ||
                            str.contains(errorUrl) ||
                            (!TextUtils.isEmpty(mRedirectUrl) && str.startsWith(mRedirectUrl)))) {

                final Uri uri = Uri.parse(str);
                final String queryParams = uri.getQuery();

                verificationCallback.onPaymentResult(paymentMethod, paymentGateway, mUserPaymentMethodId, transactionId, queryParams);
                // Returning here leaves the progress bar at its last value.
                return;
            }
        }

        progressBar.setProgress(newProgress);
    }
}
