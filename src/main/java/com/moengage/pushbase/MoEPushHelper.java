/*
 * Process-wide singleton that routes push payloads and notification events to a replaceable
 * PushMessageListener. Payloads arrive as a Bundle or as a Map; the Map form is converted to a
 * Bundle and then follows the same path. On the main thread that path queues a SHOW_NOTIFICATION
 * worker task at the front of TaskManager's queue; on other threads it calls the listener
 * directly. Impressions and clicks are tracked only when the payload's push_from value is
 * "moengage": impressions as a queued task, clicks through the listener.
 */
package com.moengage.pushbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.executor.TaskManager;
import com.moengage.pushbase.push.PushMessageListener;
import com.moengage.pushbase.push.task.LogNotificationImpressionTask;
import com.moengage.pushbase.push.task.MoEPushWorkerTask;

import java.util.Map;

/**
 * Handles push payloads and logs notification impressions and clicks. Payloads are handed to the
 * registered {@link PushMessageListener}.
 */
public class MoEPushHelper {

    public static final String TAG = "PushBase_4.2.02_MoEPushHelper";
    public static volatile MoEPushHelper instance;
    /**
     * Default listener, used until setMessageListener or setMessageListenerInternal supplies
     * another.
     */
    public PushMessageListener messageListener = new PushMessageListener();

    /**
     * @return Instance of {@link MoEPushHelper}
     */
    public static MoEPushHelper getInstance() {
        // Double-checked creation: the outer check avoids locking once the instance exists, and
        // the inner check under the class lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (MoEPushHelper.class) {
                if (instance == null) {
                    instance = new MoEPushHelper();
                }
            }
        }
        return instance;
    }

    public PushMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * This api allows developers to set a listener for listening for the payload received from MoEngage platform
     *
     * @param messageListener The custom listener extending the primary MoEngage message listener
     */
    public void setMessageListener(PushMessageListener messageListener) {
        // A null argument is ignored, so the current listener stays in place.
        if (messageListener != null) {
            this.messageListener = messageListener;
        }
    }

    /**
     * Accepts any Object, as PushBaseHandlerImpl passes it, and keeps the current listener unless
     * the argument is a PushMessageListener.
     */
    public void setMessageListenerInternal(Object messageListener) {
        if (messageListener == null || (messageListener instanceof PushMessageListener == false)) {
            return;
        }
        this.messageListener = (PushMessageListener) messageListener;
    }

    /**
     * Allows you to handle the push notification payload. On the main thread the payload is queued
     * as a task, otherwise it is passed directly to the message listener.
     *
     * @param context     Context of the receiver
     * @param pushPayload Payload received as extras from the Google Play Service
     */
    @Deprecated
    public void handlePushPayload(final Context context, final Bundle pushPayload) {
        try {
            if (context == null || pushPayload == null) {
                Logger.e(TAG + " handlePushPayload() : Context or Push Payload is null");
                return;
            }
            // On the main thread the work is queued at the front of the task queue instead of
            // running inline. Off the main thread the listener runs on the calling thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                TaskManager.getInstance().addTaskToQueueBeginning(new MoEPushWorkerTask(context,
                        "SHOW_NOTIFICATION", pushPayload));
            } else {
                getMessageListener().onMessageReceived(context, pushPayload);
            }
        } catch (Exception e) {
            Logger.e(TAG + " handlePushPayload() : ", e);
        }
    }

    /**
     * Allows you to handle the push notification payload map. The method converts the received
     * payload to bundle and then processes the payload.
     *
     * @param context     Context of the receiver
     * @param pushPayload Payload received as a map
     */
    @Deprecated
    public void handlePushPayload(final Context context, final Map<String, String> pushPayload) {
        if (context == null || pushPayload == null) {
            Logger.e(TAG + " handlePushPayload() : Context or Push payload is null");
            return;
        }

        // If conversion gives a null bundle, processing stops without a log entry.
        Bundle payloadBundle = MoEUtils.convertMapToBundle(pushPayload);
        if (payloadBundle == null) {
            return;
        }

        handlePushPayload(context, payloadBundle);
    }

    /**
     * Validates whether the push notification payload belongs to MoEngage platform.
     *
     * @param pushPayload PushPayload received as {@link Bundle}
     * @return {@code boolean} value based in the validation.
     */
    public boolean isFromMoEngagePlatform(Bundle pushPayload) {
        if (pushPayload == null) {
            return false;
        }
        try {
            // A missing key and any value other than exactly "moengage" both give false; the
            // comparison is case-sensitive.
            if (!pushPayload.containsKey("push_from")) {
                return false;
            }
            return "moengage".equals(pushPayload.getString("push_from"));
        } catch (Exception e) {
            Logger.e(TAG + " isFromMoEngagePlatform() : ", e);
            return false;
        }
    }


    /**
     * Validates whether the push notification payload received is from MoEngage platform.
     *
     * @param pushPayload PushPayload received as {@link Map}
     * @return {@code boolean} value based in the validation.
     */
    public boolean isFromMoEngagePlatform(Map<String, String> pushPayload) {
        if (pushPayload == null) {
            return false;
        }
        try {
            if (!pushPayload.containsKey("push_from")) {
                return false;
            }
            return "moengage".equals(pushPayload.get("push_from"));
        } catch (Exception e) {
            Logger.e(TAG + " isFromMoEngagePlatform() : ", e);
        }
        return false;
    }

    public boolean isSilentPush(Map<String, String> pushPayload) {
        if (pushPayload == null) {
            return false;
        }
        // Only the exact value gcm_silentNotification marks a payload as silent; any other value
        // or a missing key gives false.
        if (pushPayload.containsKey("gcm_notificationType") && "gcm_silentNotification".equals(pushPayload.get("gcm_notificationType"))) {
            return true;
        }
        return false;
    }

    /**
     * Attempts to log notification impression to MoEngage.
     *
     * @param context  context of the running application
     * @param pushData received Push Payload for the notification
     */
    public void logNotificationReceived(Context context, Map<String, String> pushData) {
        Logger.v(TAG + " logNotificationReceived() : Will attempt to log notification received." + pushData);
        if (context == null || pushData == null) {
            Logger.e(TAG + " logNotificationReceived() : Either context is null or payload is null." +
                    " Cannot track notification impression.");
            return;
        }

        // Payloads from other senders are dropped after logging, so only MoEngage pushes are
        // counted as impressions.
        if (!isFromMoEngagePlatform(pushData)) {
            Logger.e(TAG + " logNotificationReceived() : Notification payload not from MoEngage.");
            return;
        }

        // Impression logging goes to the end of TaskManager's queue, unlike handlePushPayload on
        // the main thread, which queues at the front.
        TaskManager.getInstance().addTaskToQueue(new LogNotificationImpressionTask(context, pushData));
    }

    /**
     * log notification click to MoEngage platform
     *
     * @param context context of the running application
     * @param intent  intent received on notification click
     */
    public void logNotificationClick(Context context, Intent intent) {
        Logger.v(TAG + " logNotificationClick() : Will attempt to log notification clicked." + intent);
        if (context == null || intent == null) {
            Logger.e(TAG + " logNotificationClick() : Either instance Context or Intent" +
                    " is null. Cannot track notification click.");
            return;
        }

        // The platform check reads push_from from the intent extras, so the click intent must
        // carry the push payload as extras.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.e(TAG + " logNotificationClick() : Intent does not have any extras." +
                    " Cannot log notification click.");
            return;
        }

        if (!isFromMoEngagePlatform(extras)) {
            Logger.e(TAG + " logNotificationClick() : Intent does not have push payload from " +
                    "MoEngage Platform.");
            return;
        }

        // Click tracking is delegated to the current listener, so a custom listener decides how
        // the click is logged.
        getMessageListener().logNotificationClicked(context, intent);

    }

}
