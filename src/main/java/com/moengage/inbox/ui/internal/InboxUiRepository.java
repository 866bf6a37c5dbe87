/*
 * Repository held by the UI layer. It implements LocalRepository by forwarding each call unchanged
 * to the wrapped LocalRepository. The view model depends on this type, while Injection supplies
 * the concrete local source. There is no caching or transformation, so results and exceptions are
 * exactly those of the delegate.
 */
package com.moengage.inbox.ui.internal;

import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.internal.repository.LocalRepository;

import java.util.List;

public final class InboxUiRepository implements  LocalRepository{

    private final LocalRepository localRepository;

    public InboxUiRepository(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public List<InboxMessage> fetchMessagesByTag(String msgTag) {
        return localRepository.fetchMessagesByTag(msgTag);
    }

    @Override
    public List<InboxMessage> fetchAllMessages() {
        return localRepository.fetchAllMessages();
    }

    @Override
    public void deleteMessage(InboxMessage inboxMessage) {
        localRepository.deleteMessage(inboxMessage);
    }

    @Override
    public void trackMessageClick(InboxMessage inboxMessage) {
        localRepository.trackMessageClick(inboxMessage);
    }
}
