/*
 * Encrypts the params string with CryptoHelper's key and passes it, keyed by value, to
 * SharedPreferencesHelper.putPreferences under name. Calls are synchronized on the class. They
 * return quietly when name or value is empty or context is null, and they swallow any Throwable
 * from encryption or storage.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker4 {

    public static synchronized void trackEvent(Context context, String name,
                                               String value, final String params) {
        if ((StringUtils2.isNullOrEmpty(name) || StringUtils2.isNullOrEmpty(value) || context == null)) {
            return;
        }

        try {
            String encryptedParams = CryptoHelper.encrypt(CryptoHelper.getKey(), params);
            Map<String, String> attributes = new HashMap<>();
            attributes.put(value, encryptedParams);
            SharedPreferencesHelper.putPreferences(context, name, attributes);
        } catch (Throwable th) {
            // do nothing
        }
    }
}
