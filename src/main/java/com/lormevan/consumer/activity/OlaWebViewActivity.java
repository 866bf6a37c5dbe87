/*
 * Shows a payment page in a web view and closes with the payment method and gateway once the page
 * reports completion. onCreate needs a URL, a bill and a phone, and cancels if any of them is
 * empty. Otherwise it registers a JavaScript bridge named "AndroidOyo" and loads the URL with the
 * bill and phone added. The page's call to onPaymentDone goes through AndroidJSInterface to
 * finishWithPaymentResult, which returns RESULT_OK.
 */
package com.lormevan.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.net.URLEncoder;

public class OlaWebViewActivity extends BasePaymentWebViewActivity {

    public String bill;
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bill = getIntent().getStringExtra("bill");
        phone = getIntent().getStringExtra("phone");

        // Checked before the bridge is added, so an incomplete request never loads any page.
        if (TextUtils.isEmpty(paymentArgs.getUrlString())
                || TextUtils.isEmpty(bill)
                || TextUtils.isEmpty(phone)) {
            finishWithCancel();
            return;
        }
        // Page scripts call AndroidOyo.onPaymentDone(url) to report the result.
        webView.addJavascriptInterface(new AndroidJSInterface(), "AndroidOyo");
        loadUrl(buildPaymentUrl());
    }

    @Override
    public String getSource() {
        return "Ola Payment";
    }

    public final void finishWithPaymentResult(String url) {
        Intent data = new Intent();
        data.putExtra("payment_method", paymentArgs.getPaymentMethod());
        data.putExtra("payment_gateway", paymentArgs.getPaymentGateway());
        selfActivity.setResult(Activity.RESULT_OK, data);
        selfActivity.finish();
    }

    public final String buildPaymentUrl() {
        // "?bill=" is appended directly, so the base URL must not already have a query string. The
        // result takes the form base?bill=<encoded>&phone=<encoded>.
        StringBuilder builder = new StringBuilder(paymentArgs.getUrlString());
        // Base64.NO_WRAP keeps the output on one line and it is URL-encoded so '+', '/' and '='
        // survive inside the URL. The bill uses the platform default charset.
        String base64Bill = Base64.encodeToString(bill.getBytes(), Base64.NO_WRAP);
        builder.append("?bill=").append(URLEncoder.encode(base64Bill))
                .append("&phone=").append(URLEncoder.encode(phone));
        return builder.toString();
    }

    public class AndroidJSInterface {
        /**
         * WebView calls this on its own background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void onPaymentDone(String url) {
            finishWithPaymentResult(url);
        }
    }

}
