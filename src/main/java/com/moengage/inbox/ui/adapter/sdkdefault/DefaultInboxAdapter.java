/*
 * Default adapter that produces a single kind of row. Every item reports the basic view type, is
 * inflated from the one inbox item layout and is bound through BasicViewHolder. The bind step
 * casts the holder, which relies on every holder having been created by onCreateViewHolder here.
 */
package com.moengage.inbox.ui.adapter.sdkdefault;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.moengage.core.internal.logger.Logger;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.R;
import com.moengage.inbox.ui.adapter.InboxAdapter;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.adapter.ViewHolder;

import static com.moengage.inbox.ui.internal.ConstantsKt.ITEM_TYPE_BASIC_INBOX;
import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class DefaultInboxAdapter extends InboxAdapter {
    private final String tag = MODULE_TAG + "DefaultInboxAdapter";


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage, InboxListAdapter inboxListAdapter) {
        Logger.d(tag + " onBindViewHolder() : ");
        ((BasicViewHolder) viewHolder).onBind(position, inboxMessage, inboxListAdapter);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Logger.d(tag + " onCreateViewHolder() : ");
        // Passing false for attachToRoot lets the list attach the row later, while the parent is
        // still used to resolve the row's layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.moe_inbox_item_view, viewGroup, false);

        return new BasicViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an item before it is removed.
        return position;
    }

    @Override
    public int getItemViewType(int oemPosition, InboxMessage inboxMessage) {
        return ITEM_TYPE_BASIC_INBOX;
    }

}
