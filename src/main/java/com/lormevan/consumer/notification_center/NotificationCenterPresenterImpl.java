package com.lormevan.consumer.notification_center;

import android.content.Intent;

import com.moengage.inbox.core.model.InboxMessage;
import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.oyowidget.model.ImageTextInfoConfig;


import unnamed.AuthCallback;
import unnamed.NotificationCenterView;
import unnamed.ConfigCopier;
import unnamed.DateUtils;
import unnamed.DebugLogger2;
import unnamed.DisposableObserver2;
import unnamed.GcmNotificationData;
import unnamed.InboxView;
import unnamed.LiveEvent;
import unnamed.MoeWrapper;
import unnamed.NotificationAnalytics;
import unnamed.NotificationCenterPresenter;
import unnamed.ResourceUtils;
import io.reactivex.disposables.Disposable;
import unnamed.UnreadState;

/**
 * Presenter for the notification center: turns inbox messages into display configs, forwards
 * unread and total counts to subscribers, and records analytics for opens, clicks and clears.
 */
public class NotificationCenterPresenterImpl extends BasePresenter implements InboxView {

    public final NotificationCenterView view;
    public final NotificationCenterPresenter inbox;
    public final NotificationAnalytics analytics;
    public final NotificationCenterInteractor messageInteractor;
    public final LiveEvent<UnreadState> unreadStateSubject = new LiveEvent<>();
    public boolean started;
    public int currentTab;
    public boolean showEmptyState = true;
    /**
     * Called with fresh counts after attachListener and on every later inbox change until the
     * interactor is stopped.
     */
    public final NotificationCenterInteractor.CountListener unreadCountListener =
            new NotificationCenterInteractor.CountListener() {
                @Override
                public void onCountChanged(int unread, int total) {
                    // The page-open event fires only on the first count after start(); later count
                    // changes only post a new state.
                    if (started) {
                        started = false;
                        analytics.trackPageOpened(unread, total);
                    }
                    // The flag is whether any message exists at all, so it stays true when every
                    // message is read.
                    UnreadState state = new UnreadState(
                            ResourceUtils.getString(R.string.new_notifications, String.valueOf(unread)),
                            total > 0);
                    unreadStateSubject.post(state);
                }
            };

    public NotificationCenterPresenterImpl(final NotificationCenterView view, NotificationCenterPresenter inbox,
            final NotificationCenterInteractor interactor) {
        this.view = view;
        this.inbox = inbox;
        messageInteractor = interactor;
        analytics = new NotificationAnalytics();
    }

    @Override
    public ImageTextInfoConfig getImageTextInfo(final InboxMessage message) {
        // Without a message or payload there is nothing to show, so this is reported and null is
        // returned.
        if (message == null || message.getPayload() == null) {
            DebugLogger2.reportThrowable(
                    new IllegalStateException("MoEngage Notification Promotion message can not be null."));
            return null;
        }

        final String json = message.getPayload().toString();
        final GcmNotificationData data = ConfigCopier.fromJson(json, GcmNotificationData.class);
        if (data == null) {
            DebugLogger2.reportThrowable(new IllegalStateException("MoEngage Notification data can not be null."));
            return null;
        }

        // The received time is parsed with this pattern and then reformatted for display.
        final long moeDate = DateUtils.parseAndShiftOffset(message.getReceivedTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
        final String dateStr = DateUtils.formatDayTime(moeDate);

        final ImageTextInfoConfig config = new ImageTextInfoConfig();
        config.setDateTime(dateStr);
        config.setImageUrl(data.getImageUrl());
        config.setTitle(data.getTitle());
        config.setMessage(data.getAlert());
        config.setSubMessage(data.getSubtext());
        config.setCtaText(data.getCtaText());
        // Clicked messages get the read background, and unclicked ones stay white.
        if (message.isClicked()) {
            config.setBgColor(ResourceUtils.getColor(R.color.notification_read_bg_color));
        } else {
            config.setBgColor(ResourceUtils.getColor(R.color.white));
        }

        return config;
    }

    @Override
    public void onMessageDismissed(final InboxMessage message) {
        final String campaignId = messageInteractor.getCampaignId(message);
        analytics.trackNotificationCleared(campaignId, message.isClicked());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        inbox.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void clearMessages() {
        // Clearing runs behind login: success recreates the screen, failure closes it, and
        // cancelling leaves it as it is.
        inbox.startLoginInterceptor(userListener);
    }

    @Override
    public void removeMessageAt(int index) {
        currentTab = index;
        // The empty state shows only for an empty inbox; any message keeps the list.
        if (showEmptyState && index == 0) {
            view.showEmpty();
        } else {
            view.showList();
        }
    }

    @Override
    public void deleteMessage(final InboxMessage message) {
        messageInteractor.deleteMessage(message);
    }

    @Override
    public void clearAllMessages() {
        messageInteractor.deleteAllMessages();
        analytics.trackClearAll();
    }

    /**
     * The message is marked clicked before the inbox handles it.
     */
    public final void removeMessage(final InboxMessage message) {
        trackMessageView(message);
        inbox.handleInboxMessage(message);
    }

    public final void trackMessageView(final InboxMessage message) {
        // Only unclicked messages are marked, so reopening a message does not mark it again.
        if (!message.isClicked()) {
            message.getId();
            MoeWrapper.INSTANCE.getPushHelper().markMessageClicked(message);
        }
    }

    @Override
    public void start() {
        // Set before attaching, because attaching starts a count load whose first result must see
        // this flag.
        started = true;
        messageInteractor.attachListener(unreadCountListener);
    }

    @Override
    public void stop() {
        // Stopping the interactor detaches the count listener, so no counts arrive after this.
        super.stop();
        messageInteractor.stop();
    }

    @Override
    public void markRead(final InboxMessage message) {
        // markRead and dismissMessage differ only in the analytics event they send.
        removeMessage(message);

        final String campaignId = messageInteractor.getCampaignId(message);
        analytics.trackNotificationClicked(campaignId);
    }

    @Override
    public Disposable subscribeToUpdates(final DisposableObserver2<UnreadState> observer) {
        return unreadStateSubject.subscribeWith(observer);
    }

    public final AuthCallback userListener = new AuthCallback() {

        @Override
        public void onLoginSuccess(final User user) {
            inbox.recreateActivity();
        }

        @Override
        public void onLoginClosed() {
            inbox.finish();
        }

        @Override
        public void onLoginInProgress() {
            // noop
        }
    };

    @Override
    public void dismissMessage(final InboxMessage message) {
        removeMessage(message);

        final String campaignId = messageInteractor.getCampaignId(message);
        analytics.trackCtaClicked(campaignId);
    }
}
