/*
 * Schedules and triggers the syncing of device-trigger campaigns, and queues the check that may
 * display one. A sync runs only when the stored last-sync time plus the remote sync interval has
 * passed; it then starts a network task and schedules the next background run. Background runs use
 * JobScheduler on API 21 and above, and otherwise a one-shot wake-up alarm aimed at
 * DTSyncAlarmReceiver. Display checks go to the front of the dispatcher queue.
 */
package com.moengage.addon.trigger;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEDTManager;
import com.moengage.core.MoEDispatcher;
import com.moengage.core.MoEUtils;
import com.moengage.core.RemoteConfig;
import com.moengage.core.SdkConfig;
import com.moengage.core.model.MoEJobParameters;

import org.json.JSONObject;

public class DTHandlerImpl implements MoEDTManager.DTHandler {

    public static final String TAG = "RTT_3.2.03_DTHandlerImpl";
    public static DTHandlerImpl _INSTANCE;

    /**
     * Every construction replaces the shared instance, so the most recently built handler is the
     * one getInstance returns.
     */
    public DTHandlerImpl() {
        _INSTANCE = this;
    }

    public static DTHandlerImpl getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new DTHandlerImpl();
        }
        return _INSTANCE;
    }

    /**
     * Forces a sync of device triggers.
     *
     * @param context       ApplicationContext.
     *
     */
    @Override
    public void forceSyncDeviceTriggers(Context context) {
        forceSyncDeviceTriggers(context, null);
    }

    @Override
    public void scheduleBackgroundSync(Context context) {

        Logger.v(TAG + " scheduleBackgroundSync() : scheduling background fetch");
        try {
            // When background sync is disabled in the SDK config, nothing is scheduled and no
            // earlier schedule is cancelled here.
            if (!SdkConfig.getConfig().isRealTimeTriggerBackgroundSyncEnabled)
                return;
            long jobInterval = RemoteConfig.getConfig().realTimeTriggerBackgroundSyncInterval;

            Intent intent = new Intent(context, DTSyncAlarmReceiver.class);
            intent.setAction("ACTION_SYNC_MESSAGES");

            // Request code 10002 with FLAG_UPDATE_CURRENT reuses the same pending broadcast, so
            // calling this again moves the one alarm instead of adding another.
            PendingIntent pi = PendingIntent.getBroadcast(context, 10002, intent, PendingIntent.
                    FLAG_UPDATE_CURRENT);
            AlarmManager am;
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= 21) {
                scheduleFetchJob(context, jobInterval);
            } else {
                // The alarm fires once at now plus the interval; a new alarm comes only when this
                // method is called again.
                am.set(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + jobInterval), pi);
            }
        } catch (Exception e) {
            Logger.e(TAG + "scheduleBackgroundSync() : ", e);
        }
    }

    /**
     * Works only for Android-5.0+
     *
     * @param context  ApplicationContext.
     * @param interval minimum delay before the sync job runs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleFetchJob(final Context context, final long interval) {
        ComponentName componentName = new ComponentName(context, DTSyncJob.class);
        // Scheduling with the fixed job id 99912 replaces any pending job with that id, so there
        // is at most one pending sync job.
        JobInfo.Builder builder = new JobInfo.Builder(99912, componentName);
        // deadline is a delay relative to scheduling, one hour past the minimum latency
        builder.setOverrideDeadline(interval + (60 * 60 * 1000));
        // Example: an interval of 3,600,000 ms lets the job run after one hour, and the deadline
        // forces it by two hours, on any network connection.
        builder.setMinimumLatency(interval);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (null != jobScheduler) {
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * show trigger based campaigns if required requirements are met.
     *
     * @param context     ApplicationContext.
     * @param dEventName  name of device event.
     * @param dEventPayload payload for device event.
     */
    @Override
    public void showTriggerCampaignIfPossible(Context context, String dEventName, JSONObject dEventPayload) {
        try {
            Logger.v(TAG + " showTriggerCampaignIfPossible() : trying to show trigger campaign");
            // Putting the task at the front of the queue lets the trigger check run ahead of work
            // already waiting in the dispatcher.
            MoEDispatcher.getInstance(context).addTaskToQueueBeginning(new CheckAndShowDTCampaignTask(context, dEventName, dEventPayload));
        } catch (Exception e) {
            Logger.e(TAG + " showTriggerCampaignIfPossible() : ", e);
        }
    }

    /**
     * sync device triggers if the sync interval has passed.
     *
     * @param context     ApplicationContext.
     */
    @Override
    public void syncTriggersIfRequired(Context context) {
        syncTriggersIfRequired(context, null);
    }

    /**
     * Forces a sync of device triggers.
     *
     * @param context  ApplicationContext.
     * @param params   MoEjobParameters
     */
    public void forceSyncDeviceTriggers(Context context, MoEJobParameters params) {
        try {
            Logger.v(TAG + " forceSyncDeviceTriggers() : force sync device trigger");
            MoEDispatcher dispatcher = MoEDispatcher.getInstance(context);
            DTNetworkTask networkTask;
            // The job parameters, possibly null, are handed to the network task together with the
            // sync call type.
            networkTask = new DTNetworkTask(context, DTController.NETWORK_CALL_TYPE.SYNC_API, params);
            dispatcher.startTask(networkTask);
        } catch (Exception e) {
            Logger.e(TAG + " forceSyncDeviceTriggers() : ", e);
        }
    }

    /**
     * sync device triggers if the sync interval has passed.
     *
     * @param context     ApplicationContext.
     * @param params      MoEJobParameters
     */
    public void syncTriggersIfRequired(Context context, MoEJobParameters params) {
        try {
            Logger.v(TAG + "syncTriggersIfRequired() : will sync if required");
            // Example: last sync 1,000,000, interval 3,600,000 and now 5,000,000 gives 4,600,000 <
            // 5,000,000, so a sync runs; an equal sum does not sync.
            if (ConfigurationProvider.getInstance(context).getDTLastSyncTime()
                    + RemoteConfig.getConfig().realTimeTriggerBackgroundSyncInterval
                    < MoEUtils.currentMillis()) {
                forceSyncDeviceTriggers(context, params);
                // After a sync is forced, the next background run is scheduled one interval ahead.
                scheduleBackgroundSync(context);
            } else
                Logger.v(TAG + " syncTriggersIfRequired() : DT trigger sync not required");
        } catch (Exception e) {
            Logger.e(TAG + " syncTriggersIfRequired() : ", e);
        }
    }
}
