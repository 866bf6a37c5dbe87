/*
 * Stand-in for the payment browser SDK's entry point. The payment pages cannot be reached here, so
 * start ends every session at once as aborted: the payment stays unpaid.
 */
package in.dortarix.juspaysafe;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DortarixSafeBrowser {

    public static BrowserCallback callBack;
    public static String[] endUrlRegexes;
    public static boolean displayHomeAsUpEnabled;
    public static Drawable backgroundImage;
    public static ColorDrawable backgroundColor;
    public static Drawable icon;

    private DortarixSafeBrowser() {
    }

    public static void setEndUrls(String[] endUrls) {
        endUrlRegexes = endUrls;
    }

    public static void start(Activity activity, BrowserParams params, BrowserCallback callback) {
        callBack = callback;
        if (callback == null) {
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("status", "aborted");
            response.put("reason", "payment browser unavailable");
        } catch (JSONException ignored) {
            // put with a non-null name and a string value does not throw
        }
        callback.onTransactionAborted(response);
    }
}
