/*
 * Decides whether the active network connection is metered. On API level 16 and later it uses the
 * platform call; on older versions it uses a table of connection types.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtils {

    public static boolean isMeteredConnection(ConnectivityManager connectivityManager) {
        // isActiveNetworkMetered exists only from API level 16, so older devices take the type
        // table below.
        if (Build.VERSION.SDK_INT >= 16) {
            return connectivityManager.isActiveNetworkMetered();
        } else {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // No active network counts as metered.
            if (activeNetwork == null) {
                return true;
            }
            // Mobile variants and WiMAX count as metered, while Wi-Fi, Bluetooth and Ethernet do
            // not. Any other type falls through to the final true.
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_WIMAX:
                    return true;
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_BLUETOOTH:
                case ConnectivityManager.TYPE_ETHERNET:
                    return false;
            }
        }
        return true;
    }
}
