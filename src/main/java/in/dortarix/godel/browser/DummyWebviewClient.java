/*
 * Default delegate for DortarixWebViewClient. It reports page start and end to the browser
 * fragment and runs the parent's end-URL check on both page start and URL override. An SSL error
 * proceeds only for hosts in the parent's whitelist and is cancelled otherwise, and no requests
 * are intercepted.
 */
package in.dortarix.godel.browser;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DortarixLogger;

import java.net.URL;
import java.util.Collection;

public class DummyWebviewClient implements WebviewClientInterface {

    public static final String TAG = DummyWebviewClient.class.getCanonicalName();
    public DortarixBrowserFragment browserFragment;
    public DortarixWebViewClient parentClient;

    public DummyWebviewClient(WebView webView, DortarixBrowserFragment browserFragment,
            DortarixWebViewClient parentClient) {
        this.browserFragment = browserFragment;
        this.parentClient = parentClient;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.browserFragment.onPageLoadEnded(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The handleEndUrl result is ignored here; only shouldOverrideUrlLoading uses it.
        this.browserFragment.onPageLoadStarted(url);
        parentClient.handleEndUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A load error is reported to the fragment as the end of a load of the failing URL.
        this.browserFragment.onPageLoadEnded(failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            Collection whitelistDomains = parentClient.getSSLCheckWhitelistDomains();
            DortarixLogger.debug(TAG, "Whitelist domains: " + whitelistDomains);
            if (whitelistDomains != null && whitelistDomains.size() > 0) {
                String hostname = new URL(error.getUrl()).getHost();
                if (whitelistDomains.contains(hostname)) {
                    DortarixLogger.info(TAG,
                            String.format("Letting %s go as it is whitelisted explicitly", hostname));
                    handler.proceed();
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unparsable URL, falls through to the cancel below.
            DortarixLogger.debug(TAG, "Exception in Dummy WebviewCLient in onReceivedSslError", e);
        }
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Null lets the WebView load the request itself.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True when an end URL matched, which stops the WebView from loading it.
        return parentClient.handleEndUrl(url);
    }

    @Override
    public void onEvent(String physical, String logical) {}

    @Override
    public void onExit() {}
}
