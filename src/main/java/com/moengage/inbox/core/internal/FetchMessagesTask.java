/*
 * Loads inbox messages on a worker task and hands them to a listener on the main thread. execute()
 * reads either all messages or only those carrying msgTag through the shared repository from
 * Injection. It then posts the list to the main Looper so the listener runs on the UI thread. Any
 * exception is logged, success is not set, and the listener is not called.
 */
package com.moengage.inbox.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public final class FetchMessagesTask extends SDKTask {
    private final String tag;
    private final String msgTag;
    private final OnMessagesAvailableListener listener;

    public FetchMessagesTask(Context context, String msgTag,
                             OnMessagesAvailableListener listener) {
        super(context);
        this.msgTag = msgTag;
        this.listener = listener;
        tag = "InboxCore_1.0.00_FetchMessagesTask";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(tag + " execute() : Executing");
            List<InboxMessage> messages;
            // An empty tag means no filter is applied; otherwise only rows whose msg_tag equals
            // msgTag are returned.
            if (MoEUtils.isEmptyString(msgTag)) {
                messages = Injection.INSTANCE.getRepository(context, SdkConfig.getConfig())
                        .fetchAllMessages();
            } else {
                messages = Injection.INSTANCE.getRepository(context, SdkConfig.getConfig())
                        .fetchMessagesByTag(msgTag);
            }
            // The listener runs later on the main thread, possibly after execute() has already
            // returned its result.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessagesAvailable(messages);
                }
            });
            // Success is set once the post is queued, not after the listener has run.
            taskResult.setIsSuccess(true);
            Logger.v(tag + " execute() : Completed");
        } catch (Exception e) {
            Logger.e(tag + " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public String getTaskTag() {
        return "INBOX_FETCH_MESSAGES";
    }
}
