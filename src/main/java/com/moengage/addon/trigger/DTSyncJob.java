/*
 * Scheduled job that asks DTHandlerImpl to sync triggers, passing itself as the completion
 * listener inside MoEJobParameters. onStartJob returns true, so the system treats the job as
 * running until jobComplete calls jobFinished. The reschedule flag is taken from the same
 * parameters. onStopJob returns false, which asks the system not to reschedule a job it stopped.
 */
package com.moengage.addon.trigger;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.moengage.core.Logger;
import com.moengage.core.listeners.OnJobCompleteListener;
import com.moengage.core.model.MoEJobParameters;

/**
 * Job to sync new campaigns and campaign factors.
 */
public class DTSyncJob extends JobService implements OnJobCompleteListener {

    public static final String TAG = "RTT_3.2.03_DTSyncJob";

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            Logger.v(TAG + " onStartJob() : ");
            DTHandlerImpl.getInstance().syncTriggersIfRequired(getApplicationContext(), new MoEJobParameters(params, this));
        } catch (Exception e) {
            Logger.v(TAG + " onStartJob() : ");
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void jobComplete(MoEJobParameters jobParameters) {
        try {
            Logger.v(TAG + " jobCompleted() : Job completed. Releasing lock.");
            jobFinished(jobParameters.jobParameters, jobParameters.isRescheduleRequired);
        } catch (Exception e) {
            Logger.e(TAG + " jobCompleted() : Exception: ", e);
        }
    }
}
