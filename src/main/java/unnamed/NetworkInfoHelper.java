/*
 * Exposes device and network details: a Wi-Fi MAC address read once at construction, the locale
 * string and the active network type. getInstance caches one instance in a static field, so the
 * address is read only for the first context passed in. getDeviceId and getSerialNumber return
 * fixed strings and do not query the device.
 */
package unnamed;


import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class NetworkInfoHelper {

    public static NetworkInfoHelper instance;
    public String macAddress;

    @SuppressLint("MissingPermission")
    public NetworkInfoHelper(Context context) {
        try {
            // Any failure, including a null manager or null connection info, is reported and
            // leaves the field empty for the finally block to fill.
            macAddress = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        } catch (Exception e) {
            ErrorLogger2.report(e);
        } finally {
            // The finally block makes sure the field is never empty after construction, on both
            // the normal path and the exception path.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public static NetworkInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkInfoHelper(context);
        }
        return instance;
    }

    public String getMacAddress2() {
        return macAddress;
    }

    public String getDeviceId() {
        return "000000000000000";
    }

    public String getSerialNumber() {
        return "000000000000000";
    }

    /**
     * Returns an empty string for a null context or for any throwable raised while reading the
     * configuration.
     */
    public static String getLocale(Context context) {
        if (context == null)
            return "";
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable throwable) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.fromSubtype(info.getSubtype());
            } else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            return NetworkType.NONE;
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }
}
