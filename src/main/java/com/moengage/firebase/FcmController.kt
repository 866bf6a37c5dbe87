/*
 * Fetches the Firebase push token and passes it to TokenHandler, retrying on failure while the app
 * is in the foreground. getPushToken first checks that push registration is enabled and the user
 * has not opted out. It then either fetches a token for the configured sender id on a TaskManager
 * task or asks FirebaseInstanceId for the instance id asynchronously. Empty tokens and errors go
 * to scheduleTokenRegistrationRetry, which runs getPushToken again after the configured interval
 * on a one-thread scheduler. Going to background shuts that scheduler down and drops pending
 * retries, while tokens passed to onNewToken skip the fetch entirely.
 */
package com.moengage.firebase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.RemoteMessage
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Logger
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEConstants
import com.moengage.core.MoEUtils
import com.moengage.core.SdkConfig
import com.moengage.core.executor.Task
import com.moengage.core.executor.TaskManager
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.firebase.listener.FirebaseEventListener
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Helps with FCM integration into the SDK. Attempts to obtain the token and then post them to
 * server to enable FCM notifications for the installed application.
 *
 *
 * In exceptional scenarios i.e if the token is not available or if there is an error fetching the
 * token information, a retry mechanism is triggered.
 *
 *
 */
internal class FcmController : AppBackgroundListener {
    private val tag = "FCM_4.1.02_FcmController"
    /**
     * Created on demand by scheduleTokenRegistrationRetry and shut down by onAppBackground; it is
     * replaced whenever it is found shut down.
     */
    private var scheduler: ScheduledExecutorService? = null

    init {
        // Registering here means the background shutdown is wired up as soon as getInstance first
        // creates the controller.
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    @Throws(IOException::class)
    private fun processPushTokenForSenderId(context: Context) {
        try {
            // Requests a token scoped to the configured sender id with the "FCM" scope, not the
            // default instance id token.
            val token = SdkConfig.getConfig().pushConfig.senderId?.let {
                FirebaseInstanceId.getInstance().getToken(
                    it, "FCM"
                )
            }
            if (MoEUtils.isEmptyString(token)) {
                Logger.e(
                    "$tag processPushTokenForSenderId() : Empty token returned. Scheduling a retry."
                )
                scheduleTokenRegistrationRetry(context)
                return
            }
            Logger.v("$tag processPushTokenForSenderId() : Token: $token")
            TokenHandler.processToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE)
        } catch (e: Exception) {
            Logger.e("$tag processPushTokenForSenderId() : ", e)
            scheduleTokenRegistrationRetry(context)
        }
    }

    /**
     * Schedules a token registration retry after the interval set in the configuration by the
     * client.
     *
     * @param context Context for performing different operations.
     * @see SdkConfig
     */
    private fun scheduleTokenRegistrationRetry(context: Context) {
        // No retry is scheduled while in background, matching onAppBackground, which stops the
        // scheduler.
        if (MoEHelper.isAppInBackground()) return

        Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")

        // Initialize scheduler.
        if (scheduler == null || scheduler!!.isShutdown) {
            scheduler = Executors.newScheduledThreadPool(1)
        }
        val retry = Runnable {
            Logger.v("$tag run() : Will try attempt to register for token.")
            getPushToken(context)
        }
        // Each retry is a single delayed call: with a tokenRetryInterval of 20 the Runnable runs
        // once after 20 seconds, and if that attempt fails it schedules the next retry itself.
        scheduler?.schedule(
            retry, SdkConfig.getConfig().pushConfig.tokenRetryInterval.toLong(), TimeUnit.SECONDS
        )
    }

    /**
     * The config flag enables registration and the repository's opt-out flag vetoes it, so
     * getPushToken and onNewToken do nothing for opted-out users.
     */
    private fun shouldRegisterForPush(context: Context): Boolean =
        (SdkConfig.getConfig().pushConfig.isFcmPushRegistrationEnabled
                && Injection.getRepository(context).isPushNotificationOptedOut().not())

    /**
     * Fetches the push token from the Firebase library. If the operation is not successful; a retry
     * mechanism is triggered based on the configuration set by the client.
     *
     * @param context context for underlying operations.
     * @see SdkConfig
     */
    fun getPushToken(context: Context) {
        try {
            Logger.v("$tag getPushToken() : Will try to register for push.")
            // Returns without scheduling a retry, so disabled or opted-out registration never
            // keeps the scheduler busy.
            if (shouldRegisterForPush(context).not()) return

            // A configured sender id takes the blocking getToken path on a background task;
            // otherwise the asynchronous instance-id task below is used.
            if (!MoEUtils.isEmptyString(SdkConfig.getConfig().pushConfig.senderId)) {
                Logger.v("$tag getPushToken() : Sender-id is set by the client, will use it for push token registration.")
                val task = object : Task() {
                    override fun execute() {
                        processPushTokenForSenderId(context)
                    }
                }
                TaskManager.getInstance().execute(task)
                return
            }
            Logger.v("$tag getPushToken() : Regular app registration.")
            val instanceId = FirebaseInstanceId.getInstance()
            // The listener runs when Firebase finishes; a failed task, an empty token and
            // exceptions inside it all fall back to a retry.
            instanceId.instanceId.addOnCompleteListener(OnCompleteListener { task: com.google.android.gms.tasks.Task<InstanceIdResult> ->
                try {
                    if (!task.isSuccessful) {
                        Logger.e(
                            "$tag onComplete() : Task<InstanceIdResult> failed. ", task.exception
                        )
                        scheduleTokenRegistrationRetry(context)
                        return@OnCompleteListener
                    }
                    val result = task.result
                    val token = result?.token
                    if (MoEUtils.isEmptyString(token)) {
                        scheduleTokenRegistrationRetry(context)
                        return@OnCompleteListener
                    }
                    TokenHandler.processToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE)
                } catch (e: Exception) {
                    Logger.e("$tag onComplete() : ", e)
                    scheduleTokenRegistrationRetry(context)
                }
            })
        } catch (e: Exception) {
            // Exceptions from the checks or from starting the Firebase task are only logged and do
            // not trigger a retry.
            Logger.e("$tag getPushToken() : ", e)
        }
    }

    /**
     * shutdownNow drops queued retries; scheduleTokenRegistrationRetry creates a fresh scheduler
     * on the next failure in foreground.
     */
    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            if (scheduler != null && !scheduler!!.isShutdown) {
                scheduler!!.shutdownNow()
            }
        } catch (e: Exception) {
            Logger.e("$tag goingToBackground() : ", e)
        }
    }

    /**
     * Handles a token delivered directly instead of fetched, applying the opt-out and blank checks
     * before handing it to TokenHandler.
     */
    internal fun onNewToken(context: Context, token: String?) {
        try {
            if (!shouldRegisterForPush(context)) {
                Logger.e("$tag onNewToken() : Ignoring token as MoEngage is not registering for push")
                return
            }
            if (token.isNullOrBlank()) {
                Logger.e("$tag onNewToken() : Generated token is empty, returning")
                return
            }
            TokenHandler.processToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE)
        } catch (e: Exception) {
            Logger.e("$tag onNewToken() : ", e)
        }
    }

    /**
     * The eventListener is called later on the main thread through a posted Runnable, while
     * nonMoEngagePushReceivedListener is called at once on the calling thread, so the second may
     * run before the first.
     */
    fun onNonMoEngagePushReceived(context: Context, message: RemoteMessage) {
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                val eventListener: FirebaseEventListener? =
                    MoEFireBaseHelper.getInstance().eventListener
                if (eventListener != null) {
                    eventListener.onNonMoEngageMessageReceived(message)
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyListeners: Exception: ", e)
            }
        })
        MoEFireBaseHelper.getInstance().nonMoEngagePushReceivedListener?.onPushReceived(
            context, message
        )
    }

    /**
     * Double-checked creation under the class lock makes concurrent first calls share one
     * controller, which also limits the background listener registration to one.
     */
    companion object {
        @Volatile
        private var instance: FcmController? = null
        fun getInstance(): FcmController {
            if (instance == null) {
                synchronized(FcmController::class.java) {
                    if (instance == null) {
                        instance = FcmController()
                    }
                }
            }
            return instance as FcmController
        }
    }
}
