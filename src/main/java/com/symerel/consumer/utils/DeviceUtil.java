package com.symerel.consumer.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's maker, as the vendor push services tell them apart.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static boolean isMiui() {
        return manufacturer().contains("xiaomi");
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    public static boolean isOppo() {
        return manufacturer().contains("oppo");
    }

    public static boolean isMeizu() {
        return manufacturer().contains("meizu");
    }

    public static boolean isHuawei() {
        return manufacturer().contains("huawei") || manufacturer().contains("honor");
    }

    /**
     * True where Lollipop's status bar colour doesn't take: Huawei's skin before Marshmallow draws
     * its own bar over it.
     */
    public static boolean isStatusBarColorUnsupported() {
        return isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /** The push vendor this phone has ("huawei", "xiaomi", "oppo", "vivo", "meizu"), else its maker. */
    public static String getMobileType() {
        if (isHuawei()) {
            return "huawei";
        } else if (isMiui()) {
            return "xiaomi";
        } else if (isOppo()) {
            return "oppo";
        } else if (isVivo()) {
            return "vivo";
        } else if (isMeizu()) {
            return "meizu";
        }
        return manufacturer();
    }
}
