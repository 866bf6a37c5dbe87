/*
 * Fetches the device advertising ID and limited-ad-tracking flag. It first asks the bundled
 * AdvertisingIdClient. If that throws, it calls the Play services AdvertisingIdClient by
 * reflection and maps the result into the same AdInfo type. When both paths fail, it returns a
 * fixed fallback value.
 */
package com.moengage.core.internal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.ReflectionUtils;

public class AdUtils {

    private static final String TAG = "Core_AdUtils";

    public static AdvertisingIdClient.AdInfo getAdvertisementInfo(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            try {
                // Reflection keeps the Play services library optional at compile time. A null
                // result means the class or call could not be resolved.
                Object info = ReflectionUtils.invokeStatic("com.google.android.gms.ads.identifier.AdvertisingIdClient",
                        "getAdvertisingIdInfo", new Class[]{Context.class}, new Object[]{context});
                if (info != null) {
                    String advertisingId = (String) ReflectionUtils.invokeInstance(info, "getId",
                            null, null);
                    boolean limitedAdTracking = (boolean) ReflectionUtils.invokeInstance(info,
                            "isLimitAdTrackingEnabled", null, null);
                    // An empty ID becomes null. The tracking flag becomes 1 when limited and 0
                    // otherwise.
                    AdvertisingIdClient.AdInfo adInfo = new AdvertisingIdClient.AdInfo(
                            TextUtils.isEmpty(advertisingId) ? null : advertisingId,
                            limitedAdTracking ? 1 : 0);
                    return adInfo;
                } else {
                    Logger.v("It is advised that you add ----> com.google.android.gms:play-services-ads:7.5.0");
                }
            } catch (Exception ex) {
                Logger.e(TAG + " getAdvertisementInfo() : ", ex);
            }

            // Reached only after the bundled client has thrown and the reflective path has not
            // returned. An empty ID with flag -1 lets callers tell that no lookup succeeded.
            return new AdvertisingIdClient.AdInfo("", -1);
        }
    }
}
