/*
 * Forwards each WebView progress update unchanged to the BaseRazorpay passed in, which must be
 * non-null because every callback dereferences it.
 */
package com.razorpay;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Default {@link android.webkit.WebChromeClient} to be used by the {@link android.webkit.WebView}
 */
public class RazorpayWebChromeClient extends WebChromeClient {

    public BaseRazorpay baseRazorpay;

    public RazorpayWebChromeClient(BaseRazorpay baseRazorpay) {
        this.baseRazorpay = baseRazorpay;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        baseRazorpay.onProgressChanged(view, newProgress);
    }
}
