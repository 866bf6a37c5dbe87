/*
 * BaseWebClient for a payment page. It reports the payment result when a page finishes on a
 * success, failure, error or redirect url. It also reports resource and HTTP errors as JSON
 * strings, and both kinds of report go through PaymentWebViewCallback. It replaces the base
 * navigation logic, so deep-link routing and the redirect flag play no part in its navigation.
 * Urls load in this webview, except that intent-type payments send non-http urls to other apps.
 * onPageStarted also records each url as the activity's page title, which PaymentWebChromeClient
 * reads.
 */
package com.lormevan.consumer.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.lormevan.consumer.activity.BasePaymentWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PaymentWebViewCallback;
import unnamed.PaymentWebViewIntentData;

public class PaymentWebClient extends BaseWebClient {

    private final String sUrl;
    private final String fUrl;
    private final String errorUrl;
    private final String paymentMethod;
    private final String paymentGateway;
    private final long mUserPaymentMethodId;
    private final String mRedirectUrl;
    private final String transactionId;

    private final PaymentWebViewCallback webViewCallback;
    private final boolean intentFlowAllowed;

    /**
     * Uses the same argument order as PaymentWebChromeClient's call, so both clients report a
     * result the same way.
     */
    private void handleActivityFinish(String queryParams) {

        webViewCallback.onPaymentResult(paymentMethod, paymentGateway, mUserPaymentMethodId,
                transactionId, queryParams);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {

        // The base call comes first: it hides the progress view and sends any analytics event
        // before the result is reported.
        super.onPageFinished(view, url);
        // Same terminal-url test as in PaymentWebChromeClient, applied to the finished url. Urls
        // that are empty are skipped rather than matched.
        if ((!TextUtils.isEmpty(sUrl) && url.startsWith(sUrl)) ||
                (!TextUtils.isEmpty(fUrl) && url.startsWith(fUrl)) ||
                url.contains(errorUrl) ||
                (!TextUtils.isEmpty(mRedirectUrl) && url.startsWith(mRedirectUrl))) {

            final Uri uri = Uri.parse(url);
            // Null when the url has no query, and passed on unchanged.
            final String queryParams = uri.getQuery();
            handleActivityFinish(queryParams);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((BasePaymentWebViewActivity) mActivity).setPageTitle(url);

        // The loading view shows only for success and failure urls, not for error or redirect
        // urls.
        if ((!TextUtils.isEmpty(sUrl) && url.startsWith(sUrl)) ||
                (!TextUtils.isEmpty(fUrl) && url.startsWith(fUrl))) {
            ((BasePaymentWebViewActivity) mActivity).setLoadingVisible(true);
        } else {
            ((BasePaymentWebViewActivity) mActivity).setLoadingVisible(false);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Built for every failing resource, not only the main page. The "furl" key holds the
        // failing request's url, not the configured failure url.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("request_method", request.getMethod());
            jsonObject.put("furl", request.getUrl());
            jsonObject.put("error_message", error.getDescription());
            jsonObject.put("error_code", error.getErrorCode());
        } catch (JSONException ignored) {
        }
        // If a put throws, the keys added before it remain and the callback still gets whatever
        // was built.
        webViewCallback.onWebViewError(jsonObject.toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse
            errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        // Same keys as onReceivedError, filled from the HTTP error response instead.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("request_method", request.getMethod());
            jsonObject.put("furl", request.getUrl());
            jsonObject.put("error_code", errorResponse.getStatusCode());
            jsonObject.put("error_message", errorResponse.getReasonPhrase());


        } catch (JSONException ignored) {
        }

        webViewCallback.onWebViewError(jsonObject.toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Without intent flow, every url, custom schemes included, is loaded here. With it, a
        // false from resolveAsIntent lets the webview load the url itself.
        if (intentFlowAllowed && !isUrlHttp(url)) {
            return resolveAsIntent(url);
        } else {
            view.loadUrl(url);
            return true;
        }
    }

    public PaymentWebClient(BasePaymentWebViewActivity activity, View progressBar,
                            PaymentWebViewIntentData paymentWebViewIntentData,
                            PaymentWebViewCallback webViewCallback) {

        // Passing false for isDeepLinkHandled has no effect here, because shouldOverrideUrlLoading
        // is overridden without calling the base version.
        super(activity, progressBar, false);

        this.sUrl = paymentWebViewIntentData.getSurl();
        this.fUrl = paymentWebViewIntentData.getFurl();
        // Reaching the 404 page also ends the payment flow.
        this.errorUrl = "oyorooms.com/404";
        this.paymentGateway = paymentWebViewIntentData.getPaymentGateway();
        this.paymentMethod = paymentWebViewIntentData.getPaymentMethod();
        this.mUserPaymentMethodId = paymentWebViewIntentData.getUserPaymentMethodId();
        this.transactionId = paymentWebViewIntentData.getTransactionId();
        this.mRedirectUrl = paymentWebViewIntentData.getRedirectUrl();
        // The match ignores case, so "webview_intent" also enables the intent flow; a null type
        // leaves it disabled.
        this.intentFlowAllowed = "WEBVIEW_INTENT".equalsIgnoreCase(paymentWebViewIntentData.getWebviewType());
        this.webViewCallback = webViewCallback;
    }


}
