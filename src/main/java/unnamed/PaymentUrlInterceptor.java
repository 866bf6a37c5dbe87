package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Decides whether a payment page opens outside the in-app web view: in the browser app whose
 * package the gateway names, or, for a non-web link (an app's payment scheme), in the app that
 * handles it.
 */
public class PaymentUrlInterceptor {

    private final String browserPackage;
    private final Activity activity;

    public PaymentUrlInterceptor(String webviewType, Activity activity) {
        this.browserPackage = webviewType;
        this.activity = activity;
    }

    /** True when the url was handed to another app, so the web view must not load it. */
    public boolean shouldIntercept(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean webLink = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (webLink) {
            if (TextUtils.isEmpty(browserPackage) || !browserPackage.contains(".")) {
                return false;
            }
            intent.setPackage(browserPackage);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
