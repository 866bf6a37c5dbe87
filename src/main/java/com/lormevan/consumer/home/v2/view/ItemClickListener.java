/*
 * Reports a grid cell click, as its entry position and widget position, to the holder's item
 * listener.
 */
package com.lormevan.consumer.home.v2.view;

import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.DealWidgetContentVm;

import unnamed.GridWidgetAdapter;

public final class ItemClickListener implements View.OnClickListener {

    public final GridWidgetViewItemVh holder;
    public final int position;
    public final int widgetPosition;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads the listener from the holder at click time, so a listener set after binding still
        // applies. With none set, the click is ignored.
        GridWidgetAdapter.ItemListener itemListener = this.holder.itemListener;
        if (itemListener != null) {
            itemListener.onItemClick(this.position, this.widgetPosition);
        }
    }

    /**
     * The content model and view group arguments are accepted but not stored.
     */
    public ItemClickListener(DealWidgetContentVm dealWidgetContentVm, int i, GridWidgetViewItemVh holder, ViewGroup viewGroup, int i2) {
        this.holder = holder;
        this.position = i;
        this.widgetPosition = i2;
    }
}
