package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.lormevan.consumer.AppController;
import com.moengage.core.internal.ads.AdUtils;
import com.moengage.core.internal.ads.AdvertisingIdClient;

/**
 * Facts about the device that launch analytics reports.
 */
public final class DeviceSpecs {

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getChipset() {
        return Build.HARDWARE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Total memory in megabytes.
     */
    public String getRam() {
        ActivityManager manager = (ActivityManager) AppController.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return String.valueOf(memoryInfo.totalMem / (1024 * 1024));
    }

    /**
     * Null when no advertising id could be looked up. The lookup blocks, so it must not run on
     * the main thread.
     */
    public AdvertisingInfo getAdvertisingInfo() {
        AdvertisingIdClient.AdInfo adInfo = AdUtils.getAdvertisementInfo(AppController.getInstance());
        if (adInfo.isLimitAdTrackingEnabled() == -1) {
            return null;
        }
        return new AdvertisingInfo(adInfo.getId(), String.valueOf(adInfo.isLimitAdTrackingEnabled() == 1));
    }

    public static final class AdvertisingInfo {
        public final String id;
        public final String limitAdTracking;

        public AdvertisingInfo(String id, String limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public String getLimitAdTracking() {
            return limitAdTracking;
        }
    }
}
