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
        // The post body is read from getPaymentMethod() and the target URL from getOtp(); "post"
        // is matched case-insensitively, any other method loads the URL directly.
        String paymentPostData = paymentArgs.getPaymentMethod();
        if ("post".equalsIgnoreCase(paymentArgs.getMethod())) {
            postUrlWithData(paymentArgs.getOtp(), paymentPostData);
        } else {
            loadUrl(paymentArgs.getOtp());
        }
    }
}
