/*
 * A horizontal action bar with a call-hotel button, a location-tips view and an Ola icon, whose
 * taps are passed to a BookingActionListener. Every constructor runs init, which styles the bar,
 * inflates the buttons and makes this view their click handler. The bar starts invisible and is
 * shown only by setOlaIconHidden. bindBooking and showLoading switch the call button's loading
 * state, and setStatusText chooses its label from the booking.
 */
package com.lormevan.consumer.ui.custom;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BookingActionListener;
import unnamed.BookingTextUtils;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils;
import unnamed.DisplayUtils;
import unnamed.ResourceUtils;

public class BookingCallAndDirectionView extends LinearLayout implements View.OnClickListener {
    public OyoTextView olaIconView;
    public IconTextView callHotelButton;
    public View locationTipsView;
    public BookingActionListener listener;

    public BookingCallAndDirectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BookingCallAndDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BookingCallAndDirectionView(Context context) {
        super(context);
        init(context);
    }

    public BookingCallAndDirectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Each of the four constructors calls this, so the child fields are set before any other
     * method can run.
     */
    public final void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setMinimumHeight(AppUtils2.dpToPx(70f));
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), com.lormevan.consumer.R.color.black_with_opacity_4));
        // Kept invisible until setOlaIconHidden is called, which is the only place in this class
        // that shows the bar.
        setVisibility(View.INVISIBLE);

        LayoutInflater.from(context).inflate(com.lormevan.consumer.R.layout.plugin_booking_action_buttons, this, true);

        callHotelButton = (IconTextView) findViewById(com.lormevan.consumer.R.id.callHotel);
        locationTipsView = findViewById(com.lormevan.consumer.R.id.location_tips);
        olaIconView = (OyoTextView) findViewById(com.lormevan.consumer.R.id.ola_icon_view);
        callHotelButton.setOnClickListener(this);
        locationTipsView.setOnClickListener(this);
        olaIconView.setOnClickListener(this);
    }

    public void bindBooking(final Booking booking) {
        // Clears the loading state set by showLoading and shows the booking's status icon through
        // the second icon slot.
        callHotelButton.setLoading(false);
        callHotelButton.setIcons(null, BookingTextUtils.getStatusIcon(booking), null, null);
    }

    public void showLoading() {
        callHotelButton.setLoading(true);
    }

    public void setStatusText(Booking booking) {
        final String text;
        // When statusKey is 1 or the check-in date is valid, the label includes the hotel phone
        // number; otherwise it falls back to the generic contact string.
        if (1 == booking.statusKey || DateUtils.isDateValid(booking.checkin))
            text = ResourceUtils.getString(com.lormevan.consumer.R.string.call_hotel_generic, DisplayUtils.getHotelPhone(booking));
        else
            text = getResources().getString(com.lormevan.consumer.R.string.contact);
        callHotelButton.setText(text);
    }

    @Override
    public void onClick(View view) {
        // listener is used without a null check, so setListener must run before the user can tap
        // any of the three views wired in init.
        switch (view.getId()) {
            case com.lormevan.consumer.R.id.callHotel:
                listener.onCallHotelClicked();
                break;
            case com.lormevan.consumer.R.id.location_tips:
                listener.onLocationTipsClicked();
                break;
            case com.lormevan.consumer.R.id.ola_icon_view:
                // The last case has no break, but it ends the switch, so nothing else runs.
                listener.onOlaClicked();
        }
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    public void setOlaButtonLoading(boolean status) {
        olaIconView.setLoading(status);
    }

    /**
     * True hides the Ola icon with GONE; false leaves its visibility as it is. Either way the
     * whole bar becomes visible.
     */
    public void setOlaIconHidden(boolean status) {
        if (status) {
            olaIconView.setVisibility(GONE);
        }
        setVisibility(View.VISIBLE);
    }
}
