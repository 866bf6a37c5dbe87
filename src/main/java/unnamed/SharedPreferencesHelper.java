/*
 * Static helpers that read one string from, or write a map of strings to, a named
 * SharedPreferences file opened in mode 0, MODE_PRIVATE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPreferencesHelper {
    public static String getStringPreference(Context context, String prefName, String key, String defValue) {
        return context.getSharedPreferences(prefName, 0).getString(key, defValue);
    }

    public static void putPreferences(Context context, String prefName, Map<String, String> keyValueMap) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
        if (editor != null) {
            for (String key : keyValueMap.keySet()) {
                editor.putString(key, keyValueMap.get(key));
            }
            // All map entries land in one edit, and commit writes it synchronously on the calling
            // thread; a null value removes its key.
            editor.commit();
        }
    }
}
