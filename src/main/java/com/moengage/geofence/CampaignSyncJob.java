/*
 * JobService that syncs geofence campaigns through LocationController and finishes the job when
 * the controller reports back. onStartJob passes itself inside MoEJobParameters as the completion
 * listener, so jobComplete is the callback that releases the job.
 */
package com.moengage.geofence;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.moengage.core.Logger;
import com.moengage.core.listeners.OnJobCompleteListener;
import com.moengage.core.model.MoEJobParameters;

/**
 * {@link android.app.job.JobService} for Geofence campaign sync.
 */

public class CampaignSyncJob extends JobService implements OnJobCompleteListener {
    public static final String TAG = "Geofence_CampaignSyncJob";

    @Override
    public void jobComplete(MoEJobParameters moEJobParameters) {
        try {
            Logger.v(TAG+" jobCompleted() : Job completed. Releasing lock.");
            jobFinished(moEJobParameters.jobParameters, moEJobParameters.isRescheduleRequired);
        } catch (Exception e) {
            Logger.e(TAG+" jobCompleted() : Exception: ", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.v(TAG + " onStartJob() : Will try to sync campaigns.");
        LocationController.getInstance(getApplicationContext()).syncFencesAndScheduleFetch(new MoEJobParameters(params, this));
        // Returning true keeps the job running after onStartJob returns; it ends only when
        // jobComplete calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job that the system stops is not rescheduled.
        return false;
    }
}
