package com.lormevan.consumer.payament.ui;

import android.os.Bundle;

import com.lormevan.consumer.activity.BasePaymentWebViewActivity;

public class OyoWebViewPaymentActivity extends BasePaymentWebViewActivity {

    public static final String SCREEN_NAME = "OyoWebViewPaymentActivity";

    @Override
    public String getSource() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post body is the gateway data and the target URL the url string the launcher put in;
        // "post" is matched case-insensitively, any other method loads the URL directly.
        String paymentPostData = paymentArgs.getPaymentGatewayData();
        if ("post".equalsIgnoreCase(paymentArgs.getRequestMethod())) {
            postUrlWithData(paymentArgs.getUrlString(), paymentPostData);
        } else {
            loadUrl(paymentArgs.getUrlString());
        }
    }
}
