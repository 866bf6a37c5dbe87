/*
 * Public entry point for inbox messages, reached through a lazily created singleton. Reads such as
 * fetching messages or the un-clicked count run on the calling thread against the repository from
 * Injection, while deleting a message or marking it clicked is queued on TaskManager as background
 * work. The Async variants hand their work to TaskManager and report through a listener. Null
 * arguments are rejected before each try block and throw to the caller, whereas failures inside
 * are logged and turned into an empty list, zero, an empty string or false.
 */
package com.moengage.inbox.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.executor.Work;
import com.moengage.core.internal.logger.Logger;
import com.moengage.inbox.core.internal.FetchMessagesTask;
import com.moengage.inbox.core.internal.Injection;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.listener.UnClickedCountListener;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is entry point for all publicly exposed modules api's.
 */
public final class MoEInboxHelper {

    /**
     * Holder of getInstance; the static getInstance below simply delegates to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static volatile MoEInboxHelper instance = null;
    private final String tag = "InboxCore_1.0.00_MoEInboxHelper";

    private MoEInboxHelper() {
    }

    /**
     * Deletes an {@link InboxMessage} from the MoEngage Inbox
     *
     * @param context      Android context
     * @param inboxMessage {@link InboxMessage} model object received from the
     *                     {@link OnMessagesAvailableListener} callback.
     */
    public void deleteMessage(final Context context, final InboxMessage inboxMessage) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");

        try {

            Logger.v(tag + " deleteMessage() : " + inboxMessage);

            // short circuit if id == -1
            if (inboxMessage.getId() == -1L) {
                // Messages with id -1 are skipped without queuing any work or logging an error.
                return;
            }

            // The deletion runs later on a TaskManager thread; an exception there is outside this
            // try block and is not caught by it.
            TaskManager.Companion.getInstance().execute(new Work() {
                @Override
                public void doWork() {

                    Injection.INSTANCE
                            .getRepository(context, SdkConfig.getConfig())
                            .deleteMessage(inboxMessage);

                }
            });

        } catch (Exception e) {
            Logger.e(tag + " deleteMessage() : ", e);
        }

    }


    /**
     * Gives all details of the valid campaigns in MoEngageInbox.
     *
     * @param context Android context
     * @return Campaign details of all valid campaigns available in the
     * MoEngage Inbox.
     */
    public List<InboxMessage> fetchAllMessages(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Runs on the calling thread, so a main-thread caller waits for the repository read.
            return Injection.INSTANCE
                    .getRepository(context, SdkConfig.getConfig())
                    .fetchAllMessages();
        } catch (Exception e) {
            Logger.e(tag + " fetchAllMessages() : ", e);
            // Any failure returns an empty list, so callers cannot tell an error from an empty
            // inbox.
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Gives callback on {@link OnMessagesAvailableListener} with list of all available
     * {@link InboxMessage} in MoEngageInbox.
     *
     * @param context  Android context
     * @param listener {@link OnMessagesAvailableListener}
     */
    public void fetchAllMessagesAsync(Context context, OnMessagesAvailableListener listener) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        try {
            // Uses the same task as the by-tag variant, differing only in the tag argument; submit
            // returns at once, and the task holds the listener to report its results.
            FetchMessagesTask fetchMessage = new FetchMessagesTask(context, "", listener);
            TaskManager.Companion.getInstance().submit(fetchMessage);
        } catch (Exception e) {
            Logger.e(tag + " getAllMessages() : ", e);
        }
    }

    /**
     * Fetches list of {@link InboxMessage} for the given tag.
     *
     * @param context Android context
     * @param msgTag  Tag to fetch messages.
     * @return Campaign details of tagged valid campaigns available in the MoEngage Inbox.
     */
    public List<InboxMessage> fetchMessagesByTag(Context context, String msgTag) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msgTag, "msgTag");

        try {
            // The same synchronous path as fetchAllMessages, filtered by msgTag.
            return Injection.INSTANCE
                    .getRepository(context, SdkConfig.getConfig())
                    .fetchMessagesByTag(msgTag);
        } catch (Exception e) {
            Logger.e(tag + " fetchAllMessages() : ", e);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Gives callback on {@link OnMessagesAvailableListener} with list of
     * {@link InboxMessage} matching the given tag.
     *
     * @param context  Android context
     * @param msgTag   Tag to fetch messages.
     * @param listener {@link OnMessagesAvailableListener}
     */
    public void fetchMessagesByTagAsync(final Context context, final String msgTag,
                                           final OnMessagesAvailableListener listener) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msgTag, "msgTag");
        Intrinsics.checkNotNullParameter(listener, "listener");

        try {
            FetchMessagesTask fetchInboxMessageByTagTask = new FetchMessagesTask(context,
                    msgTag, listener);
            TaskManager.Companion.getInstance().submit(fetchInboxMessageByTagTask);
        } catch (final Exception e) {
            Logger.e(tag + " fetchMessagesByTagAsync() : ", e);
        }
    }

    /**
     * Fetches the coupon code associated with the {@link InboxMessage} payload.
     *
     * @param inboxMessage {@link InboxMessage} for which the coupon code is to be fetched.
     * @return Coupon code associated with the notification
     */
    public String getCouponCode(InboxMessage inboxMessage) {
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");
        try {
            // optString falls back to the given default when the key is absent, so a message
            // without a coupon yields the same value as the catch branch.
            String couponString = inboxMessage.getPayload().optString(
                    "gcm_coupon_code", "");
            return couponString;
        } catch (Exception e) {
            Logger.e(tag + " getCouponCode() : ", e);
            return "";
        }
    }


    /**
     * Fetches the total count of un-clicked message count
     *
     * @param context android context
     * @return count of unClicked message
     */
    public long getUnClickedMessagesCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stays 0 when the lookup throws, so 0 also stands for a failed read.
        long unClickedMessages = 0L;
        try {
            Logger.v(tag + " getUnreadMessageCount() : ");
            unClickedMessages = Injection.INSTANCE
                    .getRepository(context, SdkConfig.getConfig())
                    .getUnClickedMessageCount();
        } catch (Exception e) {
            Logger.e(tag + " getUnreadMessageCount() : ", e);
        }
        return unClickedMessages;
    }

    /**
     * Callback for un-clicked messages count
     *
     * @param context  android context
     * @param listener {@link UnClickedCountListener} returns count of unClicked messages
     */
    public void getUnClickedMessagesCountAsync(final Context context, final UnClickedCountListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        try {
            Logger.v(tag + " getUnClickedMessagesCountAsync() : ");

            // The count is read on a TaskManager thread and delivered to the listener on the main
            // thread through a Handler on the main Looper. Since getUnClickedMessagesCount
            // swallows its own errors, the listener is still called, with 0, when the read fails.
            TaskManager.Companion.getInstance().executeRunnable(new Runnable() {
                @Override
                public void run() {
                    // Calls the synchronous method, so its logging and error handling apply here
                    // too.
                    final long unClickedMessagesCount = getUnClickedMessagesCount(context);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCountAvailable(unClickedMessagesCount);
                        }
                    });
                }
            });
        } catch (final Exception e) {
            Logger.e(tag + " getUnreadMessageCount() : ", e);
        }
    }

    /**
     * To check if an {@link InboxMessage} has a coupon code associated with it in the payload or
     * not.
     *
     * @param inboxMessage The {@link InboxMessage} object for which the validation is to be
     *                     performed.
     * @return True if the given {@link InboxMessage} has a coupon code associated with it else
     * false.
     */
    public boolean hasCouponCode(InboxMessage inboxMessage) {
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");
        try {
            // Checks only that the key exists, whatever its value, unlike getCouponCode, which
            // reads the value.
            return inboxMessage.getPayload()
                    .has("gcm_coupon_code");
        } catch (Exception e) {
            Logger.e(tag + " hasCouponCode() : ", e);
            return false;
        }
    }

    /**
     * This method should be called to mark {@link InboxMessage} as clicked in the MoEngage Inbox.
     *
     * @param context      Android context
     * @param inboxMessage Android {@link InboxMessage}
     */
    public void trackMessageClicked(final Context context,
                                    final InboxMessage inboxMessage) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");

        try {
            Logger.v(tag + " markMessageClicked() : " + inboxMessage);

            // short circuit if id == -1
            if (inboxMessage.getId() == -1L) {
                // The same guard as deleteMessage: id -1 ends the call before any work is queued,
                // so no click event is sent either.
                return;
            }

            TaskManager.Companion.getInstance().execute(new Work() {
                @Override
                public void doWork() {

                    // The stored message is marked clicked before the event is tracked; if the
                    // repository call throws, the event is never sent.
                    Injection.INSTANCE
                            .getRepository(context, SdkConfig.getConfig())
                            .markMessageClicked(inboxMessage);

                    // send event
                    Properties properties = new Properties();
                    // The event carries the message's campaign id and a source of inbox, and it is
                    // tracked as NOTIFICATION_CLICKED_MOE through MoEHelper.
                    properties.addAttribute("gcm_campaign_id", inboxMessage.getCampaignId());
                    properties.addAttribute("source", "inbox");

                    MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE",
                            properties.getPayload().build());
                }
            });

        } catch (Exception e) {
            Logger.e(tag + " markMessageClicked() : ", e);
        }
    }

    /**
     * Static shortcut for Java callers that returns the same instance as Companion.getInstance().
     */
    public static MoEInboxHelper getInstance() {
        return Companion.getInstance();
    }


    /**
     * @suppress
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates new instance of the MoEInboxHelper if not already created and returns the
         * singleton instance of the same.
         *
         * @return singleton instance of MoEInboxHelper
         */
        public MoEInboxHelper getInstance() {
            // Double-checked locking: the unlocked check avoids synchronizing once the instance
            // exists, and the second check inside the lock keeps two racing threads from each
            // creating one.
            if (instance == null) {
                synchronized (MoEInboxHelper.class) {
                    if (instance == null) {
                        // The private constructor is reachable only here, so this is the only
                        // place an instance is made.
                        instance = new MoEInboxHelper();
                    }
                }
            }

            return instance;
        }
    }


}
