package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.UUID;

/**
 * Serves as a utility class to provide custom user-agent and device id for Akamai Bot Manager SDK.
 */
public final class AkamaiBotManagerUtil {

    /**
     * Returns a user-agent String in the format: <br/>
     * "Akamai BMPSDK/version (OS; OS_Version; Manufacturer; Model; Language)"
     *
     * @return User-Agent string in specified format
     */
    public static String getUserAgent() {

        // Built on every call from the current locale, so a language change shows up on the next
        // request without caching.
        return "Akamai BMPSDK/3.1.0 (Android; " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + "; " + Build.MODEL + "; " + java.util.Locale.getDefault().getLanguage() + ")";
    }


    /**
     * Gets the device ID:
     * <li> On API level 26 (or later), it is ANDROID_ID.
     * <li> Below that, it is a random UUID generated once and kept in shared preferences.
     *
     * @param application The application instance used to get the ANDROID_ID or the preferences.
     * @return The device ID as specified above.
     */
    public static String getDeviceId(Application application) {
        // On newer releases the ID comes from system settings; older releases keep a generated
        // UUID in private preferences.
        String akamaiDeviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            akamaiDeviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = application.getSharedPreferences("com.akamai.botman.preferences", 0);
            // The default "-1" marks that no ID has been stored yet.
            akamaiDeviceId = prefs.getString("ifv", "-1");
            if (akamaiDeviceId == "-1") {
                akamaiDeviceId = UUID.randomUUID().toString();
                SharedPreferences.Editor prefEdit = prefs.edit();
                prefEdit.putString("ifv", akamaiDeviceId);
                // commit() writes synchronously, so the ID is stored before it is returned.
                prefEdit.commit();
            }
        }
        return akamaiDeviceId;
    }
}
