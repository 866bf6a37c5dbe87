/*
 * Keeps a map of extra HTTP headers and adds them to URL loads. The one-argument loadUrl sends
 * them whenever any exist, and the two-argument one merges them into the caller's headers.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class OyoWebView extends LollipopCompatWebView {
    public final Map<String, String> extraHeaders = new HashMap<String, String>();

    public OyoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeader(String key, String value) {
        // A repeated key replaces its earlier value.
        extraHeaders.put(key, value);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (additionalHttpHeaders == null) {
            // With no caller headers, the stored map itself is passed on.
            additionalHttpHeaders = extraHeaders;
        } else {
            if (extraHeaders.size() > 0) {
                // putAll writes into the caller's own map, and on a shared key the stored value
                // wins.
                additionalHttpHeaders.putAll(extraHeaders);
            }
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        if (extraHeaders.size() > 0) {
            super.loadUrl(url, extraHeaders);
        } else {
            super.loadUrl(url);
        }
    }
}
