package com.symerel.consumer.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import unnamed.DeviceIdentifier;

/**
 * Identifies the device to the services: its ids, name and system version.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The platform's id for this device and app signer (ANDROID_ID). */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's own id for this device, kept across launches. */
    public static String getDeviceToken(Context context) {
        return DeviceIdentifier.getDeviceId();
    }

    /** The id experiments sample this device by: the app's own device id. */
    public static String getAbUniqueId() {
        return DeviceIdentifier.getDeviceId();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
