/*
 * Encrypts string values with CryptoHelper before storing them in a named SharedPreferences file,
 * and decrypts them on read. Both methods lock on the class, so reads and writes never interleave,
 * and both swallow failures.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SecureStore {

    public static void writeSecureValue(final Context context,
                                        final String file,
                                        final String key,
                                        final String value) {
        synchronized (SecureStore.class) {
            // A null context or an empty file or key makes the write a no-op that raises no error.
            if (StringUtils2.isEmpty(file) || StringUtils2.isEmpty(key) || context == null) {
                return;
            }

            try {
                // The value is encrypted with CryptoHelper.getKey(), the same key that
                // readSecureValue uses.
                String encryptedValue = CryptoHelper.encrypt(CryptoHelper.getKey(), value);

                Map<String, String> contentMap = new HashMap<>();
                contentMap.put(key, encryptedValue);

                SharedPreferencesHelper.putPreferences(context, file, contentMap);

            } catch (Throwable t) {
                // Failures are only logged, so callers cannot tell that a write was lost.
                Log.e("SecureStore", "Failed to store secure value", t);
            }
        }
    }

    public static String readSecureValue(final Context context,
                                         final String file,
                                         final String key) {

        synchronized (SecureStore.class) {

            if (context == null || StringUtils2.isEmpty(file) || StringUtils2.isEmpty(key)) {
                return null;
            }

            try {
                // The empty default marks a missing entry, which returns null, as does any
                // decryption error.
                String contentMap = SharedPreferencesHelper.getStringPreference(context, file, key, "");

                if (!StringUtils2.isEmpty(contentMap)) {
                    return CryptoHelper.decrypt(CryptoHelper.getKey(), contentMap);
                }

            } catch (Throwable t) {
                return null;
            }

            return null;
        }
    }
}
