package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopCompatWebView extends WebView{

    public LollipopCompatWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    // On API 21 and 22 the WebView gets a fresh configuration context instead of the given one
    public static Context createCompatContext(Context context) {
        // The replacement context only applies on API 21 and 22; every other version uses the
        // passed context as is.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The new context carries an empty Configuration built on top of the given context.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
