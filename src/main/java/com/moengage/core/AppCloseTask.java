/*
 * Asynchronous SDK task, tagged "APP_CLOSE", that forwards the app-close event to the dispatcher
 * for the given context.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;

public class AppCloseTask extends SDKTask {

    public static final String TAG = "Core_AppCloseTask";

    public AppCloseTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : Executing.");
            MoEDispatcher.getInstance(context).onAppClose();
            Logger.v(TAG + " execute() : Completed.");
        } catch (Exception e) {
            Logger.e(TAG + " execute() : Exception: ", e);
        }
        // Failures are only logged; the inherited result is returned either way.
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public String getTaskTag() {
        return "APP_CLOSE";
    }
}
