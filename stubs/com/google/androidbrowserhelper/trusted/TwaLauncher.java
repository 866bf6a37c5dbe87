/*
 * Stand-in for the browser helper library's Trusted Web Activity launcher (not served): it opens the
 * builder's URL in a custom tab with the builder's settings, as the library does when no browser
 * can host a Trusted Web Activity.
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class TwaLauncher {
    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    /** The splash screen strategy is not used by this stand-in; the callback runs once the tab is asked for. */
    public void launch(TrustedWebActivityIntentBuilder twaBuilder, Object splashScreenStrategy,
                       Runnable completionCallback) {
        twaBuilder.buildCustomTabsIntent().launchUrl(context, twaBuilder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    }
}
