/*
 * Shows a title, a subtitle and a horizontal list of UPI apps. The view passes itself to the app
 * adapter as the UpiListener and relays transaction ids to whatever listener bind last set. init
 * builds the list once, and bind must run before any relayed event reaches a listener.
 */
package com.lormevan.consumer.payament.upi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ListDividerDecoration;
import unnamed.UpiAppAdapter;
import unnamed.UpiListener;
import unnamed.UpiModel;

public class UpiView extends OyoConstraintLayout implements UpiListener {

    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public UpiAppAdapter appAdapter;
    public UpiListener listener;

    public UpiView(Context context) {
        this(context, null);
    }

    public UpiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onTransactionId(String txnId) {
        // Events that arrive before bind, or after a null listener was bound, are dropped.
        if (listener == null) return;
        listener.onTransactionId(txnId);
    }

    /**
     * Replaces the listener and the app list on each call; the model's title and subtitle go
     * straight to the text views.
     */
    public void bind(UpiModel model, UpiListener listener) {
        this.listener = listener;
        titleView.setText(model.title);
        subtitleView.setText(model.subtitle);
        appAdapter.setApps(model.apps);
    }

    public final void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.upi_container_layout, this, true);
        titleView = findViewById(R.id.upi_view_title);
        subtitleView = findViewById(R.id.upi_view_subtitle);
        RecyclerView appListView = findViewById(R.id.upi_view_app_list);
        // A horizontal, non-reversed layout; the divider below is a transparent 8dp drawable, so
        // it only spaces the apps apart.
        appListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false));
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(context,
                0);
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(context,
                AppUtils2.dpToPx(8.0F), R.color.transparent));
        appListView.addItemDecoration(dividerItemDecoration);
        // The adapter gets this view, not the external listener, so bind can change the listener
        // without recreating the adapter.
        appAdapter = new UpiAppAdapter(this);
        appListView.setAdapter(appAdapter);
    }
}
