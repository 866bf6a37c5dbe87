/*
 * JobService that runs the trigger background sync. onStartJob gives RttController.backgroundSync
 * the application context and a MoEJobParameters that wraps the job parameters with this service
 * as the completion listener. When the sync calls jobComplete, the job is finished using the
 * reschedule flag the parameters carry.
 */
package com.moengage.rtt.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import com.moengage.core.internal.listeners.OnJobCompleteListener;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.MoEJobParameters;

import unnamed.Checks;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class RttSyncJob extends JobService implements OnJobCompleteListener {

    private final String tag = "RTT_1.2.00_DTSyncJob";

    @Override
    public boolean onStartJob(final JobParameters params) {
        Checks.checkNotNullParameter(params, "params");
        try {
            Logger.v(tag + " onStartJob() : ");
            RttController controller = RttController.INSTANCE;
            Context applicationContext = getApplicationContext();
            Checks.checkNotNullExpression(applicationContext, "applicationContext");
            controller.backgroundSync(applicationContext,
                    new MoEJobParameters(params, this));
        } catch (Exception e) {
            Logger.e(tag + " onStartJob() : ", e);
        }
        // Returning true tells the system the work continues asynchronously until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means the system does not reschedule a job it stops early.
        return false;
    }

    @Override
    public void jobComplete(MoEJobParameters jobParameters) {
        Checks.checkNotNullParameter(jobParameters, "jobParameters");
        try {
            Logger.v(tag + " jobComplete() : Job Completed Releasing Lock.");
            // Calls jobFinished with the original JobParameters stored in the wrapper, so the
            // system can end this job.
            jobFinished(jobParameters.jobParameters, jobParameters.isRescheduleRequired);
        } catch (Exception e) {
            Logger.e(tag + " jobComplete() : ", e);
        }
    }
}
