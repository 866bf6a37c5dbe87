/*
 * Looks up the installed version name of the given package through the held application context,
 * and returns an empty string when no context is held or when the lookup throws anything; each
 * failure is logged at debug level first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {
    public static final String TAG = "h";

    public static String getVersionName(String packageName) {
        Context appContext = AppContextHolder.INSTANCE.getContext();
        // With no context there is no package manager to ask, so an empty string also serves as
        // the "unknown" result.
        if (appContext == null) {
            return "";
        }
        try {
            return appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SecurityLogger.logDebug(TAG, "getVersion NameNotFoundException : " + e.getMessage());
            return "";
        } catch (Exception e) {
            SecurityLogger.logDebug(TAG, "getVersion: " + e.getMessage());
            return "";
        } catch (Throwable throwable) {
            SecurityLogger.logDebug(TAG, "throwable");
            return "";
        }
    }
}
