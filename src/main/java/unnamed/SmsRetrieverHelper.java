package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Listens for the OTP message through Play services' SMS retriever and hands the message, or the
 * code found in it, to the screen that started it.
 */
public class SmsRetrieverHelper extends BroadcastReceiver {

    public interface Listener {
        default void onOtpReceived(String message) {
        }

        default void onSmsReceived(String message) {
        }

        default void onOtpDetected(boolean fromMessageReceiver, String otp) {
        }

        default void onSmsRetrieverError(Exception e) {
        }

        default void onFailure(Exception e) {
        }

        default void onConsentIntent(Intent intent) {
        }

        default void onConsentError(Exception e) {
        }
    }

    public interface Callback {
        void onOtpReceived(boolean fromMessageReceiver, String otp);

        void onSmsRetrievalFailed(Intent intent);
    }

    private final Activity activity;
    private Listener listener;
    private Callback callback;
    private boolean registered;

    public SmsRetrieverHelper(Activity activity) {
        this.activity = activity;
    }

    public void startListening(Listener listener) {
        this.listener = listener;
        start();
    }

    public void register(Callback callback) {
        this.callback = callback;
        start();
    }

    private void start() {
        if (!registered) {
            activity.registerReceiver(this, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
            registered = true;
        }
        SmsRetriever.getClient(activity).startSmsRetriever().addOnFailureListener(e -> {
            if (listener != null) {
                listener.onSmsRetrieverError(e);
                listener.onFailure(e);
            }
        });
    }

    public void stopListening() {
        listener = null;
        unregister();
    }

    public void unregister() {
        callback = null;
        if (registered) {
            activity.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            if (callback != null) {
                callback.onSmsRetrievalFailed(intent);
            }
            if (listener != null) {
                listener.onSmsRetrieverError(new Exception("SMS retrieval failed: " + status));
            }
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        ArrayList<String> otps = new OtpSmsParser().extractOtps(message);
        String otp = otps.isEmpty() ? null : otps.get(0);
        if (listener != null) {
            listener.onOtpReceived(message);
            listener.onSmsReceived(message);
            if (otp != null) {
                listener.onOtpDetected(true, otp);
            }
        }
        if (callback != null && otp != null) {
            callback.onOtpReceived(true, otp);
        }
    }
}
