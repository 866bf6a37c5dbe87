/*
 * Wraps a single cancel button that switches to a loading state and notifies the booking listener
 * when tapped. The host later ends that state with stopLoading, or turns the button into a
 * disabled cancelled label with showCancelled. performCancel runs the same path from code.
 * setListener must be called before any tap, because startCancelling calls the listener without a
 * check.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BookingActionListener;

public class CancelBookingLayout extends OyoLinearLayout {

    public IconTextView cancelButton;
    public BookingActionListener listener;

    public CancelBookingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CancelBookingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CancelBookingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Disabling the button stops further taps from starting a second cancellation.
     */
    public void showCancelled() {
        cancelButton.setText(R.string.cancelled);
        cancelButton.setEnabled(false);
    }

    public void stopLoading() {
        cancelButton.setLoading(false);
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    public final void initViews(Context context) {
        setOrientation(VERTICAL);
        setDecorationParams(true, -1, 8);

        LayoutInflater.from(context).inflate(R.layout.plugin_cancel_booking_layout, this, true);

        cancelButton = (IconTextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancel(CancelBookingLayout.this);
            }
        });
    }

    public static void handleCancel(CancelBookingLayout view) {
        view.startCancelling();
    }

    public final void startCancelling() {
        cancelButton.setLoading(true);
        listener.onCancelBookingClicked();
    }

    /**
     * Goes through the click listener, so it shows the loader and notifies the listener just as a
     * real tap does.
     */
    public void performCancel() {
        cancelButton.performClick();
    }

}
