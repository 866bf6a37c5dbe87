/*
 * Returns a device id that stays the same once stored. It uses the saved id if there is one,
 * otherwise the Android ID, otherwise a random UUID, and saves the choice to preferences.
 */
package unnamed;

import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class DeviceIdentifier {

  public static String getDeviceId() {
    String token = AppPreferences.getUniqueDeviceId();
    if (TextHelper.isNullOrEmpty(token)) {
      token = getAndroidId();
      if (TextHelper.isNullOrEmpty(token)) {
        token = UUID.randomUUID().toString();
      }

      if (TextHelper.isNullOrEmpty(token)) {
        DebugLogger2.reportLevel(Log.ERROR, "ConsumerApp", "Getting empty device id.");
      }

      AppPreferences.setUniqueDeviceId(token);
    }
    return token;
  }

  /**
   * Reads the secure Android ID only when no cached value exists, then caches what it read so
   * later calls skip the system lookup.
   */
  public static String getAndroidId() {
    String androidId = AppPreferences.getSettingsAndroidId();
    if (TextHelper.isNullOrEmpty(androidId)) {
      androidId = Settings.Secure
          .getString(AppContextHolder.instance.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
      AppPreferences.setSettingsAndroidId(androidId);
    }

    return androidId;
  }

}
