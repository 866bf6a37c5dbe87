/*
 * Stand-in for the MoEngage inbox UI's InboxListAdapter (the tree holds other inbox parts, not this): the list of
 * messages in a RecyclerView, each row made and bound by the InboxAdapter. A tapped message is marked clicked.
 */
package com.moengage.inbox.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

public class InboxListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final InboxAdapter inboxAdapter;
    private List<InboxMessage> inboxList = new ArrayList<>();

    public InboxListAdapter(Context context, InboxAdapter inboxAdapter) {
        this.context = context;
        this.inboxAdapter = inboxAdapter;
    }

    public void setInboxList(List<InboxMessage> messages) {
        inboxList = messages == null ? new ArrayList<InboxMessage>() : messages;
        notifyDataSetChanged();
    }

    public List<InboxMessage> getInboxList() {
        return inboxList;
    }

    public void onItemClicked(int position, InboxMessage inboxMessage) {
        inboxMessage.setClicked(true);
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        return inboxAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return inboxAdapter.getItemViewType(position, inboxList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inboxAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        inboxAdapter.onBindViewHolder(holder, position, inboxList.get(position), this);
    }

    @Override
    public int getItemCount() {
        return inboxList.size();
    }
}
