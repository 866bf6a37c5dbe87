/*
 * Stand-in for the MoEngage inbox's OnMessagesAvailableListener (the tree holds other inbox parts, not this):
 * receives the messages that a fetch found.
 */
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public interface OnMessagesAvailableListener {
    void onMessagesAvailable(List<InboxMessage> messages);
}
