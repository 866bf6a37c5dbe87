/*
 * Hosts a login web page in a WebView, opened only when the caller passes a security key matching
 * the one stored in UserPrefs and a non-empty URL; otherwise the activity finishes. onCreate
 * checks the key, configures the WebView, loads the URL, then attaches ProgressChromeClient, which
 * hides the progress bar once loading passes progressThreshold. Back presses walk the WebView
 * history before leaving the screen, and each resume clears the web client's redirect flag.
 */
package com.lormevan.consumer.social_login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.ui.view.OyoToolbar
import com.lormevan.consumer.ui.view.OyoWebView
import com.lormevan.consumer.webview.BaseWebClient
import unnamed.AppUtils2
import unnamed.BooleanUtils
import unnamed.ResourceUtils
import unnamed.StringUtils4
import unnamed.UserPrefs

class AuthWebViewActivity : BaseActivity() {
    private val title = " AuthV2 Web View"
    private val toolbarTitleKey = "toolbar_title"
    /**
     * Percentage of page load above which the progress bar is hidden; at 80 it stays visible, at
     * 81 it goes away.
     */
    private val progressThreshold = 80

    var webView: OyoWebView? = null
    var webViewClient: BaseWebClient? = null
    var toolbar2: OyoToolbar? = null

    override fun getSource(): String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // The key check runs before any view setup, so a caller without the matching key never
        // gets a page loaded.
        if (isSecurityKeyInvalid()) {
            finish()
            return
        }

        val progressBar = findViewById(R.id.progress_bar) as ProgressBar
        progressBar.visibility = View.VISIBLE

        webView = findViewById(R.id.webview) as OyoWebView?
        val webSettings: WebSettings? = webView?.settings
        webSettings?.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings?.allowUniversalAccessFromFileURLs = false
        }
        webSettings?.domStorageEnabled = true

        // The same progress bar is given to both this web client and the chrome client set further
        // down.
        webViewClient = BaseWebClient(this, progressBar, false)
        webView?.webViewClient = webViewClient

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Every load goes to the network instead of the WebView cache.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        // Replaces the whole default user agent string rather than adding to it.
        webView?.settings?.userAgentString = "Chrome/56.0.0.0 Mobile"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allow loading passive mixed content (non SSL images and media on a SSL page)
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val webUrl = intent.getStringExtra("url_string")
        // Loading needs both a non-empty url_string extra and a WebView found in the layout.
        if (BooleanUtils.nullIfEmpty(webUrl) != null && webView != null) {
            webView?.loadUrl(webUrl!!)
        } else {
            finish()
        }

        webView?.setWebChromeClient(ProgressChromeClient(progressBar, this))

        val toolbarTitle = intent.getStringExtra(toolbarTitleKey)
        // The title extra only decides whether the toolbar appears, because its text comes from a
        // string resource. The WebView's top margin is pushed down by the action bar height so the
        // toolbar does not cover the page, and that cast requires the WebView's parent to be a
        // FrameLayout.
        if (!StringUtils4.isEmpty(toolbarTitle)) {
            toolbar2 = findViewById(R.id.oyo_toolbar) as OyoToolbar?
            toolbar2?.visibility = View.VISIBLE
            (webView?.layoutParams as FrameLayout.LayoutParams).setMargins(0, AppUtils2.getActionBarHeight(this), 0, 0)

            toolbar2?.setTitle(ResourceUtils.getString(R.string.oyo_ping_label))
            toolbar2?.setNavigationClickListener({ onBackPressed() })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page history, and the default handling runs only when
            // there is no earlier page.
            if (BooleanUtils.isTrue(webView?.canGoBack())) {
                webView?.goBack()
                return true
            } else {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, including the first one right after onCreate.
        webViewClient?.isRedirected = false
    }

    /**
     * Returns true when the webview_security_key extra is missing, empty or different from the
     * stored key; for example, extra "k1" with stored "k1" gives false and the page may load.
     */
    fun isSecurityKeyInvalid(): Boolean {
        val extras = intent.extras
        val key = extras?.getString("webview_security_key", "")
        val actualKey = UserPrefs.getPrefWebviewSecurityKey()
        return key == null || key.isEmpty() || key != actualKey
    }

    class ProgressChromeClient(private val bar: ProgressBar, private val activity: AuthWebViewActivity) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            bar.progress = newProgress
            // This client only ever hides the bar and never makes it visible again.
            if (newProgress > activity.progressThreshold)
                bar.visibility = View.GONE
        }
    }

}
