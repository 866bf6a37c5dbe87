/*
 * Runs the SDK's background data sync as a scheduled job. onStartJob hands the application
 * context, the attempt number from the job extras (-1 when absent) and a MoEJobParameters wrapping
 * the job with this service as completion listener to DataSyncManager. When that sync calls
 * jobComplete, the job is released through jobFinished, passing on whether it should be
 * rescheduled. Any exception in either step is logged and not rethrown.
 */
package com.moengage.core;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.moengage.core.internal.data.reports.DataSyncManager;
import com.moengage.core.internal.listeners.OnJobCompleteListener;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.MoEJobParameters;

/**
 * Job service implementation for data sync
 * Only available for Lollipop and higher
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DataSyncJob extends JobService implements OnJobCompleteListener {

    private static final String TAG = "Core_" + "DataSyncJob";

    @Override
    public void jobComplete(MoEJobParameters moeJobParameter) {
        try {
            Logger.v(TAG + " jobCompleted() : Job completed. Releasing lock.");
            // jobFinished must be called for every started job, otherwise the system keeps the job
            // active; the reschedule flag is decided by whoever built the parameters.
            jobFinished(moeJobParameter.jobParameters, moeJobParameter.isRescheduleRequired);
        } catch (Exception e) {
            Logger.e(TAG + " jobCompleted() : Exception: ", e);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        try {
            Logger.v(TAG + " onStartJob() : ");
            // The attempt number defaults to -1 when the extras carry none, the same default
            // MoEWorker uses.
            DataSyncManager.getInstance().backgroundSync(getApplicationContext(), jobParameters.getExtras().getInt(DataSyncManager.ATTEMPT_NUMBER, -1),
                    new MoEJobParameters(jobParameters, this));
        } catch (Exception e) {
            Logger.e(TAG + " onStartJob() : ", e);
        }

        // Answers the question: "Is there still work going on?"
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Answers the question: "Should this job be retried?".
        return false;
    }
}
