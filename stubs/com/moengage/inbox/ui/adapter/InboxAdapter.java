/*
 * Stand-in for the MoEngage inbox UI's InboxAdapter (the tree holds other inbox parts, not this): makes and binds
 * the message rows that an InboxListAdapter shows.
 */
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import com.moengage.inbox.core.model.InboxMessage;

public abstract class InboxAdapter {
    public long getItemId(int position) {
        return position;
    }

    public abstract int getItemViewType(int position, InboxMessage inboxMessage);

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage,
                                          InboxListAdapter inboxListAdapter);
}
