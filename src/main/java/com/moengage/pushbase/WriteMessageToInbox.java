/*
 * Background task that writes a push payload into the inbox and then records the click against it.
 * execute() does the add first and the click update second. Any exception from either step is
 * logged and swallowed, and the inherited taskResult is returned unchanged. The task reports
 * itself as asynchronous and is tagged with WRITE_TO_INBOX_TASK_TAG.
 */
package com.moengage.pushbase;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.Logger;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.pushbase.push.MoEngageNotificationUtils;

/**
 * Writes the push message to the inbox and updates its click state
 * in the background thread.
 */

public class WriteMessageToInbox extends SDKTask {

    public static final String TAG = PushConstants.MODULE_TAG + "WriteMessageToInbox";

    public Bundle pushPayload;

    public WriteMessageToInbox(Context context, Bundle pushPayload) {
        super(context);
        this.pushPayload = pushPayload;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : Will try to write the message to inbox");
            MoEngageNotificationUtils.addNotificationToInboxIfRequired(context, pushPayload);
            // Runs only after the add step returns normally. If the add throws, the click update
            // is skipped.
            MoEngageNotificationUtils.updateClickToInbox(context, pushPayload);
        } catch (Exception e) {
            Logger.e(TAG + " execute() : Exception: ", e);
        }
        // taskResult comes from SDKTask and is not modified here, so success and failure return
        // the same object.
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public String getTaskTag() {
        return PushConstants.WRITE_TO_INBOX_TASK_TAG;
    }
}
