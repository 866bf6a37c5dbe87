/*
 * Inbox data facade that implements LocalRepository by forwarding every call unchanged to the
 * LocalRepository given at construction. It adds no caching, checks or logic. Its results,
 * including error values such as -1, zero or an empty list, are whatever the delegate returns.
 */
package com.moengage.inbox.core.internal.repository;

import com.moengage.inbox.core.internal.repository.local.LocalRepository;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public final class InboxRepository implements LocalRepository {
    /**
     * This is the sole backing store, and every method call goes straight to it.
     */
    private final LocalRepository localRepository;

    /**
     * The delegate is fixed for the object's lifetime; Injection supplies a LocalRepositoryImpl.
     */
    public InboxRepository(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public long storeInboxMessage(InboxMessage inboxMessage) {
        return localRepository.storeInboxMessage(inboxMessage);
    }

    @Override
    public List<InboxMessage> fetchAllMessages() {
        return localRepository.fetchAllMessages();
    }

    @Override
    public List<InboxMessage> fetchMessagesByTag(String msgTag) {
        return localRepository.fetchMessagesByTag(msgTag);
    }

    @Override
    public int deleteMessage(InboxMessage message) {
        return localRepository.deleteMessage(message);
    }

    @Override
    public long getUnClickedMessageCount() {
        return localRepository.getUnClickedMessageCount();
    }

    @Override
    public int markMessageClicked(InboxMessage message) {
        return localRepository.markMessageClicked(message);
    }

    @Override
    public int markMessageClickedById(long messageId) {
        return localRepository.markMessageClickedById(messageId);
    }
}
