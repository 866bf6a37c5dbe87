package com.symerel.consumer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import unnamed.DeviceIdentifier;

/**
 * Identifies the device to the services: its ids, name and system version, and the network, screen
 * and battery state that the risk check sends.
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

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }

    /** The device's address on the Wi-Fi network ("192.168.1.20"), or null without Wi-Fi. */
    public static String getWifiIp(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null || info.getIpAddress() == 0) {
            return null;
        }
        int ip = info.getIpAddress();
        return String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    /** The name of the Wi-Fi network, without the quotes the platform puts around it. */
    public static String getSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
    }

    /** The Wi-Fi MAC address as the platform reports it to apps. */
    public static String getMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? null : info.getMacAddress();
    }

    /** "WIFI", "MOBILE" (or the active network's type name), or "NONE" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return "NONE";
        }
        return active.getTypeName().toUpperCase(Locale.ROOT);
    }

    /** The mobile network's generation: "2G", "3G", "4G", "5G", or "UNKNOWN". */
    public static String getRadioType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type = tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    /** The IPv4 address of the first interface up that is neither loopback nor Wi-Fi, or null. */
    public static String getCellIp() {
        try {
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return null;
            }
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback() || nif.getName().startsWith("wlan")) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }

    /** The screen brightness setting, 0 to 255, or -1 when it can't be read. */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /** When the device booted, in milliseconds since the epoch. */
    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** How long the device has been on since it booted, in milliseconds. */
    public static long getUpTime() {
        return SystemClock.elapsedRealtime();
    }

    private static Intent batteryState(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The battery's BatteryManager.BATTERY_STATUS_* value, or -1 when unknown. */
    public static int getBatteryStatus(Context context) {
        Intent state = batteryState(context);
        return state == null ? -1 : state.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    /** The battery's charge in percent, or -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent state = batteryState(context);
        if (state == null) {
            return -1;
        }
        int level = state.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = state.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
