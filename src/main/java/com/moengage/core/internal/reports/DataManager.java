/*
 * Coordinates batching and sending of data to the server and schedules later syncs. Batching is
 * queued as a BatchDataTask that then starts sending, while batchData and sendData refuse to run
 * on the main thread and hand the work to ReportsBatchHelper and DataSyncHelper. Later syncs use
 * JobScheduler with DataSyncJob on Lollipop and above and AlarmManager with MoEAlarmReceiver below
 * it. Each kind of sync has its own fixed id, so scheduling it again replaces the earlier request.
 * Failed sends come back through scheduleImmediateRetry, which carries the next attempt number in
 * the job extras.
 */
package com.moengage.core.internal.reports;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.PersistableBundle;

import com.moengage.core.DataSyncJob;
import com.moengage.core.Logger;
import com.moengage.core.MoEAlarmReceiver;
import com.moengage.core.MoEUtils;
import com.moengage.core.MoEngage;
import com.moengage.core.RemoteConfig;
import com.moengage.core.SdkConfig;
import com.moengage.core.executor.TaskManager;
import com.moengage.core.internal.analytics.AnalyticsHelper;
import com.moengage.core.model.MoEJobParameters;

/**
 * @exclude Manages data batching and sync to MoEngage server
 */
public class DataManager {

    /**
     * Passed to getBatchedData as the number of batches read from storage per pass.
     */
    public static final int BATCH_SIZE = 100;

    /**
     * Each kind of sync has a distinct job id and alarm id; sharing one would let one kind of
     * schedule overwrite another.
     */
    public static final int BACKGROUND_DATA_SYNC_JOB_ID = 90003;
    public static final int BACKGROUND_DATA_SYNC_ALARM_ID = 90004;

    public static final int APP_CLOSE_DATA_SYNC_JOB_ID = 90001;
    public static final int APP_CLOSE_DATA_SYNC_ALARM_ID = 90002;

    public static final int IMMEDIATE_RETRY_DATA_SYNC_ALARM_ID = 90006;
    public static final int IMMEDIATE_RETRY_DATA_SYNC_JOB_ID = 90005;

    public static final String TAG = "Core_DataManager";

    public static volatile DataManager instance;
    public final ReportsBatchHelper batchHelper = new ReportsBatchHelper();
    public final DataSyncHelper dataSyncHelper = new DataSyncHelper();
    public static String ACTION_DATA_SENDING = "MOE_ACTION_DATA_SENDING";
    public static String ATTEMPT_NUMBER = "attempt_number";
    /**
     * Attempt numbers passed along the sync and retry chain; only RETRY_ONE and RETRY_TWO lead to
     * a further retry.
     */
    public static final int NO_RETRY = -1;
    public static final int RETRY_ONE = 1;
    public static final int RETRY_TWO = 2;

    /**
     * These intervals are in seconds, except MAX_TEST_DEVICE_TIME, which is in minutes.
     */
    public static int APP_CLOSE_SYNC_INTERVAL = 3;
    public static int INTERVAL_RETRY_ONE = 60;//1 min
    public static int INTERVAL_RETRY_TWO = 180;//3 min
    /**
     * Multiplier that turns a job's minimum latency into its override deadline.
     */
    public static final int EXPONENTIAL_COUNTER_LATENCY_RETRY = 2;
    public static int MAX_TEST_DEVICE_TIME = 60;

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues batch-then-send with the caller's attempt number and job parameters, then schedules
     * the next background sync if that is enabled, so background syncs keep chaining.
     */
    public void backgroundSync(Context context, int attemptNumber, MoEJobParameters jobParameters) {
        Logger.v(TAG + " backgroundSync() : ");
        queueBatchingDataTask(context, jobParameters, attemptNumber);
        scheduleBackgroundSyncIfRequired(context);
    }

    public void batchAndSyncData(Context context) {
        Logger.v(TAG + " batchAndSyncData() : Will batch and sync data");
        // In the foreground a failed send is not retried (NO_RETRY); in the background it starts
        // the retry chain at RETRY_ONE.
        queueBatchingDataTask(context, null,
                MoEngage.isAppForeground() ? NO_RETRY : RETRY_ONE);

    }

    public void batchData(Context context) {
        // Called on the main thread, this returns without batching; BatchDataTask is the
        // worker-thread path that reaches it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.v(TAG + " batchData() : Cannot process this request on MAIN THREAD.");
            return;
        }
        Logger.v(TAG + " batchData() : Will batch data points.");
        batchHelper.createAndSaveBatches(context, AnalyticsHelper.getInstance(context)
                .getSession());
    }

    public void sendData(Context context, String appId, int attemptNumber) {

        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.v(TAG + " sendData() : Cannot process this request on MAIN THREAD.");
            return;
        }
        // The server endpoint is built from the app id, so an empty one stops the send before
        // anything is read.
        if (MoEUtils.isEmptyString(appId)) {
            Logger.e(TAG + " sendData() : App-id is empty cannot send data");
            return;
        }

        Logger.v(TAG + " sendData() : Will send data to server.");

        dataSyncHelper.syncData(context, appId, attemptNumber);
    }

    private void queueBatchingDataTask(Context context, MoEJobParameters jobParameters,
                                       int attemptNumber) {
        Logger.v(TAG + " queueBatchingDataTask() : Will queue batching data task.");
        TaskManager.getInstance().addTaskToQueue(new
                BatchDataTask(context, true, jobParameters, attemptNumber));
    }

    @SuppressLint("NewApi")
    public void scheduleDataSending(Context context) {
        // Schedules the app-close sync APP_CLOSE_SYNC_INTERVAL seconds (3) ahead, starting at
        // RETRY_ONE on the job path, then the background sync; exceptions from either are logged,
        // not thrown.
        if (context == null) {
            Logger.e(TAG + "scheduleDataSending() : context is null");
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scheduleDataSendingJob(context, APP_CLOSE_DATA_SYNC_JOB_ID,
                        APP_CLOSE_SYNC_INTERVAL, RETRY_ONE);
            } else {
                scheduleDataSendingAlarm(context, APP_CLOSE_DATA_SYNC_ALARM_ID,
                        APP_CLOSE_SYNC_INTERVAL);
            }

            scheduleBackgroundSyncIfRequired(context);
        } catch (Exception e) {
            Logger.e(TAG + "scheduleDataSending() :  Exception: ", e);
        }
    }

    private void scheduleBackgroundSyncIfRequired(Context context) {
        if (!SdkConfig.getConfig().isBackgroundSyncEnabled) {
            return;
        }

        // dataSyncRetryInterval is divided by 1000 to get seconds, e.g. 3600000 becomes a
        // 3600-second latency.
        long delay = RemoteConfig.getConfig().dataSyncRetryInterval / 1000;
        Logger.v(TAG + " scheduleBackgroundSyncIfRequired() : Will schedule background sync.");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scheduleDataSendingJob(context, BACKGROUND_DATA_SYNC_JOB_ID, delay, RETRY_ONE);
        } else {
            scheduleDataSendingAlarm(context, BACKGROUND_DATA_SYNC_ALARM_ID, delay);
        }

        Logger.v(TAG + " scheduleBackgroundSyncIfRequired() : Background sync scheduled.");
    }

    @SuppressLint("NewApi")
    /**
     * @param context       Android Context passed from jobScheduler or alarmReceiver
     * @param delaySency Delay in seconds after which the retry job executes
     * @param attemptNumber  The current task attemptNumber
     */
    public void scheduleImmediateRetry(Context context, int delaySency, int attemptNumber) {
        // Both retry steps share one id, so a new retry replaces any retry still pending.
        Logger.v(TAG + " scheduleImmediateRetry() : Scheduling immediate retry, delay: "
                + delaySency);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            scheduleDataSendingJob(context, IMMEDIATE_RETRY_DATA_SYNC_JOB_ID,
                    (long) delaySency, attemptNumber);

        } else {
            // The alarm path takes no attempt number, so the retry step is not carried on devices
            // below Lollipop.
            scheduleDataSendingAlarm(context, IMMEDIATE_RETRY_DATA_SYNC_ALARM_ID,
                    (long) delaySency);
        }
    }

    @SuppressLint("ShortAlarm")
    private void scheduleDataSendingAlarm(Context context, int alarmId, long
            interval) {
        Logger.v(TAG + " scheduleDataSending() alarmId: " + alarmId + " interval: " + interval);
        Intent alarmIntent = new Intent(context, MoEAlarmReceiver.class);
        // The alarm id is the PendingIntent request code; with FLAG_UPDATE_CURRENT the same id
        // gives the same PendingIntent, so set() replaces an earlier alarm with that id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without the system service nothing is scheduled and no error is reported.
        if (alarmManager == null) {
            return;
        }
        // The trigger time is absolute wall-clock time, now in seconds plus the interval,
        // converted to millis; RTC_WAKEUP wakes the device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, MoEUtils.secondsToMillis
                (MoEUtils.currentSeconds() + (long) interval), pendingIntent);
    }

    /**
     * This api schedule the data sending job
     *
     * @param context       Android Context how ever context should be an Application Context
     * @param jobId         Job id for the job
     * @param interval      Time after which the job should start i.e latency time
     * @param attemptNumber The current task attemptNumber
     */
    @SuppressLint("NewApi")
    private void scheduleDataSendingJob(Context context, int jobId, long interval,
                                        int attemptNumber) {
        Logger.v(TAG + " scheduleDataSendingJob() JobId: " + jobId + " interval: " + interval);
        ComponentName serviceComponent = new ComponentName(context, DataSyncJob.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        // The job waits at least interval seconds and must run by twice that, on any network; e.g.
        // interval 60 gives a latency of 60000 ms and a deadline of 120000 ms.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(MoEUtils.secondsToMillis(interval * EXPONENTIAL_COUNTER_LATENCY_RETRY))
                .setMinimumLatency(MoEUtils.secondsToMillis(interval));

        PersistableBundle bundle = new PersistableBundle();
        // The extras are the only place the attempt number is kept until the job runs.
        bundle.putInt(ATTEMPT_NUMBER, attemptNumber);
        builder.setExtras(bundle);

        JobScheduler jobScheduler = (JobScheduler) context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (null == jobScheduler) {
            return;
        }

        // Scheduling with an id already in use replaces that pending job.
        jobScheduler.schedule(builder.build());
    }
}
