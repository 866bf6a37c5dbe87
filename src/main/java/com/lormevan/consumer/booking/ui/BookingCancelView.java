/*
 * Lists cancellation choices above a single action button. initView inflates the layout straight
 * into this vertical LinearLayout and hooks the button. It also gives a RecyclerView a
 * BookingCancelAdapter and transparent dividers. setData fills the adapter from
 * CancelOfferVm.items and shows and enables the button. A tap passes the adapter's current
 * selection to the listener, which can be set at any time before the tap.
 */
package com.lormevan.consumer.booking.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.Record;
import unnamed.DrawableUtils;
import unnamed.BookingCancelAdapter;
import unnamed.ListDividerDecoration;
import androidx.core.view.ViewCompat;
import unnamed.CancelOfferVm;
import unnamed.AppUtils;

/**
 * view listing the items to choose from during booking cancellation
 */

public class BookingCancelView extends LinearLayout {

    /**
     * Shared state: setData writes the items, and the button click reads the selection back from
     * it.
     */
    public BookingCancelAdapter adapter;
    public InteractionListener interactionListener;
    public OyoTextView actionButton;

    public BookingCancelView(Context context) {
        this(context, null);
    }

    public BookingCancelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingCancelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(VERTICAL);
        int padding = AppUtils.dpToPx(16.0f);
        // Pads the left, top and right by 16dp and leaves the bottom at zero.
        setPadding(padding, padding, padding, 0);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.booking_cancellation_dialog_layout,
                this, true);

        RecyclerView recyclerView = findViewById(R.id.recycler_cancel_item_view);
        actionButton = findViewById(R.id.action);
        actionButton.setOnClickListener(this::onActionClicked);

        ListDividerDecoration itemDecoration = new ListDividerDecoration(context, VERTICAL);
        // The divider colour is transparent, so items are separated by blank space rather than a
        // visible line.
        itemDecoration.setDivider(DrawableUtils.createDividerDrawable(context,
                15, android.R.color.transparent));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new BookingCancelAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(CancelOfferVm cancellationData) {
        // cancellationData must be non-null, because items is read from it without a check.
        adapter.setItems(cancellationData.items);
        // The button is shown, enabled and raised by 1dp only here, so it appears once there are
        // items to choose from.
        actionButton.setVisibility(VISIBLE);
        actionButton.setEnabled(true);
        ViewCompat.setElevation(actionButton, AppUtils.dpToPx(1.0f));
    }

    private void onActionClicked(View view) {
        // Without a listener a tap does nothing; with one, the adapter decides which Record is
        // passed.
        if (interactionListener != null) {
            interactionListener.onCancelItemSelected(adapter.getSelectedItem());
        }
    }

    /**
     * sets the interaction listener
     *
     * @param listener the interaction listener
     */
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * interaction listener for this class
     */
    public interface InteractionListener {

        /**
         * called when item has been selected by the user to be cancelled
         *
         * @param item the item selected for cancellation
         */
        void onCancelItemSelected(Record item);
    }

}
