/*
 * Coordinates server syncs of push campaigns. Background syncs come from a scheduled job on API 21
 * and above, or from an alarm below it; each run fetches and then schedules the next run.
 * Foreground syncs are throttled by the last sync time. The fetch is handed to
 * PushAmpServerSyncTask on TaskManager. fetchAndShowCampaigns asks the repository for campaigns,
 * records success in hasSynced and passes each campaign map to the push helper for display. All
 * scheduling is gated by shouldSync, which checks opt-out and the remote config flags.
 */
package com.moengage.pushamp.internal;

import static com.moengage.pushamp.internal.PushAmpConstants.ACTION_SYNC_MESSAGES;
import static com.moengage.pushamp.internal.PushAmpConstants.MAX_OVERRIDE_DELAY;
import static com.moengage.pushamp.internal.PushAmpConstants.MINIMUM_SYNC_DELAY;
import static com.moengage.pushamp.internal.PushAmpConstants.MODULE_TAG;
import static com.moengage.pushamp.internal.PushAmpConstants.PUSH_AMP_SYNC_ALARM_ID;
import static com.moengage.pushamp.internal.PushAmpConstants.PUSH_AMP_SYNC_JOB_ID;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.RemoteConfig;
import com.moengage.core.executor.TaskManager;
import com.moengage.core.model.MoEJobParameters;
import com.moengage.push.PushManager;
import com.moengage.pushamp.internal.repository.PushAmpRepository;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncRequest;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncResponse;
import com.moengage.pushamp.internal.repository.remote.PushAmpServerSyncTask;
import com.moengage.pushbase.MoEPushHelper;

import java.util.List;
import java.util.Map;

/**
 * Controller for Push Amp.
 */
public class PushAmpController {

    public static final String TAG = MODULE_TAG + "PushAmpController";

    public final PushAmpRepository repository;
    /**
     * Set only by fetchAndShowCampaigns, from the latest response. While it is false, foreground
     * syncs skip the time throttle. It lives as long as this controller, which InjectionUtils
     * keeps for the whole process.
     */
    public boolean hasSynced = false;

    public PushAmpController(PushAmpRepository repository) {
        this.repository = repository;
    }

    /**
     * Fetches campaigns from the server and displays them if any.
     *
     * @param context    context
     * @param foreground boolean to specify whether this is a forground call or not
     * @param ptl        moejobparameters
     */
    private void fetchCampaignsFromServer(Context context, boolean foreground, MoEJobParameters ptl) {
        // Runs asynchronously. The job parameters travel with the task so a job-driven sync can
        // report back to its job. They are null for alarm-driven and foreground syncs.
        TaskManager.getInstance()
                .startTask(new PushAmpServerSyncTask(context, foreground, ptl));
    }

    /**
     * Schedules a server sync using an alarm.
     *
     * @param ctx   context
     * @param delay delay after which the sync should take place.
     */
    private void scheduleSyncAlarm(Context ctx, long delay) {
        Logger.v(TAG + " scheduleSyncAlarm() : Scheduling sync alarm");
        Intent pushAmpIntent = new Intent(ctx, PushAmpAlarmReceiver.class);
        pushAmpIntent.setAction(ACTION_SYNC_MESSAGES);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so setting the
        // alarm again replaces the earlier alarm instead of queuing a second sync.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, PUSH_AMP_SYNC_ALARM_ID, pushAmpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes a wall-clock time and can wake the device. For example, a delay of
        // 900000 ms fires 15 minutes from now.
        if (alarmManager != null)
            alarmManager.set(AlarmManager.RTC_WAKEUP, MoEUtils.currentMillis() + delay, pendingIntent);
    }

    /**
     * Schedules a server sync using a lollipop Job
     *
     * @param ctx   context
     * @param delay delay after which the sync should take place.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleSyncJob(Context ctx, long delay) {
        Logger.v(TAG + " scheduleSyncJob() : scheduling sync job");
        ComponentName serviceComponent = new ComponentName(ctx, PushAmpSyncJob.class);
        JobInfo.Builder builder = new JobInfo.Builder(PUSH_AMP_SYNC_JOB_ID, serviceComponent);
        // the override deadline is a delay from now, not an absolute time
        builder.setOverrideDeadline(delay + MAX_OVERRIDE_DELAY);
        // Example: a delay of 900000 ms gives a window from 15 to 75 minutes. Once the deadline
        // passes, the job runs even without a network.
        builder.setMinimumLatency(delay);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // The system rejects a persisted job from an app that lacks this permission, so
        // persistence is requested only when the permission is held. Without it, the job does not
        // survive a reboot.
        if (MoEHelperUtils.hasPermission(ctx, "android.permission.RECEIVE_BOOT_COMPLETED"))
            builder.setPersisted(true);
        JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) jobScheduler.schedule(builder.build());
    }

    /**
     * syncs campaigns in background and schedules another sync.
     *
     * @param context context
     * @param ptl     moejobparameters
     */
    public void backgroundSyncAndSchedule(final Context context, final MoEJobParameters ptl) {
        // The fetch starts asynchronously, so the next sync is scheduled straight away rather than
        // after the result arrives. scheduleServerSync still applies shouldSync, so a disabled app
        // stops the chain.
        fetchCampaignsFromServer(context, false, ptl);
        scheduleServerSync(context);
    }

    /**
     * Fetches campaigns from server and shows/drops the push depending on the success/failure.
     *
     * @param context context
     */
    public void fetchAndShowCampaigns(Context context, PushAmpSyncRequest request) {
        // Runs synchronously on the caller's thread. A failed response sets hasSynced to false,
        // which makes the next foreground sync skip the time check.
        PushAmpSyncResponse pushAmpSyncResponse = repository.fetchCampaignsFromServer(request);
        this.hasSynced = pushAmpSyncResponse.isSuccessful;
        if (hasSynced && pushAmpSyncResponse.campaignList != null) {
            showPush(context, pushAmpSyncResponse.campaignList);
        }
    }

    /**
     * Schedules a server sync depending on the SDK version.
     *
     * @param context
     */
    public void scheduleServerSync(Context context) {
        Logger.v(TAG + " scheduleServerSync() : Will schedule server sync.");
        // When syncing is disabled nothing is scheduled. Since each run schedules the next, this
        // ends the periodic chain until scheduleServerSync is called again.
        if (!shouldSync())
            return;

        // API 21 is the first level with JobScheduler; older devices fall back to an alarm.
        if (Build.VERSION.SDK_INT >= 21) {
            scheduleSyncJob(context, repository.getMinimumSyncDelay());
        } else {
            scheduleSyncAlarm(context, repository.getMinimumSyncDelay());
        }
    }

    /**
     * Returns whether sync is enabled or not
     *
     * @return true if sdk is enabled, push amp is enabled and push notifications are not opted out.
     */
    public boolean shouldSync() {
        // The checks run in this order and stop at the first failure, so only one reason is
        // logged. Opt-out is checked before the remote config is read.
        if (repository.isPushNotificationOptedOut()) {
            Logger.e(TAG + " shouldSync() : Push notifications are opted out, disabling push-amp.");
            return false;
        }
        RemoteConfig remoteConfig = repository.getRemoteConfig();
        if (!remoteConfig.isAppEnabled) {
            Logger.e(TAG + " shouldSync() : App is disabled, disabling push-amp.");
            return false;
        }
        if (!remoteConfig.isPushAmpEnabled) {
            Logger.e(TAG + " shouldSync() : Push amp is disabled.");
            return false;
        }

        return true;
    }

    /**
     * Shows push for the given campaign list.
     *
     * @param context      android context
     * @param campaignList list of push campaigns from push amp sync.
     */
    public void showPush(final Context context, List<Map<String, String>> campaignList) {
        Logger.v(TAG + " showPush() : Push Amp synced. Will try to show messages.");
        // A null list returns here; an empty list simply loops zero times.
        if (campaignList == null) {
            Logger.v(TAG + " showPush(): No push messages to be shown");
            return;
        }

        // Without a token handler loaded by PushManager, the campaigns are dropped and nothing is
        // displayed.
        if (PushManager.getInstance().getPushHandler() == null) {
            Logger.e(TAG + " showPush() : Cannot show push, push module not found");
            return;
        }
        for (Map<String, String> campaign : campaignList) {
            // Each campaign map is handed over as a push payload, one at a time, in list order.
            MoEPushHelper.getInstance().handlePushPayload(context, campaign);
        }
    }

    /**
     * Syncs on app foreground.
     * Verifies when was the last sync.
     * SYNCS if it haven't synced from this instance or is greater than minimum delay.
     *
     * @param context android context
     */
    public void syncOnAppForeground(Context context) {
        Logger.v(TAG + " syncOnAppForeground() : App came to foreground. Will try to fetch push-amp messages if required.");
        // Throttling applies only after a successful sync by this controller. Example: with the
        // last sync at t ms, foreground syncs are skipped while now is below t + 900000; at
        // exactly t + 900000 a fetch starts. After a failed sync, or when none has run yet, the
        // fetch always starts.
        if (hasSynced) {
            if (repository.getLastSyncTime() + MINIMUM_SYNC_DELAY > MoEUtils.currentMillis()) {
                Logger.d(TAG + " syncOnAppForeground() : Push Amp API had synced recently, will not sync again.");
                return;
            }
        }
        Logger.v(TAG + " syncOnAppForeground() : Fetching campaigns from Push-Amp.");
        // The foreground flag is true and no job parameters are passed, because no job is waiting
        // on this fetch.
        fetchCampaignsFromServer(context, true, null);
    }
}
