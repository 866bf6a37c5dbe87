/*
 * Stand-in for the browser helper library's trusted web activity launcher, which no registry here
 * serves. It opens the page in a Custom Tab built from the same builder (androidx.browser), the way
 * a page opens when no trusted web activity provider is installed.
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class TwaLauncher {

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    /** Opens the builder's page with its colours; the completion callback runs once it is started. */
    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback, Runnable completionCallback) {
        builder.buildCustomTabsIntent().launchUrl(context, builder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    }
}
