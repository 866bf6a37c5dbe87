/*
 * Implements LocalRepository by calling the inbox core helper singleton with the context given at
 * construction, which Injection sets to the application context. Each method is a direct
 * pass-through that adds no threading of its own. The caller chooses the thread; the view model
 * runs fetches on its background executor.
 */
package com.moengage.inbox.ui.internal.repository;

import android.content.Context;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class LocalRepositoryImpl implements  LocalRepository{

    private final Context context;
    private final String tag = MODULE_TAG + "LocalRepositoryImpl";

    public LocalRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<InboxMessage> fetchMessagesByTag(String msgTag) {
        return MoEInboxHelper.Companion.getInstance().fetchMessagesByTag(context, msgTag);
    }

    @Override
    public List<InboxMessage> fetchAllMessages() {
        return MoEInboxHelper.Companion.getInstance().fetchAllMessages(context);
    }

    @Override
    public void deleteMessage(InboxMessage inboxMessage) {
        MoEInboxHelper.Companion.getInstance().deleteMessage(context, inboxMessage);
    }

    @Override
    public void trackMessageClick(InboxMessage inboxMessage) {
        MoEInboxHelper.Companion.getInstance().trackMessageClicked(context, inboxMessage);
    }

}
