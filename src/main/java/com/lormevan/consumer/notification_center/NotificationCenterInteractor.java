package com.lormevan.consumer.notification_center;

import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Handler;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.base.Interactor;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DebugLogger2;
import unnamed.MoeWrapper;

/**
 * Interactor for the inbox messages and their unread and total counts.
 */
public class NotificationCenterInteractor extends Interactor {

    public CountListener listener;
    /**
     * Inbox changes reload the counts only while a listener is attached; the observer is
     * unregistered in detachListener.
     */
    public ContentObserver contentObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            if(listener != null) {
                loadCounts();
            }
        }
    };

    public void deleteAllMessages() {
        try {
            // Any failure is reported and the loop stops there, so messages deleted before it stay
            // deleted.
            List<InboxMessage> inboxMessages = MoEInboxHelper.getInstance().fetchAllMessages(AppContextHolder.INSTANCE.getContext());
            for (InboxMessage inboxMessage : inboxMessages) {
                MoEInboxHelper.getInstance().deleteMessage(AppContextHolder.INSTANCE.getContext(), inboxMessage);
            }
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
        }
    }

    public void deleteMessage(final InboxMessage message) {
        try {
            MoEInboxHelper.getInstance().deleteMessage(AppContextHolder.INSTANCE.getContext(), message);
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
        }
    }

    public String getCampaignId(final InboxMessage message) {
        return message.getCampaignId();
    }

    public final void loadCounts() {
        if(listener == null) {
            return;
        }

        // Each call starts a new task: counts are read off the main thread and delivered on it by
        // onPostExecute.
        new MessageCountTask(listener).execute();
    }

    /**
     * Attach the listener once the UI components are being rendered.
     */
    public void attachListener(final CountListener listener) {
        this.listener = listener;
        loadCounts();
    }

    /**
     * Detach the listener to avoid leak of UI components when they are finished.
     */
    public final void detachListener() {
        this.listener = null;
        AppController.getInstance().getContentResolver().unregisterContentObserver(contentObserver);
    }

    @Override
    public void stop() {
        super.stop();
        detachListener();
    }

    /**
     * Callback receiving the number of unread and total messages.
     */
    public interface CountListener {
        void onCountChanged(final int newMessages, final int totalMessages);
    }

    /**
     * Task to fetch number of unread and total messages in database.
     */
    public static class MessageCountTask extends AsyncTask<Void, Void, MessageCountTask.CountResult> {

        public final CountListener listener;

        /**
         * The listener is captured when the task is created, so detaching later does not stop a
         * running task from calling it.
         */
        public MessageCountTask(final CountListener listener) {
            this.listener = listener;
        }

        @Override
        public CountResult doInBackground(final Void... arg) {
            MoeWrapper wrapper = MoeWrapper.INSTANCE;
            int unread = wrapper.getPushHelper().getUnreadCount();
            int total = wrapper.getPushHelper().getMessageCount();
            return new CountResult(unread, total);
        }

        @Override
        public void onPostExecute(final CountResult result) {
            super.onPostExecute(result);
            // A cancelled task delivers nothing.
            if(isCancelled()) {
                return;
            }
            if(listener != null) {
                listener.onCountChanged(result.unread, result.total);
            }
        }

        /**
         * Tuple for holding unread and total values.
         */
        public static class CountResult {
            public final int unread;
            public final int total;

            public CountResult(final int unread, final int total) {
                this.unread = unread;
                this.total = total;
            }
        }
    }
}
