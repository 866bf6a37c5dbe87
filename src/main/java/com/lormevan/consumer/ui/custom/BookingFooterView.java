/*
 * Draws a red footer strip from the footer layout and reports a tap anywhere on the strip to the
 * listener's onFooterClick. The click handler uses the listener without a null check, so
 * setListener must be called before the first tap.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

import unnamed.BookingActionListener;
import androidx.core.content.ContextCompat;

public class BookingFooterView extends LinearLayout {

    public BookingActionListener listener;

    public BookingFooterView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
        LayoutInflater.from(context).inflate(R.layout.plugin_booking_footer_layout, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFooterClick();
            }
        });
    }

    public void setListener(BookingActionListener bookingListener) {
        this.listener = bookingListener;
    }

}
