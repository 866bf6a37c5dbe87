package cn.symerel.android.core.alipushUtils;

import android.text.TextUtils;

import cn.symerel.android.core.AppContext;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * The push id this device is reached under: the vendor's when a vendor push service gave one,
 * else the Ali cloud push device id (null before Ali push registered).
 */
public final class PushControlUtils {

    private PushControlUtils() {
    }

    public static String getPushId() {
        if (!TextUtils.isEmpty(AppContext.Companion.getPushVendor()) && !TextUtils.isEmpty(AppContext.Companion.getVendorPushId())) {
            return AppContext.Companion.getVendorPushId();
        }
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }
}
