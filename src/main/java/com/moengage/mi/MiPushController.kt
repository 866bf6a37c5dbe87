/*
 * Decides whether this device should register with Mi Push and, if so, registers off the caller's
 * thread through TaskManager. The checks cover opt-out, manufacturer, a config flag and the MIUI
 * version read through reflection. Registration then happens with the app id and key from
 * SdkConfig, and only in the app's main process. Token registration can be retried later on a
 * one-thread scheduler, which is shut down when the app goes to background, through the listener
 * registered when the object is first used. Non-MoEngage Mi messages are posted to the main thread
 * and forwarded to the app's listener.
 */
package com.moengage.mi

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.moengage.core.Logger
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEUtils
import com.moengage.core.MoEngage
import com.moengage.core.RemoteConfig
import com.moengage.core.SdkConfig
import com.moengage.core.executor.Task
import com.moengage.core.executor.TaskManager
import com.moengage.core.listeners.OnAppBackgroundListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.MiPushClient

internal object MiPushController : OnAppBackgroundListener {

    private const val tag = "MiPush_2.1.00_MiPushController"

    /**
     * Created lazily by scheduleTokenRegistrationRetry and shut down in goingToBackground; a new
     * one replaces it once it is shut down.
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * Runs once, when the object is first touched, so background callbacks only arrive after some
     * member of this object has been used.
     */
    init {
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    fun initMiPushIfRequired(context: Context) {
        Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
        // The checks read repository state and system properties, so they run on a TaskManager
        // thread rather than on the caller's.
        TaskManager.getInstance().execute(object : Task {
            override fun execute() {
                if (canRegisterForPush(context)) {
                    initialiseMiPush(context)
                } else {
                    Logger.v("$tag Pre-conditions not met, cannot initialise Mi Push.")
                }
            }
        })
    }

    /**
     * All of these must hold: push not opted out, manufacturer exactly "Xiaomi", registration
     * enabled in config, and the evaluator accepting the MIUI version, which may be null, against
     * local and remote config.
     */
    private fun canRegisterForPush(context: Context): Boolean {
        if (Injection.getRepository(context).isPushNotificationOptedOut()) return false

        // Exact, case-sensitive match; any other manufacturer string ends the check with false.
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) return false

        if (!SdkConfig.getConfig().pushConfig.miPushConfig.isRegistrationEnabled) return false

        val miuiVersion = getMiUiVersion()
        Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miuiVersion")

        return (MiPushEvaluator().canEnableModule(miuiVersion, SdkConfig.getConfig(), RemoteConfig.getConfig()))
    }

    private fun initialiseMiPush(context: Context) {
        try {
            Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
            // Registration goes ahead only when this is the app's main process, where the process
            // name equals the package name; any other process returns here.
            if (!shouldInit(context)) {
                Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }
            Logger.v("$tag initialiseMiPush() : Will register for Mi Push")
            // Uses the application context; any exception from registration is logged and
            // swallowed by the catch below.
            MiPushClient.registerPush(
                context.applicationContext,
                SdkConfig.getConfig().pushConfig.miPushConfig.appId,
                SdkConfig.getConfig().pushConfig.miPushConfig.appKey
            )
        } catch (e: Exception) {
            Logger.e("$tag initialiseMiPush() : Exception: ", e)
        }
    }

    /**
     * Walks the running processes to find this pid; it returns true only if that entry's name
     * equals the package name, so a secondary process such as "pkg:remote" gets false.
     */
    private fun shouldInit(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = manager.runningAppProcesses
        val pkgName = context.packageName
        val pid = Process.myPid()
        appProcesses.forEach {
            if (it.pid == pid && pkgName == it.processName) return true
        }
        return false
    }

    internal fun getMiUiVersion(): String? {
        try {
            // Calls the hidden SystemProperties.get through reflection; a missing class or method,
            // or a non-String result, lands in the catch and yields null.
            val catLoader: ClassLoader = MiPushController.javaClass.classLoader ?: return null
            val systemProperties = catLoader.loadClass("android.os.SystemProperties")
            return systemProperties.getDeclaredMethod("get", String::class.java)
                .invoke(systemProperties, "ro.miui.ui.version.code") as String
        } catch (e: Exception) {
            Logger.e("$tag getMiUiVersion() : MiUI version not found.")
        }
        return null
    }

    internal fun notifyNonMoEngageMessage(
        context: Context,
        message: MiPushMessage,
        notifyType: NotifyType
    ) {
        // Posted to the main looper so the app listener runs on the UI thread; with no listener
        // set this does nothing, and exceptions thrown by the listener are logged.
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                when (notifyType) {
                    NotifyType.NOTIFICATION_CLICK -> {
                        MoEMiPushHelper.getInstance().getEventListener()?.onNonMoEngageNotificationClicked(
                            context,
                            message
                        )
                    }
                    NotifyType.PASS_THROUGH_MESSAGE -> {
                        MoEMiPushHelper.getInstance().getEventListener()?.onNonMoEngagePassThroughMessage(
                            context,
                            message
                        )
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyNonMoEngageMessage() : ", e)
            }
        })
    }

    /**
     * Stops pending retries when the app leaves the foreground; shutdownNow drops any registration
     * attempt that has not run yet.
     */
    override fun goingToBackground() {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            // Copied to a local so the null check and the shutdown act on the same instance.
            val currentScheduler = scheduler
            if (currentScheduler != null && !currentScheduler.isShutdown) currentScheduler.shutdownNow()
        } catch (e: Exception) {
            Logger.e("$tag goingToBackground() : ", e)
        }
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // Retries are scheduled only while the app is in the foreground, which pairs with
            // goingToBackground dropping them.
            if (!MoEngage.isAppForeground()) return
            Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")

            // Keeps a live scheduler, or creates a new single-thread one when none exists or the
            // previous one was shut down.
            scheduler.let {
                if (it != null) {
                    if (it.isShutdown) scheduler = Executors.newScheduledThreadPool(1)
                } else scheduler = Executors.newScheduledThreadPool(1)
            }
            // Runs initMiPushIfRequired once after tokenRetryInterval seconds; for example, an
            // interval of 30 gives one attempt 30 s later, and each call adds another pending
            // attempt.
            scheduler?.schedule(
                Runnable { initMiPushIfRequired(context) },
                SdkConfig.getConfig().pushConfig.tokenRetryInterval,
                TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            Logger.e("$tag scheduleTokenRegistrationRetry() : ", e)
        }
    }
}
