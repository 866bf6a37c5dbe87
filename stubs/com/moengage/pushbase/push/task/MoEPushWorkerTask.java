/*
 * Stand-in for the MoEngage SDK's MoEPushWorkerTask (the tree holds MoEPushHelper, which queues it,
 * not the task): a push that arrived on the main thread is handed to the app's message listener
 * from the task queue.
 */
package com.moengage.pushbase.push.task;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.pushbase.MoEPushHelper;

public class MoEPushWorkerTask extends SDKTask {
    private final String action;
    private final Bundle payload;

    public MoEPushWorkerTask(Context context, String action, Bundle payload) {
        super(context);
        this.action = action;
        this.payload = payload;
    }

    @Override
    public TaskResult execute() {
        if ("SHOW_NOTIFICATION".equals(action)) {
            MoEPushHelper.getInstance().getMessageListener().onMessageReceived(context, payload);
            taskResult.setIsSuccess(true);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return action;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
