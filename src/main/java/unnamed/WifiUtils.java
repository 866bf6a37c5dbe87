package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.WifiCredential;
import com.lormevan.consumer.api.model.WifiDetails;

/** The state of the device's Wi-Fi against a hotel's Wi-Fi details. */
public final class WifiUtils {

    private WifiUtils() {
    }

    /**
     * Whether the device is connected to one of the hotel's networks: the SSID of the current
     * connection, which Android quotes, matches the SSID of one of the credentials.
     */
    public static boolean isWifiConnected(WifiDetails wifiDetails) {
        if (wifiDetails == null || wifiDetails.wifiCredentials == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) AppController.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (connection == null || connection.getSSID() == null) {
            return false;
        }
        for (WifiCredential credential : wifiDetails.wifiCredentials) {
            if (credential.ssid != null && connection.getSSID().equals("\"" + credential.ssid + "\"")) {
                return true;
            }
        }
        return false;
    }
}
