/*
 * Relays page start, finish and error callbacks from the WebView to the held BaseRazorpay, which
 * must be non-null before any callback arrives.
 */
package com.razorpay;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * DefaultViewClient to be used by the {@link android.webkit.WebView}
 */
public class RazorpayWebViewClient extends WebViewClient {

    public BaseRazorpay baseRazorpay;

    public RazorpayWebViewClient(BaseRazorpay baseRazorpay) {
        this.baseRazorpay = baseRazorpay;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself; the request overload below does
        // the same.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        baseRazorpay.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        baseRazorpay.onPageStarted(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // errorCode and failingUrl are dropped, so the fixed value 2 and the description are all
        // that BaseRazorpay receives.
        baseRazorpay.onReceivedError(2, description);
    }
}
