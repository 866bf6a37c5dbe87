/*
 * Mirrors the WebViewClient load callbacks plus onEvent and onExit, so DortarixWebViewClient can
 * forward each one to a swappable delegate; DummyWebviewClient is the default implementation.
 */
package in.dortarix.godel.browser;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebviewClientInterface {

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * DortarixWebViewClient.onEvent forwards its two strings here; DummyWebviewClient ignores
     * them.
     */
    void onEvent(String physical, String logical);

    void onExit();
}
