/*
 * Stand-in for the MoEngage inbox UI's ViewHolder (the tree holds other inbox parts, not this): the holder of one
 * message row that an InboxAdapter makes.
 */
package com.moengage.inbox.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
