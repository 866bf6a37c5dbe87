/*
 * Acts as the booking details card, built from child sections. showBookingDetails stores a Booking
 * and passes it to the call-and-direction, sub-detail, captain ticket, wifi-and-hotel, charges and
 * expected check-in children, then decides which optional sections are visible. The other
 * BookingDetailsView methods each forward one refresh, progress or loading call to a single child.
 * setListener gives the same BookingActionListener to seven children; chargesAndRefundLayout gets
 * none here. The card starts INVISIBLE and turns VISIBLE only in showBookingDetails, so update
 * calls made before that change views the user cannot see yet.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.FoodOrder;
import com.lormevan.consumer.ui.view.BookingSubDetailView;

import java.util.List;

import unnamed.BookingUtils;
import unnamed.BookingDetailsView;
import unnamed.BookingActionListener;
import androidx.core.content.ContextCompat;

/**
 * Card that fans one Booking and one BookingActionListener out to its child views. Every child reference
 * is looked up once in initViews, so the inflated layout must contain each id or later calls fail
 * on null.
 */
public class BookingDetailsCardLayout extends LinearLayout implements BookingDetailsView {

    public BookingActionListener listener;
    public WifiAndHotelDetailsLayout wifiAndHotelDetailsLayout;
    public BookingCallAndDirectionView callAndDirectionView;
    public BookingInvoiceLayout invoiceLayout;
    public CancelBookingLayout cancelBookingLayout;
    public BookingSubDetailView subDetailView;
    public ChargesAndRefundLayout chargesAndRefundLayout;
    /**
     * Last booking passed to showBookingDetails, updateSubDetails or updateExpectedCheckInTime.
     * refreshCaptainTickets reads this field, so it is null until one of those three has run.
     */
    public Booking booking;
    public BookingExpectedCheckInTimeView expectedCheckInTimeView;
    public BookingCaptainTicketsLayout captainTicketsLayout;

    public BookingDetailsCardLayout(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Stays hidden until showBookingDetails makes it VISIBLE.
        setVisibility(View.INVISIBLE);
        setOrientation(LinearLayout.VERTICAL);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers go only between children (SHOW_DIVIDER_MIDDLE) and use a transparent drawable,
        // so they add space between sections without drawing a line.
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transparent));
        // The inflated layout is attached to this card, so the findViewById lookups below search
        // it.
        LayoutInflater.from(context).inflate(R.layout
                .plugin_booking_detail_layout, this, true);
        wifiAndHotelDetailsLayout = (WifiAndHotelDetailsLayout) findViewById(R.id
                .room_wifi_and_hotel_details);
        subDetailView = (BookingSubDetailView) findViewById(R.id.sub_details);
        captainTicketsLayout = (BookingCaptainTicketsLayout) findViewById(R.id
                .captain_tickets_layout);
        cancelBookingLayout = (CancelBookingLayout) findViewById(R.id.cancel_booking);
        chargesAndRefundLayout = (ChargesAndRefundLayout) findViewById(R.id
                .charges_and_refund_layout);
        expectedCheckInTimeView = (BookingExpectedCheckInTimeView) findViewById(R.id
                .expected_check_in_time);
        callAndDirectionView = (BookingCallAndDirectionView) findViewById(R.id.booking_actions);
        invoiceLayout = (BookingInvoiceLayout) findViewById(R.id.booking_invoice_layout);
    }

    @Override
    public void updateBookingActions(boolean z) {
        callAndDirectionView.updateActions(z);
    }

    @Override
    public void refreshBookingActions() {
        callAndDirectionView.refreshActions();
    }

    @Override
    public void refreshCaptainTickets() {
        // Uses the same need-help check as showBookingDetails, which hides the captain tickets
        // section when that check is false.
        if (!Booking.showNeedHelpButton()) {
            return;
        }
        captainTicketsLayout.refreshTickets(booking);
    }

    @Override
    public void refreshSubDetails() {
        subDetailView.refresh();
    }

    @Override
    public void hideCancelProgress() {
        cancelBookingLayout.hideProgress();
    }

    @Override
    public void setListener(BookingActionListener bookingListener) {
        // Each call replaces the listener on all seven children. chargesAndRefundLayout is not
        // given one.
        this.listener = bookingListener;
        wifiAndHotelDetailsLayout.setListener(listener);
        callAndDirectionView.setListener(listener);
        subDetailView.setListener(listener);
        expectedCheckInTimeView.setListener(listener);
        cancelBookingLayout.setListener(listener);
        invoiceLayout.setListener(listener);
        captainTicketsLayout.setListener(listener);
    }

    @Override
    public void setOlaButtonLoading(boolean isLoading) {
        callAndDirectionView.setOlaButtonLoading(isLoading);
    }

    @Override
    public void updateSubDetails(Booking booking) {
        this.booking = booking;
        subDetailView.updateBooking(this.booking);
    }

    @Override
    public void updateExpectedCheckInTime(Booking booking) {
        this.booking = booking;
        expectedCheckInTimeView.bind(this.booking);
    }

    @Override
    public void refreshCancelBooking() {
        cancelBookingLayout.refresh();
    }

    @Override
    public void showBookingDetails(boolean isDeleted, Booking booking, boolean isAutoShowCheckInViews,
                  String url) {
        this.booking = booking;
        setVisibility(View.VISIBLE);
        // Both calls get the same booking. updateCallAndDirection later repeats only setBooking.
        callAndDirectionView.setBooking(this.booking);
        callAndDirectionView.updateActionButtons(this.booking);
        subDetailView.bind(this.booking);
        // When need-help is off, the section is only hidden: bind and refreshTickets are skipped.
        if (Booking.showNeedHelpButton()) {
            captainTicketsLayout.setVisibility(View.VISIBLE);
            captainTicketsLayout.bind(this.booking, url);
            captainTicketsLayout.refreshTickets(this.booking);
        } else {
            captainTicketsLayout.setVisibility(View.GONE);
        }
        wifiAndHotelDetailsLayout.bind(this.booking);
        // showDeleted runs after bind, so it acts on content that has just been bound.
        if (isDeleted) {
            wifiAndHotelDetailsLayout.showDeleted();
        }

        chargesAndRefundLayout.bind(this.booking);
        expectedCheckInTimeView.bind(this.booking);
        // A booking not eligible for hotel offers may get the automatic check-in click, shows the
        // hotel detail card, and shows the cancel section unless it is an online travel agent
        // booking; in that case cancel visibility is left unchanged. An eligible booking hides the
        // cancel section and leaves the hotel detail card unchanged.
        if (!BookingUtils.isEligibleForHotelOffers(this.booking)) {
            // This runs after expectedCheckInTimeView.bind, so the select and change button
            // visibility already matches this booking when the click target is chosen.
            expectedCheckInTimeView.clickExpectedTime(isAutoShowCheckInViews);
            findViewById(R.id.plugin_booking_hotel_detail_card).setVisibility(View.VISIBLE);
            if (!this.booking.isOnlineTravelAgent()) {
                cancelBookingLayout.setVisibility(View.VISIBLE);
            }
        } else {
            cancelBookingLayout.setVisibility(View.GONE);
        }
        // Reads the parameter, which is the same object just stored in this.booking.
        invoiceLayout.setVisibility(booking.shouldShowEmailOption() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCallAndDirection(Booking booking) {
        // Unlike showBookingDetails, this does not call updateActionButtons and does not replace
        // this.booking.
        callAndDirectionView.setBooking(booking);
    }

    @Override
    public void setSubDetailsState(boolean z) {
        subDetailView.setExpanded(z);
    }

    @Override
    public void showCancelProgress() {
        cancelBookingLayout.showProgress();
    }

    @Override
    public void setCaptainTicketsVendor(int vendor) {
        // The only forwarding method that null-checks its child: if the layout lacks the captain
        // tickets id, the call does nothing instead of throwing.
        if (captainTicketsLayout != null) captainTicketsLayout.setVendor(vendor);
    }

    /**
     * This method and getCardsContainer both return the card itself, so callers use it as its own
     * container.
     */
    @Override
    public ViewGroup getCardLayout() {
        return this;
    }

    @Override
    public View getCardsContainer() {
        return this;
    }

    /**
     * Does nothing: this card shows no food orders.
     */
    @Override
    public void setFoodOrders(List<FoodOrder> foodOrders) {

    }
}
