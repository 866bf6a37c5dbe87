/*
 * Converts OAuth-style scopes between an array and a single string: joining uses spaces, and
 * splitting uses spaces or, when the string has none, plus signs.
 */
package unnamed;
import android.util.Log;

import android.text.TextUtils;

public final class ScopeUtils {
    public static final String TAG = "gw8";

    public static String joinScopes(String[] scopes) {
        return TextUtils.join(" ", scopes);
    }

    public static String[] splitScopes(String rawScope) {
        Log.i(TAG, "Extracting scope string array from " + rawScope);
        // TextUtils.split takes a regular expression, so the plus sign is escaped; "a+b" splits to
        // ["a", "b"], and the raw input is logged at info level first.
        return rawScope.contains(" ") ? TextUtils.split(rawScope, " ") : TextUtils.split(rawScope, "\\+");
    }
}
