/*
 * Data operations the inbox UI needs: fetch all messages or those with a given tag, delete a
 * message, and record a click on it.
 */
package com.moengage.inbox.ui.internal.repository;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public interface LocalRepository {

    List<InboxMessage> fetchMessagesByTag(String msgTag);

    List<InboxMessage> fetchAllMessages();

    void deleteMessage(InboxMessage inboxMessage);

    void trackMessageClick(InboxMessage inboxMessage);

}
