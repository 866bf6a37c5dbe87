/*
 * Sends interaction data for the configured app id through DataManager as a synchronous task, then
 * signals job completion when job parameters were supplied. The one-argument constructor gives
 * null job parameters and attempt -1, so no completion is signalled.
 */
package com.moengage.core.internal.reports;

import android.content.Context;
import android.os.Build;

import com.moengage.core.Logger;
import com.moengage.core.RemoteConfig;
import com.moengage.core.SdkConfig;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.MoEJobParameters;

public class SendInteractionDataTask extends SDKTask {

    public final String TAG = "Core_SendInteractionDataTask";

    public final MoEJobParameters jobParameters;

    public final int attemptNumber;

    public SendInteractionDataTask(Context context) {
        this(context, null, -1);
    }

    public SendInteractionDataTask(Context context, MoEJobParameters jobParameters,
                                   int attemptNumber) {
        super(context);
        this.jobParameters = jobParameters;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public String getTaskTag() {
        return "SEND_INTERACTION_DATA";
    }

    @Override
    public TaskResult execute() {
        try {
            if (!RemoteConfig.getConfig().isAppEnabled) {
                // With the app disabled by remote config, nothing is sent and the job listener is
                // not called.
                return null;
            }
            Logger.v(TAG + " executing task");
            DataManager.getInstance().sendData(context, SdkConfig.getConfig().appId,
                    attemptNumber);
            // Runs only after sendData returns normally; an exception jumps to the catch and skips
            // it.
            releaseJobLockIfRequired();
            Logger.v(TAG + " : completed task");
        } catch (Exception e) {
            Logger.e(TAG + " : execute() ", e);
        }
        // Every path returns null, so callers get no TaskResult.
        return null;
    }

    private void releaseJobLockIfRequired() {
        // Requires API level 21 or higher and job parameters from the three-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && this.jobParameters != null) {
            Logger.v(TAG + " releaseJobLockIfRequired() : Trying to release job lock.");
            jobParameters.jobCompleteListener.jobComplete(jobParameters);
        }
    }
}
