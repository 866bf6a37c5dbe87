/*
 * Public entry point for Mi Push messages and tokens: it separates MoEngage messages from other
 * messages, hands MoEngage ones to the shared push pipeline, and accepts Mi tokens. Each message
 * method parses MiPushMessage.content as JSON, converts it with MoEUtils.jsonToBundle and tags it with the
 * source "pushAmpPlus" before handing it off; empty content or failed parsing ends the call.
 * Tokens are accepted only on Xiaomi devices where push is not opted out, after which the
 * repository records MI_PUSH as the push service. A single instance holds the optional event
 * listener that MiPushController uses for non-MoEngage messages.
 */
package com.moengage.mi

import android.content.Context
import android.content.Intent
import com.moe.pushlibrary.utils.MoEHelperUtils
import com.moengage.core.Logger
import com.moengage.core.MoEConstants
import com.moengage.core.MoEUtils
import com.moengage.core.executor.TaskManager
import com.moengage.mi.listener.MiPushEventListener
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.WriteMessageToInbox
import com.moengage.pushbase.activities.PushTracker
import org.json.JSONObject
import com.xiaomi.mipush.sdk.MiPushMessage

class MoEMiPushHelper private constructor() {

    /**
     * Read by MiPushController.notifyNonMoEngageMessage; it stays null until setEventListener is
     * called, and until then non-MoEngage messages are dropped.
     */
    private var listener: MiPushEventListener? = null

    private val tag = "MiPush_2.1.00_MoEMiPushHelper"

    companion object {
        @Volatile
        private var instance: MoEMiPushHelper? = null

        /**
         * Lazy creation with a double check, locked on the class object.
         */
        fun getInstance(): MoEMiPushHelper {
            if (instance == null) {
                synchronized(MoEMiPushHelper::class.java) {
                    if (instance == null) instance = MoEMiPushHelper()
                }
            }
            return instance as MoEMiPushHelper
        }
    }

    internal fun getEventListener(): MiPushEventListener? {
        return listener
    }

    /**
     * True only on Xiaomi devices where the MIUI version property reads back as a non-empty
     * string.
     */
    fun hasMiUi(): Boolean {
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) return false
        val miuiVersion = MiPushController.getMiUiVersion()
        return !MoEUtils.isEmptyString(miuiVersion)
    }

    // Checks whether the message content is a MoEngage payload.
    fun isFromMoEngagePlatform(message: MiPushMessage): Boolean {
        // Malformed JSON throws inside the try and is reported as false, the same as empty content
        // or a failed Bundle conversion.
        try {
            val messageContent = message.content
            if (MoEUtils.isEmptyString(messageContent)) {
                return false
            }

            val contentBundle = MoEUtils.jsonToBundle(JSONObject(messageContent)) ?: return false

            return MoEPushHelper.getInstance().isFromMoEngagePlatform(contentBundle)
        } catch (e: Exception) {
            Logger.e("$tag isFromMoEngagePlatform() : ", e)
        }
        return false
    }

    fun onNotificationClicked(context: Context, message: MiPushMessage) {
        try {
            Logger.v("$tag onNotificationClicked() : Notification clicked Payload: $message")
            val messageContent = message.content
            if (MoEUtils.isEmptyString(messageContent)) {
                Logger.e("$tag onNotificationClicked() : Cannot show message, content is empty.")
                return
            }

            // A null conversion ends the call silently, without the log used for empty content.
            val contentBundle = MoEUtils.jsonToBundle(JSONObject(messageContent)) ?: return
            val isMoEngageMessage =
                MoEPushHelper.getInstance().isFromMoEngagePlatform(contentBundle)
            // Clicks on non-MoEngage messages stop here; this method does not pass them to the
            // listener.
            if (!isMoEngageMessage) return
            Logger.v("$tag onNotificationClicked() : Processing notification click.")
            MoEUtils.dumpIntentExtras(tag, contentBundle)
            val launcherIntent = MoEHelperUtils.getLauncherActivityIntent(context)
            launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The receive time and source are written before the bundle reaches both the inbox
            // write and PushTracker, so both see the same extras.
            contentBundle.putLong("MOE_MSG_RECEIVED_TIME", MoEUtils.currentMillis())
            contentBundle.putString("moe_push_source", "pushAmpPlus")
            // The inbox write is only queued, not awaited, so it may finish after PushTracker has
            // started.
            TaskManager.getInstance().addTaskToQueue(WriteMessageToInbox(context, contentBundle))
            val newIntent = Intent(context, PushTracker::class.java)
            // Each click gets its own action, the current millis as a string, so this intent does
            // not match earlier ones.
            newIntent.action = "" + MoEUtils.currentMillis()
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            newIntent.putExtras(contentBundle)
            context.startActivity(newIntent)
        } catch (e: Exception) {
            Logger.e("$tag onNotificationClicked() : Exception: ", e)
        }
    }

    /**
     * Unlike onNotificationClicked, this does not check for a MoEngage origin; every non-empty
     * payload that converts to a Bundle goes to handlePushPayload.
     */
    fun passPushPayload(context: Context, message: MiPushMessage) {
        try {
            Logger.v("$tag passPushPayload() : Will try to show push notification.")
            val messageContent = message.content
            if (MoEUtils.isEmptyString(messageContent)) {
                Logger.e("$tag passPushPayload() : Cannot show message, content is empty.")
                return
            }
            val contentBundle = MoEUtils.jsonToBundle(JSONObject(messageContent)) ?: return
            contentBundle.putString("moe_push_source", "pushAmpPlus")
            MoEPushHelper.getInstance().handlePushPayload(context, contentBundle)
        } catch (e: Exception) {
            Logger.e("$tag passPushPayload() : ", e)
        }
    }

    /**
     * The checks run in order: empty token, then manufacturer, then opt-out; only when all pass is
     * the token processed and the push service recorded.
     */
    fun passPushToken(context: Context, pushToken: String) {
        try {
            if (MoEUtils.isEmptyString(pushToken)) {
                Logger.e("$tag passPushToken() : Either Context is null or Token is empty/null.")
                return
            }

            if ("Xiaomi" != MoEUtils.deviceManufacturer()) {
                Logger.e("$tag passPushToken() : Not a Xiaomi device, rejecting Mi token.")
                return
            }
            if (Injection.getRepository(context).isPushNotificationOptedOut()) {
                Logger.e("$tag passPushToken() : Push notification opted out rejecting token.")
                return
            }
            TokenHandler.processPushToken(
                context,
                pushToken,
                MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_APP
            )
            // Recorded only after processPushToken returns, so an exception there leaves the
            // stored push service unchanged.
            Injection.getRepository(context).setPushService("MI_PUSH")
        } catch (e: Exception) {
            Logger.e("$tag passPushToken() : ", e)
        }
    }

    /**
     * Replaces any earlier listener; this class offers no way to clear it back to null.
     */
    fun setEventListener(listener: MiPushEventListener) {
        this.listener = listener
    }
}
