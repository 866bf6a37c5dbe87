/*
 * Screen that lists inbox messages and lets the user swipe single messages away or clear them all.
 * The Activity is the view. All data changes go to a NotificationCenterPresenterImpl that wraps a
 * NotificationCenterPresenter and a NotificationCenterInteractor, and the InboxAdapter is built on
 * that presenter. The adapter is registered globally with MoEInboxUiHelper and unregistered in
 * onDestroy. Count text and clear-button visibility change either from UnreadState events or
 * directly after a local delete or clear.
 */
package com.lormevan.consumer.notification_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;

import unnamed.DisposableObserver2;
import unnamed.FontManager;
import unnamed.InboxAdapter;
import unnamed.InboxView;
import unnamed.NotificationCenterPresenter;
import unnamed.NotificationCenterView;
import unnamed.OyoSnackbar;
import unnamed.ResourceUtils;
import unnamed.SwipeHelper;
import unnamed.UnreadState;
import unnamed.UserSession;

public class NotificationCenterActivity extends BaseActivity implements NotificationCenterView, View.OnClickListener {
    public View mainContentLayout;
    public OyoTextView newCountView;
    public LinearLayout footer;
    public OyoTextView clearButton;
    public TextView emptyView;
    /**
     * Read during field initialization, before onCreate, so ResourceUtils must be usable by the
     * time the Activity is constructed.
     */
    public final int screenPadding = ResourceUtils.getDimensionPixelSize(R.dimen.screen_padding);

    public RecyclerView inboxRecyclerView;
    public InboxView presenter;
    public InboxAdapter inboxAdapter;

    @Override
    public String getSource() {
        return "Notification Center";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the adapter and the global inbox helper depend on this presenter, so it must exist
        // before either is set up.
        presenter = new NotificationCenterPresenterImpl(this, new NotificationCenterPresenter(this),
                new NotificationCenterInteractor());
        inboxAdapter = new InboxAdapter((NotificationCenterPresenterImpl) presenter);
        // The adapter is registered before setContentView inflates the layout.
        MoEInboxUiHelper.getInstance().setInboxAdapter(inboxAdapter);

        setContentView(R.layout.activity_notification_center);
        initOyoToolbar();
        setToolbarTitleRes(R.string.title_notification_center);

        // Must follow setContentView, because init and setupInbox look up views that the layout
        // has just inflated.
        init();

        // Each UnreadState sets the count text and clear-button visibility; the subscription is
        // handed to addDisposable.
        addDisposable(presenter.subscribeToUpdates(new DisposableObserver2<UnreadState>() {

            @Override
            public void onNext(UnreadState state) {
                newCountView.setText(state.getCountText());
                clearButton.setVisibility(state.isClearVisible() ? View.VISIBLE : View.GONE);
            }
        }));

        // Registered users get clearMessages from the presenter, and all other users get start.
        if(UserSession.getInstance().isRegistered()) {
            presenter.clearMessages();
        } else {
            presenter.start();
        }
    }

    /**
     * Binds views, wires the clear button to onClick and styles the empty view when the layout
     * contains one. It then attaches swipe handling to the list.
     */
    public final void init() {
        mainContentLayout = findViewById(R.id.main_content_layout);
        newCountView = (OyoTextView) findViewById(R.id.tv_new_notification_count);
        footer = (LinearLayout) findViewById(R.id.footer);
        clearButton = (OyoTextView) findViewById(R.id.tv_clr);
        clearButton.setOnClickListener(this);
        emptyView = (TextView) findViewById(R.id.moeInboxEmpty);
        if(emptyView != null) {
            emptyView.setPadding(screenPadding, screenPadding, screenPadding, screenPadding);
            emptyView.setText(R.string.notification_centre_empty_screen_message);
            emptyView.setTypeface(FontManager.semiBoldTypeface);
        }
        setupInbox();
    }



    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can handle results of screens it launched.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter, then clears the global adapter so MoEInboxUiHelper no longer holds
        // this Activity's adapter.
        presenter.stop();
        MoEInboxUiHelper.getInstance().setInboxAdapter(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_clr) {
            // Clears the presenter's data first, then empties the adapter and shows the empty
            // state. Passing 0 to updateCountText also hides the clear button.
            presenter.clearAllMessages();
            inboxAdapter.setMessages(new ArrayList<>());
            showEmpty();
            updateCountText(0);
        }
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        inboxRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        emptyView.setVisibility(View.GONE);
        inboxRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public InboxView getPresenter() {
        return presenter;
    }

    /**
     * Enables swipes in both directions on the list, sending swipes to swipeListener and
     * dismissals to dismissListener; R.id.notification_view is the swipeable child of each row.
     */
    public final void setupInbox() {
        inboxRecyclerView = (RecyclerView) findViewById(R.id.moeInboxRecyclerView);
        SwipeHelper swipeHelper = new SwipeHelper(inboxRecyclerView);
        swipeHelper.setSwipeListener(swipeListener).enable().setDirection(SwipeHelper.Direction.BOTH)
                .setDismissListener(dismissListener).setSwipeViewId(R.id.notification_view);
    }

    /**
     * The adapter's row view stores its InboxMessage as the default tag on notification_view; no
     * tag yields null.
     */
    public final InboxMessage findMessage(View swipedView) {
        if (swipedView == null) return null;
        Object tag = swipedView.findViewById(R.id.notification_view).getTag();
        return tag != null ? (InboxMessage) tag : null;
    }

    /**
     * The row index is stored under the R.string.index tag key; -1 means there is no row or no
     * index.
     */
    public final int findPosition(View swipedView) {
        if (swipedView == null) return -1;
        Object tag = swipedView.findViewById(R.id.notification_view).getTag(R.string.index);
        return tag != null ? (Integer) tag : -1;
    }

    /**
     * The clear button shows only for a count above 1. For example, a count of 1 hides it and a
     * count of 2 shows it.
     */
    public final void updateCountText(int count) {
        newCountView.setText(ResourceUtils.getFormattedString(R.string.new_notifications, String.valueOf(count)));
        clearButton.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    public SwipeHelper.SwipeListener swipeListener = new SwipeHelper.SwipeListener() {
        @Override
        public void onSwiping(RecyclerView recyclerView, View swipedView, boolean isLeftToRight) {
            // Shows the left icon during a left-to-right swipe and the right icon during a
            // right-to-left swipe.
            if (swipedView == null) return;
            View swipeLeft = swipedView.findViewById(R.id.icon_left);
            View swipeRight = swipedView.findViewById(R.id.icon_right);
            int icon_right_visibilty = isLeftToRight ? View.VISIBLE : View.GONE;
            swipeLeft.setVisibility(icon_right_visibilty);
            swipeRight.setVisibility(isLeftToRight ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onSwiped(RecyclerView recyclerView, View swipedView) {
            final InboxMessage inboxMessage = findMessage(swipedView);
            final int index = findPosition(swipedView);
            // Needs both the message and its index; if either is missing, nothing is deleted and
            // nothing is shown.
            if (inboxMessage == null || index == -1) return;
            // Deletes through the presenter, removes the row from the adapter and recounts unread
            // messages from the adapter. It then shows a "deleted" snackbar for 3000 ms.
            presenter.deleteMessage(inboxMessage);
            inboxAdapter.removeMessage(index, inboxMessage);
            final int count = inboxAdapter.getNewCount();
            updateCountText(count);
            new OyoSnackbar(
                    mainContentLayout,
                    ResourceUtils.getString(R.string.deleted),
                    3000).show();
        }

        @Override
        public void onSwipeReset(View swipedView) {
            // Puts both icons back to visible when a swipe is cancelled, undoing onSwiping.
            if (swipedView == null) return;
            View swipeLeft = swipedView.findViewById(R.id.icon_left);
            View swipeRight = swipedView.findViewById(R.id.icon_right);
            if (swipeLeft != null && swipeRight != null) {
                swipeLeft.setVisibility(View.VISIBLE);
                swipeRight.setVisibility(View.VISIBLE);
            }
        }
    };

    public SwipeHelper.DismissListener dismissListener = new SwipeHelper.DismissListener() {
        @Override
        public void onDismiss(RecyclerView recyclerView, View view) {
            // A dismissal is only reported to the presenter; the adapter is not changed here.
            InboxMessage inboxMessage = findMessage(view);
            if (inboxMessage == null) return;
            presenter.onMessageDismissed(inboxMessage);
        }
    };
}
