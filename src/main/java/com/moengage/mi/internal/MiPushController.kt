/*
 * Decides whether this device should register with Xiaomi's push service, and registers off the
 * calling thread. It retries registration on a one-thread scheduler while the app is in the
 * foreground. It also relays pushes meant for other senders to listeners on the main thread.
 * initMiPushIfRequired runs canRegisterForPush and then initialiseMiPush on a TaskManager worker.
 * scheduleTokenRegistrationRetry calls that same entry point after a delay. The scheduler is
 * shared state: it is created on demand and shut down when the app goes to background.
 */
package com.moengage.mi.internal

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.mi.MoEMiPushHelper
import com.moengage.mi.listener.MiPushEventListener
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object MiPushController : AppBackgroundListener {

    private const val tag = "MiPush_4.0.1_MiPushController"

    private var scheduler: ScheduledExecutorService? = null

    /**
     * Runs on first access to this object, so the background listener is registered before any
     * retry can be scheduled.
     */
    init {
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    /**
     * Checks run in order and stop at the first failure: opt-out flag, manufacturer string
     * matching "Xiaomi" exactly, local registration flag, then the evaluator with the MIUI version
     * and the remote flag.
     */
    private fun canRegisterForPush(context: Context): Boolean {
        if (Injection.getRepository(context).isPushNotificationOptedOut) return false
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) {
            return false
        }
        if (!SdkConfig.getConfig().push.miPush.isRegistrationEnabled) return false
        val miUiVersion: String? = getMiUiVersion()
        Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miUiVersion")
        return MiPushEvaluator().canEnableModule(
            miUiVersion,
            SdkConfig.getConfig(),
            RConfigManager.getConfig().isMiPushEnabled
        )
    }

    private fun initialiseMiPush(context: Context) {
        try {
            Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
            // shouldInit is true only in the process whose name equals the package name, so other
            // app processes skip registration.
            if (!shouldInit(context)) {
                Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }
            Logger.v("$tag initialiseMiPush() : Will register for Mi Push")
            MiPushClient.registerPush(
                context.applicationContext,
                SdkConfig.getConfig().push.miPush.appId,
                SdkConfig.getConfig().push.miPush.appKey
            )
        } catch (e: Exception) {
            Logger.e("$tag initialiseMiPush() : Exception: ", e)
        }
    }

    private fun shouldInit(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = context.packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    @SuppressLint("PrivateApi")
    internal fun getMiUiVersion(): String? {
        try {
            val classLoader: ClassLoader? = MiPushController::class.java.classLoader
            classLoader?.let {
                val systemProperties = it.loadClass("android.os.SystemProperties")
                val method = systemProperties.getDeclaredMethod("get", String::class.java)
                return method.invoke(systemProperties, "ro.miui.ui.version.code") as String
            }
            return null
        } catch (e: Exception) {
            Logger.e("$tag getMiUiVersion() : MiUI version not found.")
            return null
        }
    }

    fun initMiPushIfRequired(context: Context) {
        Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
        // Each call queues separate work, so repeated calls repeat the checks and may register
        // again.
        TaskManager.getInstance().execute(Work {
            if (canRegisterForPush(context)) {
                initialiseMiPush(context)
            } else {
                Logger.v("$tag Pre-conditions not met, cannot initialise Mi Push.")
            }
        })
    }

    internal fun notifyNonMoEngageMessage(context: Context, message: MiPushMessage, notifyType: NotifyType) {
        // Listeners are always called on the main thread. Other notify types are ignored.
        Handler(Looper.getMainLooper()).post {
            try {
                when (notifyType) {
                    NotifyType.NOTIFICATION_CLICK -> {
                        for (listener: MiPushEventListener in MoEMiPushHelper.getInstance().eventListener) {
                            // A separate try for each listener lets the rest still run when one
                            // throws.
                            try {
                                listener.onNonMoEngageNotificationClicked(context, message)
                            } catch (e: Exception) {
                                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }

                    NotifyType.PASS_THROUGH_MESSAGE -> {
                        for (listener: MiPushEventListener in MoEMiPushHelper.getInstance().eventListener) {
                            try {
                                listener.onNonMoEngagePassThroughMessage(context, message)
                            } catch (e: Exception) {
                                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
            }
        }
    }

    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            // Nothing happens when no scheduler exists or it is already shut down.
            if (scheduler == null || (scheduler?.isShutdown == true)) {
                return
            }
            // shutdownNow drops pending retries, so none fire while backgrounded. The next retry
            // call builds a new pool.
            scheduler?.shutdownNow()
        } catch (e: Exception) {
            Logger.e("$tag goingToBackground() : ", e)
        }
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // Retries are scheduled only while the app is in the foreground.
            if (!MoEngage.isAppForeground()) return
            Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
            if (scheduler == null || (scheduler?.isShutdown == true)) {
                scheduler = Executors.newScheduledThreadPool(1)
            }
            // The delay is tokenRetryInterval in seconds; for example, 20 runs
            // initMiPushIfRequired 20 s later. Each call adds another pending task rather than
            // replacing earlier ones.
            scheduler?.schedule(
                Runnable { initMiPushIfRequired(context) },
                SdkConfig.getConfig().push.tokenRetryInterval,
                TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            Logger.e("$tag scheduleTokenRegistrationRetry() : ", e)
        }
    }
}
