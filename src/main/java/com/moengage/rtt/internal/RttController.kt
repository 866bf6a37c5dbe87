/*
 * Schedules and starts campaign syncs, each one a CampaignSyncTask handed to TaskManager and only
 * when remote config enables RTT. A sync starts on app open when Evaluator says one is due, from
 * syncTriggerIfRequired while the app is in background and the interval has passed, or from
 * backgroundSync. backgroundSync runs from scheduled work and then schedules the next run, forming
 * a chain. Scheduling uses JobScheduler from Lollipop and an alarm to RttReceiver below it. It
 * also happens whenever the app goes to background, because the object registers itself as a
 * background listener when first initialised.
 */
package com.moengage.rtt.internal

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.getPendingIntentBroadcast
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.rtt.internal.repository.CampaignSyncTask

object RttController : AppBackgroundListener {

    private val tag = "RTT_1.2.00_RttController"
    /**
     * Passed to Evaluator.isSyncRequired on app open; nothing in this object changes it.
     */
    internal var hasSynced = false

    /**
     * Runs once on first access to the object, so background callbacks start only after something
     * touches RttController.
     */
    init {
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    private fun scheduleFetchJob(context: Context, syncInterval: Long) {
        val jobInfo = context.getScheduleJobInfo(syncInterval)
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        Logger.v("$tag scheduleFetchJob() : Scheduling result: ${jobScheduler.schedule(jobInfo)}")
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    private fun Context.getScheduleJobInfo(backgroundSyncInterval: Long): JobInfo {
        val component = ComponentName(this, RttSyncJob::class.java)
        // With a fixed job id, each schedule call replaces a pending job with the same id instead
        // of adding another.
        val builder = JobInfo.Builder(91001, component)
        // deadline is one hour past the regular sync time
        builder.setOverrideDeadline(backgroundSyncInterval + 3600000L)
        // The job waits at least one full sync interval before it may run.
        builder.setMinimumLatency(backgroundSyncInterval)
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        // JobScheduler rejects persisted jobs without this permission, so survival across reboot
        // is requested only when it is granted.
        if (MoEUtils.hasPermission(this, "android.permission.RECEIVE_BOOT_COMPLETED")) {
            builder.setPersisted(true)
        }
        return builder.build()
    }

    private fun syncCampaigns(
        context: Context,
        taskParameters: MoEJobParameters? = null
    ) {
        if (!RConfigManager.getConfig().isRttEnabled) {
            return
        }
        TaskManager.getInstance()
            .execute(CampaignSyncTask(context, taskParameters))
    }

    /**
     * Always tries to reschedule, even when the sync was skipped; scheduleBackgroundSync applies
     * its own enable checks.
     */
    fun backgroundSync(context: Context, parameters: MoEJobParameters? = null) {
        Logger.v("$tag backgroundSync() : Will sync in background.")
        syncCampaigns(context, parameters)

        // schedule action for next sync
        scheduleBackgroundSync(context)
    }

    /**
     * Schedules the next background sync when the app goes to background.
     * @param context Context of the App.
     *
     */
    override fun onAppBackground(context: Context) {
        try {
            // schedule next sync params
            Logger.v("$tag onAppBackground() : ")
            scheduleBackgroundSync(context)
        } catch (e: Exception) {
            Logger.e("$tag onAppBackground() : ", e)
        }
    }

    private fun scheduleBackgroundSync(context: Context) {
        try {
            val config = RConfigManager.getConfig()
            // Both the remote RTT switch and the local background sync setting must be on,
            // otherwise no job or alarm is set.
            if (!config.isRttEnabled || !SdkConfig.getConfig().rtt.isBackgroundSyncEnabled()) {
                return
            }
            val backgroundSyncInterval = config.rttSyncInterval
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scheduleFetchJob(context, backgroundSyncInterval)
            } else {
                scheduleAlarmFetch(context, backgroundSyncInterval)
            }

        } catch (e: Exception) {
            Logger.e("$tag onAppBackground() : ", e)
        }
    }

    private fun scheduleAlarmFetch(context: Context, backgroundSyncInterval: Long) {
        try {
            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SYNC_MESSAGES"
            val pendingIntent =
                getPendingIntentBroadcast(context, 91002, intent)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // One-shot alarm at now plus the interval, delivered as a broadcast carrying the sync
            // action.
            alarmManager[AlarmManager.RTC_WAKEUP, MoEUtils.currentMillis() +
                    backgroundSyncInterval] = pendingIntent
        } catch (e: Exception) {
            Logger.e("$tag scheduleBackgroundSync() : ", e)
        }
    }

    /**
     * Syncs the campaigns on app open if a sync is required.
     * @param context Context of the App.
     */
    internal fun onAppOpen(context: Context) {
        if (Evaluator().isSyncRequired(
                hasSynced,
                Injection.getRepository(context).lastSyncTime, MoEUtils.currentMillis()
            )
        ) {
            syncCampaigns(context)
        }
    }

    /**
     * Clears the stored data on logout.
     * @param context Context of the App.
     *
     */
    internal fun onLogout(context: Context) {
        Logger.v("$tag onLogout() : ")
        Injection.getRepository(context).clearData()
    }

    /**
     * Syncs the campaigns when the app is in background and the sync interval has passed.
     * @param context Context of the App.
     */
    fun syncTriggerIfRequired(context: Context) {
        Logger.v("$tag syncTriggerIfRequired() : Will sync trigger if required.")
        if (MoEngage.isAppForeground()) {
            // no need to sync the app is in foreground
            return
        }
        val lastSyncTime = Injection.getRepository(context).lastSyncTime
        val syncInterval = RConfigManager.getConfig().rttSyncInterval
        // Example: last sync at 1000, interval 3600000 and now 3700000 give 3601000 < 3700000, so
        // a sync runs; with a stored last sync time of 0 the check passes once now exceeds the
        // interval.
        if (lastSyncTime + syncInterval < MoEUtils.currentMillis()) {
            syncCampaigns(context)
        }
    }
}
