/*
 * Inbox fragment that attaches to an Activity implementing NotificationCenterView and starts an
 * async fetch of all inbox messages. When the messages arrive, the fetched count is passed to that
 * view's presenter. A host that is not a NotificationCenterView is reported as an
 * IllegalStateException, and view stays null.
 */
package com.lormevan.consumer.notification_center;

import android.content.Context;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.view.InboxFragment;

import java.util.List;

import unnamed.DebugLogger2;
import unnamed.NotificationCenterView;

public class NotificationCenterFragment extends InboxFragment implements OnMessagesAvailableListener {

    public NotificationCenterView view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fetch starts before the host is checked, so the callback can arrive whether or not
        // view was set.
        MoEInboxHelper.getInstance().fetchAllMessagesAsync(context, this);
        if(context instanceof NotificationCenterView) {
            view = (NotificationCenterView)context;
        } else {
            DebugLogger2.reportThrowable(new IllegalStateException("The parent of NotificationCenterFragment must be the NotificationCenterView"));
        }
    }

    @Override
    public void onMessagesAvailable(List<InboxMessage> messages) {
        // Passes the number of fetched messages as the argument to removeMessageAt on the host's
        // presenter.
        view.getPresenter().removeMessageAt(messages.size());
    }

}
