/*
 * Stand-in for the MoEngage SDK's DataTrackingOptOutTask (the tree holds MoEngage, which queues it,
 * not the task): once tracking is opted out the SDK drops the data it kept for upload; the
 * stand-in tracker keeps none, so there is nothing to drop.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

public class DataTrackingOptOutTask extends SDKTask {

    public DataTrackingOptOutTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        taskResult.setIsSuccess(true);
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "DATA_TRACKING_OPT_OUT";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
