/*
 * Runs a campaign sync as an SDK task. execute obtains the repository from Injection for the
 * task's context, asks it to sync campaigns, and then notifies the job's completion listener if
 * job parameters were supplied.
 */
package com.moengage.rtt.internal.repository;

import android.content.Context;

import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.MoEJobParameters;
import com.moengage.rtt.internal.Injection;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignSyncTask extends SDKTask {
    private final MoEJobParameters jobParameters;
    private final String tag = "RTT_1.2.00_CampaignSyncTask";

    public CampaignSyncTask(Context context, MoEJobParameters jobParameters) {
        Intrinsics.checkNotNullParameter(context, "context");
        super(context);
        this.jobParameters = jobParameters;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v( this.tag + " execute() : Executing Task");
            Injection injection = Injection.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            RttRepository repository = injection.getRepository$realtime_trigger_release(context);
            repository.syncCampaigns$realtime_trigger_release();
            MoEJobParameters jobParameters = this.jobParameters;
            // jobParameters may be null. The listener is called only when the sync call returns
            // without throwing.
            if (jobParameters != null) {
                jobParameters.jobCompleteListener.jobComplete(jobParameters);
            }

            Logger.v( this.tag + " execute() : Completed Task");
        } catch (Exception e) {
            // Any failure is logged and swallowed, so execute always returns the inherited
            // taskResult.
            Logger.e( this.tag + " execute() : ", e);
        }

        TaskResult taskResult = this.taskResult;
        Intrinsics.checkNotNullExpressionValue(taskResult, "taskResult");
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public String getTaskTag() {
        return "RTT_CAMPAIGN_SYNC";
    }
}
