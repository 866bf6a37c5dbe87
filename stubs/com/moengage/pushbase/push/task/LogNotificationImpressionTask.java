/*
 * Stand-in for the MoEngage SDK's LogNotificationImpressionTask (the tree holds MoEPushHelper,
 * which queues it, not the task): the impression of a received push would go to the SDK's server,
 * so it records nothing.
 */
package com.moengage.pushbase.push.task;

import android.content.Context;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

import java.util.Map;

public class LogNotificationImpressionTask extends SDKTask {

    public LogNotificationImpressionTask(Context context, Map<String, String> pushData) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "LOG_NOTIFICATION_IMPRESSION";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
