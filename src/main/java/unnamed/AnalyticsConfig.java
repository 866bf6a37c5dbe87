package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lormevan.consumer.AppController;

/**
 * The analytics SDK's settings for this build: its app key, the manifest's UMENG_APPKEY meta-data
 * (null when the build names none).
 */
public final class AnalyticsConfig {

    public String getKey() {
        Context context = AppController.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
