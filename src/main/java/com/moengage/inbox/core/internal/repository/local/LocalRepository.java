/*
 * Contract for storing, reading, deleting, counting and marking clicked the inbox messages kept on
 * the device. Writes return an id or a row count, and reads return lists of InboxMessage.
 */
package com.moengage.inbox.core.internal.repository.local;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

/**
 * The implementation in this document reports failures through return values rather than
 * exceptions: -1 for failed writes and deletes, and an empty list or zero for failed reads.
 */
public interface LocalRepository {
    /**
     * Store inbox message in local storage
     * @param inboxMessage to store
     * @return id of the inserted message
     * */
    public long storeInboxMessage(InboxMessage inboxMessage);

    /**
     * Fetch all stored messages
     * */
    public List<InboxMessage> fetchAllMessages();

    /**
     * Fetch all messages having the given tag
     * @param msgTag
     * */
    public List<InboxMessage> fetchMessagesByTag(String msgTag);

    /**
     * Delete the given message
     * @param message
     * @return No. of rows deleted
     * */
    public int deleteMessage(InboxMessage message);

    /**
     * Fetch count of unclicked messages
     * @return No. of un-clicked messages in inbox
     */
    public long getUnClickedMessageCount();

    /**
     * Mark the message as clicked
     * @param message
     * @return No. of rows updated
     * */
    public int markMessageClicked(InboxMessage message);

    /**
     * Mark the message as clicked
     * @param messageId - Id of the message to be marked as clicked
     * @return No. of rows updated
     * */
    public int markMessageClickedById(long messageId);
}
