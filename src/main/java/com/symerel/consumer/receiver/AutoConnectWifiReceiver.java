/*
 * Reacts to Wi-Fi broadcasts about a booking's hotel network and reports progress through local
 * broadcasts. When the extra Wi-Fi state is DISABLED, it broadcasts state 2 and stops the timeout.
 * When the network info reports CONNECTED and the network matches the booking, it broadcasts state
 * 1 and stops the timeout. On the first match it may also call WifiUtils.connect. Whoever creates
 * the receiver sets the booking and userInitiated fields.
 */
package com.symerel.consumer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.WifiCredential;

import unnamed.AppPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.WifiUtils;

public class AutoConnectWifiReceiver extends BroadcastReceiver {

    private Handler handler;
    private Runnable timeoutTask;

    /**
     * A latch for this receiver instance: WifiUtils.connect is tried at most once, while later
     * matching broadcasts still send state 1.
     */
    private boolean handled;

    public boolean userInitiated;
    public Booking booking;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the extra is absent the value is UNKNOWN, so broadcasts that carry only network
        // info skip the disabled branch.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
        if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            sendStateUpdate(context, 2);
            cancelTimeout();
            return;
        }

        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            // Either check is enough. The local SSID check returns false when
            // booking.shouldHandleWifiDetails() is true, which leaves the decision to
            // WifiUtils.matchesBooking.
            boolean wifiMatched = isBookingNetwork(networkInfo, booking)
                    || WifiUtils.matchesBooking(networkInfo, booking);
            if (!wifiMatched) {
                return;
            }
            if (!handled) {
                if (booking.shouldOpenI2E1Page()) {
                    // Connects only when the user started the flow, or when this booking number
                    // equals the one stored in AppPreferences.
                    if (userInitiated || booking.bookingNo.equals(AppPreferences.getCurrentBookingNo())) {
                        WifiUtils.connect(context, booking.bookingNo);
                    }
                }
                handled = true;
            }
            // Sent on every matching CONNECTED broadcast, not only the first.
            sendStateUpdate(context, 1);
            cancelTimeout();
        }
    }

    /**
     * Match Wifi with booking
     */
    private boolean isBookingNetwork(NetworkInfo networkInfo, Booking booking) {
        if (booking == null || networkInfo == null) {
            return false;
        }
        if (booking.shouldHandleWifiDetails()) {
            return false;
        }
        // The network's extra info is compared for equality with each credential's SSID after
        // WifiUtils.normalizeSsid, and the first equal one ends the loop.
        String wifiSsid = networkInfo.getExtraInfo();
        boolean matched = false;
        for (WifiCredential wifiCredential : booking.wifiDetails.wifiCredentials) {
            if (WifiUtils.normalizeSsid(wifiCredential.ssid).equals(wifiSsid)) {
                matched = true;
                break;
            }
        }
        return matched;
    }


    public void sendStateUpdate(Context context, int state) {
        Intent intent = new Intent("com.lormevan.consumer.action.WIFI_UPDATE_STATE");
        intent.putExtra("wifi_state", state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }



    public void cancelTimeout() {
        try {
            // Any exception here, such as one from a handler that was never set, is swallowed, so
            // the method is safe to call at any time.
            handler.removeCallbacks(timeoutTask);
        } catch (Exception ignore) {
        }
    }
}
