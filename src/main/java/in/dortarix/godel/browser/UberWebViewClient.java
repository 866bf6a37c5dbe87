/*
 * Drives a separate web view. The sentinel URL "load_uber_html" is replaced by HTML read from
 * assets, and tel: and market: links are handed to other apps. Each page load is timed and
 * tracked, and UberController.loadUberScript runs after every finished page. pageStartTime is
 * shared by the start, finish and error callbacks.
 */
package in.dortarix.godel.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.AssetService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.uber.UberController;
import in.dortarix.godel.util.DortarixLogger;

public class UberWebViewClient extends WebViewClient {

    public static final String TAG = UberWebViewClient.class.getCanonicalName();
    public DortarixBrowserFragment browserFragment;

    public UberWebViewClient(DortarixBrowserFragment godelFragment) {
        this.browserFragment = godelFragment;
    }

    public long pageStartTime;
    public long pageFinishTime;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageStartTime = System.currentTimeMillis();
        if (url.equals("load_uber_html")) {
            // Uses the assets folder as base URL so relative references resolve there, with
            // "load_uber_html" as the history URL; the return skips the superclass call for the
            // sentinel.
            view.loadDataWithBaseURL("file:///android_asset/dortarix/",
                    AssetService.getInstance().readFromFile(view.getContext().getString(R.string.uber_html_filename), view.getContext()),
                    "text/html", "UTF-8", "load_uber_html");
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {

        // tel: opens the dialer with ACTION_DIAL and market: uses ACTION_VIEW. True is returned
        // even when no app handles the intent, so the WebView never tries to load the link.
        if (url.startsWith("tel:") || url.startsWith("market:")) {
            Intent intent =
                    new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW,
                            Uri.parse(url));
            try {
                browserFragment.resolveActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                DortarixLogger.debug(TAG, "No activity found to handle url", e);
            }
            DortarixLogger.debug(TAG, "Overriding url: " + url);
            return true;
        }

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pageFinishTime = System.currentTimeMillis();
        if (view != null) {
            // A title containing "data:text" is tracked as "Internal Page".
            if (view.getTitle() != null && view.getTitle().contains("data:text"))
                GodelTracker.getInstance().trackPageLoad(url, "Internal Page", pageStartTime, pageFinishTime);
            else 
                GodelTracker.getInstance().trackPageLoad(url, view.getTitle(), pageStartTime, pageFinishTime);
        }

        // Runs after every finished page, so the script is injected again on each load.
        view.getSettings().setBuiltInZoomControls(false);
        UberController.loadUberScript(view, browserFragment);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Exposes the error code to page scripts, for example "window.dortarixErrorCode=-2".
        String js = "window.dortarixErrorCode=" + errorCode;
        browserFragment.loadJavascript(js, view);
        pageFinishTime = System.currentTimeMillis();
        // Duration from this load's start: started at 1000 ms and failed at 1350 ms gives 350.
        GodelTracker.getInstance().trackPageResponse(failingUrl, pageFinishTime - pageStartTime, errorCode);
    }
}
