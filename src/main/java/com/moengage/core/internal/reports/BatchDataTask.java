/*
 * Runs as a synchronous task that has DataManager turn stored data points into batches and then
 * resets the event counter to zero. When asked to sync, it then starts a SendInteractionDataTask
 * with the same job parameters and attempt number. Any exception is logged and the task still
 * returns its taskResult.
 */
package com.moengage.core.internal.reports;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskManager;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.internal.events.MoEEventManager;
import com.moengage.core.model.MoEJobParameters;

/**
 * This task will be used to batch data points.
 *
 * @exclude
 */
public class BatchDataTask extends SDKTask {

    public static final String TAG = "Core_BatchDataTask";
    public boolean shouldSyncData = false;
    public MoEJobParameters jobParameters;
    public int attemptNumber;

    public BatchDataTask(Context context) {
        // Batches only: no sync, no job parameters, and attempt number -1, which equals
        // DataManager.NO_RETRY.
        this(context, false, null, -1);
    }

    public BatchDataTask(Context context, boolean shouldSyncData, MoEJobParameters jobParameters,
                         int attemptNumber) {
        super(context);
        this.shouldSyncData = shouldSyncData;
        this.jobParameters = jobParameters;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public String getTaskTag() {
        return "BATCH_DATA";
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : executing task.");
            DataManager.getInstance().batchData(context);

            // The reset comes after batching, so if batchData throws, the counter is left as it
            // was.
            MoEEventManager.getInstance(context).setEventCounter(0);

            // Sending is started only after batching has finished, so it works on the batches just
            // saved.
            if (shouldSyncData) {
                TaskManager.getInstance().startTask(new SendInteractionDataTask(context,
                        jobParameters, attemptNumber));
            }
            Logger.v(TAG + " execute() : Completed task.");
        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }
        return taskResult;
    }
}
