/*
 * Stand-in for the MoEngage inbox UI's OnMessageClickListener (the tree holds other inbox UI parts, not this):
 * lets the app take over a click on an inbox message.
 */
package com.moengage.inbox.ui.listener;

import com.moengage.inbox.core.model.InboxMessage;

public interface OnMessageClickListener {

    /** Returns true when the app handled the click, so the inbox does no redirection of its own. */
    boolean onMessageClick(InboxMessage inboxMessage);
}
