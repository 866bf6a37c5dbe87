/*
 * Obtains an FCM push token and passes it to TokenHandler, retrying failed or empty fetches on a
 * one-thread scheduler while the app is in the foreground. getPushToken is the entry point. It
 * checks config and opt-out through shouldRegisterForPush, then fetches either with the configured
 * sender id on a TaskManager worker or through the default Firebase call with a completion
 * listener. Every failure path calls scheduleTokenRegistrationRetry, whose delayed job calls
 * getPushToken again, so attempts repeat until a token arrives or the app goes to background.
 * Being an AppBackgroundListener lets onAppBackground shut the scheduler down, cancelling pending
 * retries.
 */
package com.moengage.firebase.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.MoEConstants
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.listener.FirebaseEventListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class FcmController private constructor() : AppBackgroundListener {
    /**
     * Null until the first retry is scheduled; created by scheduleTokenRegistrationRetry and
     * recreated there after onAppBackground shuts it down.
     */
    private var scheduler: ScheduledExecutorService? = null
    private val tag: String = "FCM_5.1.01_FcmController"

    init {
        // Registering in the constructor means the single instance gets background callbacks from
        // its first getInstance call onward.
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    companion object {
        @Volatile
        private var instance: FcmController? = null
        fun getInstance(): FcmController {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both reached the lock from building two controllers, each registering
            // its own background listener.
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

    private fun processPushTokenForSenderId(context: Context) {
        try {
            val senderId = SdkConfig.getConfig().push.fcm.senderId
            // The call is made only for a non-null senderId; a null id leaves token null, which
            // the empty check below treats like an empty token.
            val token =
                senderId?.let {
                    FirebaseInstanceId.getInstance().getToken(
                        it,
                        "FCM"
                    )
                }

            // A null or empty result is not handed to TokenHandler; it only schedules another
            // attempt.
            if (MoEUtils.isEmptyString(token)) {
                // we may have received an empty token
                Logger.v("$tag processPushTokenForSenderId() : Empty token returned. Scheduling a retry.")
                scheduleTokenRegistrationRetry(context)
                return
            }

            Logger.v("$tag processPushTokenForSenderId() : Token: $token")
            val registeredBy: String = MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE
            TokenHandler.processToken(context, token, registeredBy)
        } catch (exception: Exception) {

            // Any exception from the fetch also schedules a retry, so nothing is thrown back to
            // the TaskManager worker.
            Logger.e("$tag processPushTokenForSenderId() : ", exception)
            scheduleTokenRegistrationRetry(context)
        }
    }

    private fun scheduleTokenRegistrationRetry(context: Context) {
        // Retries happen only while the app is in the foreground; a failure in background is
        // dropped, and the next attempt has to come from another getPushToken or onNewToken call.
        if (!MoEngage.isAppForeground()) {
            return
        }

        Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
        // A shut-down executor rejects new tasks, so after onAppBackground has called shutdownNow
        // a fresh one-thread pool replaces it; a live executor is reused.
        scheduler?.let { scheduledExecutorService ->
            if (scheduledExecutorService.isShutdown) {
                scheduler = Executors.newScheduledThreadPool(1)
            }

        } ?: run {
            scheduler = Executors.newScheduledThreadPool(1)
        }

        // The retry re-enters getPushToken, so the config and opt-out checks run again before
        // every attempt.
        val runnable = Runnable {
            Logger.v("$tag run() : Will try attempt to register for token.")
            getPushToken(context)
        }

        // The delay is tokenRetryInterval read in seconds, e.g. a value of 20 runs the retry 20
        // seconds after the failure.
        scheduler?.schedule(
            runnable,
            SdkConfig.getConfig().push.tokenRetryInterval,
            TimeUnit.SECONDS
        )
    }

    /**
     * Shared gate for getPushToken and onNewToken: false when FCM registration is disabled in
     * SdkConfig or the repository reports the user opted out of push.
     */
    private fun shouldRegisterForPush(context: Context): Boolean {
        //check for configuration
        if (!SdkConfig.getConfig().push.fcm.isRegistrationEnabled) {
            return false
        }
        if (Injection.getRepository(context).isPushNotificationOptedOut) {
            return false
        }

        return true
    }

    fun getPushToken(context: Context) {
        try {
            Logger.v("$tag getPushToken() : Will try to register for push.")
            //check if can register for push
            if (!shouldRegisterForPush(context)) {
                return
            }
            //check if sender id is set by the client
            if (!MoEUtils.isEmptyString(SdkConfig.getConfig().push.fcm.senderId)) {
                Logger.v("$tag getPushToken() : Sender-id is set by the client, will use it for push token registration.")
                TaskManager.getInstance().execute(object : Work {
                    override fun doWork() {
                        processPushTokenForSenderId(context)
                    }
                })
                return
            }
            Logger.v("$tag getPushToken() : Regular app registration.")
            //sender id is empty, use the default Firebase registration
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The task result is treated as the token; an unsuccessful task or an empty result
            // both lead to a retry.
            firebaseMessaging.getToken().addOnCompleteListener(OnCompleteListener { task ->
                try {
                    if (!task.isSuccessful) {
                        Logger.e(
                            "$tag onComplete() : Task<InstanceIdResult> failed. ",
                            task.exception
                        )
                        scheduleTokenRegistrationRetry(context)
                        return@OnCompleteListener
                    }

                    val token = task.result
                    if (MoEUtils.isEmptyString(token)) {
                        scheduleTokenRegistrationRetry(context)
                        return@OnCompleteListener
                    }

                    val registeredBy: String = MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE
                    TokenHandler.processToken(context, token, registeredBy)
                } catch (exception: Exception) {

                    Logger.e("$tag onComplete() : ", exception)
                    scheduleTokenRegistrationRetry(context)
                }
            })

        } catch (exception: Exception) {
            // Exceptions caught here happen before the listener is attached and are only logged,
            // with no retry scheduled.
            Logger.e("$tag getPushToken() : ", exception)
        }
    }

    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            // Nothing to stop when no retry was ever scheduled or the scheduler is already shut
            // down.
            if (scheduler == null || scheduler?.isShutdown == true) {
                return
            }

            // shutdownNow discards delayed retries that have not started yet.
            scheduler?.shutdownNow()
        } catch (exception: Exception) {
            Logger.e("$tag goingToBackground() : ", exception)
        }
    }

    /**
     * Receives a token supplied from outside the fetch path; unlike getPushToken, a blank token is
     * ignored without scheduling a retry.
     */
    internal fun onNewToken(context: Context, token: String?) {
        try {
            if (!shouldRegisterForPush(context)) {
                Logger.v("$tag onNewToken() : Ignoring token as MoEngage is not registering for push")
                return
            }
            if (token.isNullOrBlank()) {
                Logger.v("$tag onNewToken() : Generated token is empty, returning")
                return
            }


            val registeredBy: String

            registeredBy = MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE
            TokenHandler.processToken(context, token, registeredBy)
        } catch (exception: Exception) {
            Logger.e("$tag onNewToken() : ", exception)
        }
    }


    /**
     * if this is not a MoEngage push, notify the user if user wants to listen for such events.
     */
    fun onNonMoEngagePushReceived(context: Context, message: RemoteMessage) {
        // Listeners run on the main thread, and each call has its own try so one throwing listener
        // does not stop the rest.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                try {
                    val listeners: MutableSet<FirebaseEventListener> =
                        MoEFireBaseHelper.getInstance().eventListener
                    for (firebaseEventListener in listeners) {
                        try {
                            firebaseEventListener.onNonMoEngageMessageReceived(message)
                        } catch (e: Exception) {
                            Logger.e("$tag onNonMoEngagePushReceived() : ", e)
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("$tag onNonMoEngagePushReceived() : ", e)
                }
            }
        })
    }
}
