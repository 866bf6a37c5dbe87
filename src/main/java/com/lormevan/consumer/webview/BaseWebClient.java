/*
 * WebViewClient that shows a progress view while a page loads and hides it on finish or error.
 * When a finished page's url contains a configured fragment, it sends an analytics event. For each
 * navigation it chooses whether to load the url in the webview, route it as an in-app deep link or
 * hand it to another app. After a successful deep-link route, isRedirected makes it swallow later
 * navigations, except those to the always-allowed host, until setRedirected(false) is called.
 */
package com.lormevan.consumer.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import unnamed.DeepLinkRouter2;
import unnamed.GaEventTracker;

public class BaseWebClient extends WebViewClient {

    /**
     * Set after a successful deep-link route. While true, shouldOverrideUrlLoading consumes urls
     * outside the allowed host without loading them.
     */
    private boolean isRedirected = false;
    private String mGaCategory;
    private String mGaAction;
    private String mGaUrl;
    private GaDimensionMap mGaDimension;
    public final Activity mActivity;
    public final View progressBar;
    private String mBookingSource;
    /**
     * When false, http urls are offered to the deep-link router before being loaded.
     */
    private final boolean isDeepLinkHandled;
    private boolean isInAppLaunch;

    public boolean isRedirected() {
        return isRedirected;
    }

    public BaseWebClient(final Activity activity, final View progressBar,
                         final boolean isDeepLinkHandled) {
        mActivity = activity;
        this.progressBar = progressBar;
        this.isDeepLinkHandled = isDeepLinkHandled;
    }

    public BaseWebClient(final Activity activity, final View progressBar,
                         final boolean isDeepLinkHandled, final boolean isInAppLaunch) {
        this(activity, progressBar, isDeepLinkHandled);
        this.isInAppLaunch = isInAppLaunch;
    }

    public boolean isUrlHttp(final String url) {
        return (url.startsWith("http:") || url.startsWith("https:"));
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Leaves the view alone while the activity is finishing.
        if (!mActivity.isFinishing()) {
            progressBar.setVisibility(View.GONE);
        }
        if (mGaUrl != null && url.contains(mGaUrl) && mGaCategory != null && mGaAction != null) {
            GaEventTracker.sendEventWithDimensions(mGaCategory, mGaAction, null, mGaDimension);
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
                                final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (!mActivity.isFinishing()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when at least one activity can view the url and it was started. False
     * makes shouldOverrideUrlLoading return false, so the webview loads the url itself.
     */
    public boolean resolveAsIntent(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        int count = mActivity.getPackageManager().queryIntentActivities(intent, 0).size();
        if (count > 0) {
            mActivity.startActivity(intent);
            return true;
        }
        return false;
    }

    public void setBookingSource(final String bookingSource) {
        mBookingSource = bookingSource;
    }

    public void setGaData(String category, String action, String label,
                          GaDimensionMap dimensions) {
        mGaCategory = category;
        mGaAction = action;
        mGaUrl = label;
        mGaDimension = dimensions;
    }

    public void setRedirected(final boolean redirected) {
        isRedirected = redirected;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Urls containing this host always load in the webview, even after a redirect. Returning
        // false lets the webview load them itself.
        if (url.contains("acko.com")) {
            return false;
        } else if (isRedirected) {
            return true;
        }

        /**
         * Http urls are routed or loaded here; any other url is resolved as an intent.
         */
        if (isUrlHttp(url)) {
            final Uri uri = Uri.parse(url);

            // Route as a deep link when possible, else load the url in this webview
            if ((isInAppLaunch && DeepLinkRouter2.routeUriWithSource(mActivity, uri, mBookingSource))
                    || (!isDeepLinkHandled
                    && DeepLinkRouter2.routeUriWithSource(mActivity, uri, mBookingSource))) {

                // A should_close=1 query parameter also finishes the activity once the link has
                // been routed.
                if ("1".equals(uri.getQueryParameter("should_close"))) {
                    mActivity.finish();
                }

                // From here on, the isRedirected check above swallows other navigations.
                isRedirected = true;
            } else {
                view.loadUrl(url);
            }
            // True in both branches, because either the router took the url or loadUrl was called
            // explicitly.
            return true;
        }

        // Non-http urls such as custom schemes go to other apps. If none can take one, the webview
        // gets it.
        return resolveAsIntent(url);
    }

}
