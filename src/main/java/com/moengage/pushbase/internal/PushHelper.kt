/*
 * Sets up the two notification channels that this push module uses. It also routes incoming push
 * payloads, given as a Bundle or a string map, either into a queued task or straight to the
 * message listener, depending on the calling thread. Inbox writes are always queued on TaskManager
 * instead of running on the caller. One shared instance comes from getInstance.
 */
package com.moengage.pushbase.internal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.task.MoEPushWorkerTask

class PushHelper {

    private val tag = "PushBase_5.3.00_PushHelper"

    /**
     * Creates a channel that vibrates and keeps its sound, then a rich-content channel that is
     * silent and does not vibrate. Any failure is logged, not thrown.
     */
    fun createMoEngageChannels(context: Context) {
        try {
            Logger.v("$tag createMoEngageChannels() : ")
            createChannelIfRequired(context, "moe_default_channel",
                    "General", true, false)
            createChannelIfRequired(context, "moe_rich_content",
                    "Rich Notification", false, true)
        } catch (e: Exception) {
            Logger.e("$tag createMoEngageChannels() : ", e)
        }
    }

    /**
     * Create notification channel if required.
     * This is safe to call multiple times, channel will be created only once.
     *
     * @param context application context
     * @param channelId the channel id
     * @param channelName the channel name
     * @param vibrate whether notifications on the channel vibrate
     * @param silent whether the channel plays no sound
     */
    fun createChannelIfRequired(context: Context, channelId: String, channelName: String,
                                vibrate: Boolean, silent: Boolean) {
        // Notification channels exist only from Android 8.0 (API 26), so older devices need
        // nothing here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // An existing channel is left untouched, so repeated calls do not change it.
        if (MoEngageNotificationUtils.isNotificationChannelExists(context, channelId)) {
            return
        }
        val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableVibration(vibrate)
        // A null sound and null attributes make the channel silent; otherwise the default sound
        // stays.
        if (silent) {
            channel.setSound(null, null)
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun handlePushPayload(context: Context, pushPayload: Bundle) {
        try {
            // On the main thread the payload is wrapped in a SHOW_NOTIFICATION task and submitted
            // to TaskManager, not handled inline. From any other thread the message listener
            // receives it directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                TaskManager.getInstance().submit(MoEPushWorkerTask(context,
                        "SHOW_NOTIFICATION", pushPayload))
            } else {
                MoEPushHelper.getInstance().messageListener.onMessageReceived(context, pushPayload)
            }
        } catch (e: Exception) {
            Logger.e("$tag handlePushPayload() : ", e)
        }
    }

    fun writeMessageToInbox(context: Context, pushPayload: Bundle) {
        try {
            // The outer catch covers failures while queuing the work; the inner catch covers
            // failures while the queued work runs.
            TaskManager.getInstance().execute(object : Work {
                override fun doWork() {
                    try {
                        Logger.v("$tag writeMessageToInbox() : Writing message to inbox.")
                        // The message is added to the inbox before its click is recorded there.
                        MoEngageNotificationUtils.addNotificationToInboxIfRequired(context, pushPayload)
                        MoEngageNotificationUtils.updateClickToInbox(context, pushPayload)
                    } catch (e: Exception) {
                        Logger.e("$tag writeMessageToInbox() : ", e)
                    }
                }
            })
        } catch (exception: Exception) {
            Logger.e("$tag writeMessageToInbox() : ", exception)
        }
    }

    fun handlePushPayload(context: Context, pushPayload: Map<String, String>) {
        try {
            // If the map cannot be converted, the result is null and the method returns without
            // handling anything.
            val bundle = MoEUtils.convertMapToBundle(pushPayload) ?: return

            handlePushPayload(context, bundle)
        } catch (e: Exception) {
            Logger.e("$tag handlePushPayload() : ", e)
        }
    }

    companion object {
        @Volatile
        private var instance: PushHelper? = null

        @JvmStatic
        fun getInstance(): PushHelper {
            // The instance is created lazily. The null check is repeated inside the lock so that
            // two threads racing here do not both create one.
            if (instance == null) {
                synchronized(PushHelper::class.java) {
                    if (instance == null) {
                        instance = PushHelper()
                    }
                }
            }
            return instance as PushHelper
        }
    }
}
