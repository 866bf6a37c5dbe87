/*
 * Inflates a vertical section with the parent class's decoration settings and sends taps on its
 * R.id.cancel view to the listener's onInvoiceClick. The listener is read when the tap happens, so
 * setListener can come after construction but must come before the first tap.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BookingActionListener;

public class BookingInvoiceLayout extends OyoLinearLayout {

    public BookingActionListener listener;
    public IconTextView cancelButton;

    public BookingInvoiceLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BookingInvoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookingInvoiceLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Decoration parameters from the parent layout class. The same values (true, -1, 8) are
        // used in BookingPopularNearbyView.
        setDecorationParams(true, -1, 8);
        LayoutInflater.from(context).inflate(R.layout.plugin_cancel_booking_layout, this, true);
        cancelButton = (IconTextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onInvoiceClick();
            }
        });
    }

    public void setListener(BookingActionListener bookingListener) {
        this.listener = bookingListener;
    }
}
