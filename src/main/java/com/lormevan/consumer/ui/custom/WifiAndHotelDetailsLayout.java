/*
 * Custom vertical layout that inflates a hotel-detail view, shows a booking's hotel name, address,
 * room summary and a wifi status button, and passes taps on the wifi and book-hotel views to a
 * BookingActionListener. setBooking stores the booking, then binds hotel details, then booking
 * details, which ends by refreshing the wifi button. onClick calls the listener directly, so
 * setListener must come before any tap.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.WifiDetails;
import com.lormevan.consumer.ui.view.IconTextView;

import unnamed.BookingActionListener;
import unnamed.BookingUtils;
import unnamed.HotelUtils;
import unnamed.ResourceUtils;
import unnamed.WifiUtils;

public class WifiAndHotelDetailsLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by every bind method and updateWifiButton; assigned through setBooking.
     */
    public Booking booking;
    /**
     * Kept as a field because bindBookingDetails and updateWifiButton change it after initViews.
     */
    public IconTextView wifiDetailsView;
    public BookingActionListener listener;

    public WifiAndHotelDetailsLayout(Context context) {
        super(context);
        initViews(context);
    }

    public WifiAndHotelDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WifiAndHotelDetailsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The fourth argument, camState, is passed on to LinearLayout as its default style resource.
     */
    public WifiAndHotelDetailsLayout(Context context, AttributeSet attrs, int defStyle, int camState) {
        super(context, attrs, defStyle, camState);
        initViews(context);
    }

    /**
     * Each constructor ends here; inflating with attachToRoot true adds the children to this
     * layout, so the findViewById calls below search it.
     */
    public final void initViews(Context context) {
        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.plugin_booking_hotel_detail, this, true);
        wifiDetailsView = findViewById(R.id.wifi_details);
        wifiDetailsView.setOnClickListener(this);
        findViewById(R.id.book_hotel).setOnClickListener(this);
    }

    public final void bindHotelDetails() {

        Hotel hotel = booking.hotel;

        // With no hotel the name and address views keep whatever text they had.
        if (hotel == null) {
            return;
        }

        TextView hotelName = findViewById(R.id.hotel_name);
        TextView hotelAddress = findViewById(R.id.tv_booking_hotel_address);

        // When canShowOriginalHotelName is true the alternate name and alternate address are
        // shown.
        if (booking.canShowOriginalHotelName()) {
            hotelName.setText(hotel.alternateName);
            hotelAddress.setText(HotelUtils.getAlternateAddress(hotel));
        } else {
            hotelName.setText(hotel.name);
            hotelAddress.setText(HotelUtils.getAddress(hotel));
        }

    }

    public void bindBookingDetails() {

        // Room and wifi details apply only to bookings with status key 1
        if (1 != booking.statusKey) {
            return;
        }

        String bookingRoomSummary = BookingUtils.getRoomSummary(booking);



        // The room row is only ever made visible here, so an empty summary leaves it in its
        // current state.
        if (!TextUtils.isEmpty(bookingRoomSummary)) {
            findViewById(R.id.wifi_and_room_layout).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_booking_hotel_room))
                    .setText(bookingRoomSummary);
        }
        // This class never makes the wifi view visible again once hidden.
        if (!booking.shouldHandleWifiDetails()) {
            wifiDetailsView.setVisibility(GONE);
        }
        updateWifiButton();
    }

    /**
     * Does nothing when booking or its wifiDetails is null; otherwise the activated state and the
     * upper-cased label both follow isWifiConnected.
     */
    public void updateWifiButton() {
        if (booking != null && booking.wifiDetails != null) {
            boolean shouldShow = WifiUtils.isWifiConnected(booking.wifiDetails);
            wifiDetailsView.setActivated(shouldShow);
            wifiDetailsView.setText(
                    shouldShow ? ResourceUtils.getString(R.string.connected).toUpperCase() : ResourceUtils.getString(R.string.wifi_details).toUpperCase()
            );
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the two views registered in initViews; any other id does nothing.
        switch (v.getId()) {
            case R.id.wifi_details:
                listener.onWifiDetailsClicked();
                break;
            case R.id.book_hotel:
                listener.onHotelDetailsClicked();
        }
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    public void setBooking(Booking booking) {
        // Assigned first because both bind methods read the field.
        this.booking = booking;
        bindHotelDetails();
        bindBookingDetails();
    }

    /**
     * Hides the chevron and stops clicks on book_hotel, so onHotelDetailsClicked can no longer
     * fire.
     */
    public void hideBookHotelAction() {
        findViewById(R.id.icon_chevron).setVisibility(View.GONE);
        findViewById(R.id.book_hotel).setClickable(false);
    }

}
