/*
 * Runs a payment page in the base web view screen, choosing between posting form data and a plain
 * load. It finishes with a payment result when request 1036 comes back, or when a returning
 * intent's URL contains the success or cancel text. Every result carries the payment id, gateway,
 * user payment method id and transaction id from paymentArgs. Only the URL route also passes that
 * URL's query string.
 */
package com.lormevan.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.StringUtils4;

public class PaymentWebViewActivity extends BasePaymentWebViewActivity {

    public static final String TAG = "PaymentWebViewActivity";

    @Override
    public String getSource() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1036 ends the screen with the stored ids and a null query,
        // whatever its resultCode.
        if (requestCode == 1036) {
            finishWithPaymentResult(paymentArgs.getPaymentMethod(), paymentArgs.getPaymentGateway(),
                    paymentArgs.getUserPaymentMethodId(), paymentArgs.getTransactionId(), null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String postData = paymentArgs.getPaymentGatewayData();
        boolean urlEmptyAndPaymentMethodIdInvalid =
                TextUtils.isEmpty(paymentArgs.getUrlString()) && paymentArgs.getUserPaymentMethodId() == -1L;
        // An empty URL always cancels, so no page is loaded.
        if (TextUtils.isEmpty(paymentArgs.getUrlString()) || urlEmptyAndPaymentMethodIdInvalid) {
            finishWithCancel();
        } else {
            String method = paymentArgs.getRequestMethod();
            String paymentUrl = paymentArgs.getUrlString();
            String gateway = paymentArgs.getPaymentGateway();
            // POST requests and these gateways need the data posted instead of a plain load
            if ("post".equalsIgnoreCase(method) || "payu".equalsIgnoreCase(gateway)
                    || "freecharge".equalsIgnoreCase(gateway)) {
                postUrlWithData(paymentUrl, postData);
            } else {
                loadUrlWithData(paymentUrl, postData);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String url = data.toString();
            String successRegex = paymentArgs.getSurl();
            String cancelRegex = paymentArgs.getFurl();
            // The success and cancel values are matched as plain substrings with contains, not as
            // regular expressions; e.g. a matching URL ending in ?status=ok passes "status=ok" as
            // the query.
            if ((!StringUtils4.isNullOrEmpty(url) && !StringUtils4.isNullOrEmpty(successRegex) && url.contains(successRegex)) ||
                    (!StringUtils4.isNullOrEmpty(cancelRegex) && url.contains(cancelRegex))) {
                String query = Uri.parse(url).getQuery();
                finishWithPaymentResult(paymentArgs.getPaymentMethod(), paymentArgs.getPaymentGateway(),
                        paymentArgs.getUserPaymentMethodId(), paymentArgs.getTransactionId(), query);
            }
        }
    }
}
