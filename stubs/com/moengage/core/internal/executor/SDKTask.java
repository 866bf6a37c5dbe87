/*
 * Stand-in for the MoEngage SDK's SDKTask of its internal executor (the tree holds the tasks, not
 * their base): a task with the context it runs in and the result that it fills in and returns.
 */
package com.moengage.core.internal.executor;

import android.content.Context;

public abstract class SDKTask {
    protected final Context context;
    protected final TaskResult taskResult = new TaskResult();

    public SDKTask(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract TaskResult execute();

    public abstract String getTaskTag();

    public abstract boolean isSynchronous();
}
