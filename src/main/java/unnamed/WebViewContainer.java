/*
 * Base FrameLayout for a web view host tied to an Activity and an API version string; subclasses
 * report readiness and release their resources. It also sets cookies through the platform
 * CookieManager and offers a guarded resumeTimers helper.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class WebViewContainer extends FrameLayout {
    public Activity activity;
    public final String apiVersion;

    public abstract boolean isReady();

    public abstract void release();

    public WebViewContainer(Activity activity, String apiVersion) {
        super(activity);
        this.activity = activity;
        this.apiVersion = apiVersion;
    }

    public void setCookie(String url, String value) {
        if (!TextUtils.isEmpty(value)) {
            // createInstance must run before CookieSyncManager.getInstance, which otherwise throws
            // IllegalStateException. A sync runs before and after the cookie is set, and an empty
            // or null value sets nothing.
            CookieSyncManager.createInstance(this.activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, value);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void resumeWebViewTimers(WebView webView) {
        if (webView != null) {
            try {
                // Any Throwable from resumeTimers is swallowed, so the caller never sees it.
                webView.resumeTimers();
            } catch (Throwable th) {
            }
        }
    }

    public boolean isVersionOne() {
        // Exact, case-sensitive match; a null apiVersion gives false.
        return "v1".equals(this.apiVersion);
    }
}
