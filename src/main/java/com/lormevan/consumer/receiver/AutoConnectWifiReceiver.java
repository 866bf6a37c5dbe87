/*
 * Watches Wi-Fi broadcasts for one booking, reports the connection state through a local broadcast
 * and falls back to a timeout. The constructor schedules timeoutTask 20 seconds ahead. onReceive
 * cancels it when Wi-Fi is disabled or when a connected network matches the booking, so the
 * timeout runs only if neither happens first. The wifiConnected flag limits analytics and portal
 * opening to the first matching connection.
 */
package com.lormevan.consumer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.WifiCredential;

import unnamed.Analytics;
import unnamed.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.WifiConnector;
import unnamed.WifiStateHandler;

public class AutoConnectWifiReceiver extends BroadcastReceiver {

    public boolean wifiConnected;
    /**
     * Handler() binds to the constructing thread's Looper, so the receiver must be built on a
     * thread that has one.
     */
    public Handler handler = new Handler();
    public Booking booking;
    public boolean connectNow;

    public AutoConnectWifiReceiver(Booking booking) {
        this(booking, false);
    }

    public AutoConnectWifiReceiver(Booking booking, boolean connectNow) {
        this.booking = booking;
        this.connectNow = connectNow;
        // timeoutTask is a field initializer, so it already exists when this line runs; 20000 ms
        // is 20 seconds.
        handler.postDelayed(timeoutTask, 20000L);
    }

    /**
     * Returns true only when the booking handles Wi-Fi details and some credential's quoted SSID
     * equals the network's extra info.
     */
    public final boolean matchesBookingWifi(NetworkInfo networkInfo, Booking booking) {
        if (booking == null || networkInfo == null || !booking.shouldHandleWifiDetails())
            return false;
        String name = networkInfo.getExtraInfo();
        for (WifiCredential wifiCredential : booking.wifiDetails.wifiCredentials) {
            if (WifiConnector.quoteSsid(wifiCredential.ssid).equals(name))
                return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            broadcastWifiState(context, 2);
            cancelTimeout();
            return;
        }

        NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Only a fully connected state goes on; connecting or disconnected events leave the
        // timeout pending.
        if (netInfo == null || netInfo.getState() != NetworkInfo.State.CONNECTED)
            return;

        Booking booking = this.booking;
        if (matchesBookingWifi(netInfo, booking) || WifiConnector.isWifiRequired(netInfo, booking)) {
            if (!wifiConnected) {
                if (!connectNow) {
                    Analytics.logEvent("Wifi Auto Connect Successful", booking);
                } else {
                    Analytics.logEvent("Wifi Connect Now Successful", booking);
                }

                // The portal opens for an explicit connect, or for an automatic one when this
                // booking was the last one auto-connected.
                if(booking.shouldOpenI2E1Page() && (connectNow ||
                        this.booking.invoiceNumber.equals(AppPreferences.getLastAutoConnectedBookingNo()))) {
                    WifiConnector.openWifiPortal(context, booking.invoiceNumber);
                }
                wifiConnected = true;
            }
            // This is sent on every matching connection, not only the first.
            broadcastWifiState(context, 1);

            cancelTimeout();
        }
    }

    public void broadcastWifiState(Context context, int state) {
        Intent intent = new Intent("com.lormevan.consumer.action.WIFI_UPDATE_STATE");
        intent.putExtra(WifiManager.EXTRA_WIFI_STATE, state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void cancelTimeout() {
        try {
            // Exceptions are swallowed here, so callers never fail on cancelling.
            handler.removeCallbacks(timeoutTask);
        } catch (Exception e) {

        }
    }

    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler's thread after 20 seconds unless it was cancelled first.
            WifiStateHandler handler = new WifiStateHandler(booking, connectNow);
            handler.sendEmptyMessage(1001);
        }
    };

}
