/*
 * Stand-in for the payment browser SDK's callback: tells the app how a payment page session ended.
 */
package in.dortarix.juspaysafe;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BrowserCallback {

    /** The page reached one of the end URLs; args carries the session's payment status. */
    public abstract void endUrlReached(WebView view, JSONObject args);

    /** The session ended before an end URL was reached. */
    public abstract void onTransactionAborted(JSONObject response);

    public void endUrlReached(String url) {
    }

    public void onWebViewReady(WebView view) {
    }

    public void onPageStarted(WebView view, String url) {
    }
}
