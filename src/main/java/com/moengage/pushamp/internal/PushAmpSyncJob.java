/*
 * Job service that JobScheduler runs for the sync on API 21 and above. onStartJob starts a
 * background sync and schedules the next job. It passes itself inside MoEJobParameters so the sync
 * can report through jobComplete. jobComplete then releases the job with the reschedule flag it
 * receives.
 */
package com.moengage.pushamp.internal;

import static com.moengage.pushamp.internal.PushAmpConstants.MODULE_TAG;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.moengage.core.Logger;
import com.moengage.core.listeners.OnJobCompleteListener;
import com.moengage.core.model.MoEJobParameters;

/**
 * Service registered for syncing the push amp data with the server.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PushAmpSyncJob extends JobService implements OnJobCompleteListener {

    public static final String TAG = MODULE_TAG + "PushAmpSyncJob";

    @Override
    public void jobComplete(MoEJobParameters ptl) {
        try {
            Logger.v(TAG + " jobCompleted() : Job completed. Releasing lock.");
            // jobFinished needs the system's JobParameters, so ptl must carry the params given to
            // onStartJob. A null ptl throws here, and the exception is only logged.
            jobFinished(ptl.jobParameters, ptl.isRescheduleRequired);
        } catch (Exception e) {
            Logger.e(TAG + " jobCompleted() : Exception: ", e);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            Logger.v(TAG + " onStartJob() : Sync job triggered will try to fetch messages from server.");
            //sync from server.
            InjectionUtils.getInstance()
                    .getController(getApplicationContext())
                    .backgroundSyncAndSchedule(getApplicationContext(), new MoEJobParameters(params, this));
            return true;
        } catch (Exception e) {
            // If starting the sync throws, the error is logged without the exception, and the
            // method still returns normally.
            Logger.e(TAG + " onStartJob() : ");
        }
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        //Returning false so the job is not rescheduled.
        return false;
    }
}
