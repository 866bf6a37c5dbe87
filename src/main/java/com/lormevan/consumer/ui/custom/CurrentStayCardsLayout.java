/*
 * Hosts the current-stay cards in one vertical layout: sub details, call and directions, nearby
 * places, service requests, wifi and hotel details, and captain tickets. It implements the
 * CurrentStayView contract by passing each call to the matching card. The layout starts invisible
 * and becomes visible only at the end of bindBooking, after every card has been given the booking.
 * Several callbacks of the contract are empty here, and the layout returns itself as both the card
 * layout and the cards container.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;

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

import unnamed.BookingActionListener;
import unnamed.CurrentStayView;

public class CurrentStayCardsLayout extends LinearLayout implements CurrentStayView {

    public BookingSubDetailView subDetailView;
    public BookingCallAndDirectionView callAndDirectionView;
    public BookingPopularNearbyView popularNearbyView;
    public BookingServiceRequestView serviceRequestView;
    public WifiAndHotelDetailsLayout wifiDetailsLayout;
    public BookingCaptainTicketsLayout captainTicketsLayout;
    /**
     * Holds the last booking passed to bindBooking or updateSubDetails. refreshCaptainTickets
     * reuses it, so one of those must run first.
     */
    public Booking booking;

    public CurrentStayCardsLayout(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public ViewGroup getCardLayout() {
        return this;
    }

    public final void initViews(Context context) {
        // Stays invisible until bindBooking has filled the cards.
        setVisibility(INVISIBLE);
        setOrientation(VERTICAL);
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the transparent divider is drawn only between
        // children and acts as spacing between cards.
        setShowDividers(2);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transparent));
        LayoutInflater.from(context).inflate(R.layout.plugin_current_stay, this, true);
        wifiDetailsLayout = (WifiAndHotelDetailsLayout) findViewById(R.id.room_wifi_and_hotel_details);
        popularNearbyView = (BookingPopularNearbyView) findViewById(R.id.popular_nearby);
        callAndDirectionView = (BookingCallAndDirectionView) findViewById(R.id.booking_actions);
        subDetailView = (BookingSubDetailView) findViewById(R.id.sub_details);
        serviceRequestView = (BookingServiceRequestView) findViewById(R.id.service_request);
        captainTicketsLayout = (BookingCaptainTicketsLayout) findViewById(R.id.captain_tickets_layout);
    }

    @Override
    public void updateSubDetails(Booking booking) {
        this.booking = booking;
        subDetailView.updateBooking(this.booking);
    }

    @Override
    public void setCallAndDirectionVisible(boolean show) {
        callAndDirectionView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void resetCallAndDirection() {
        callAndDirectionView.showLoading();
    }

    @Override
    public void refreshCaptainTickets() {
        // The captain tickets card is refreshed only when the need-help flag allows it, matching
        // the branch in bindBooking that hides the card otherwise.
        if (!Booking.showNeedHelpButton()) {
            return;
        }
        captainTicketsLayout.setBooking(this.booking);
    }

    @Override
    public void onRefreshFinished() {
    }

    public boolean hasServiceRequest() {
        return serviceRequestView.isFlagship();
    }

    @Override
    public View getCardsContainer() {
        return this;
    }

    /**
     * Binds every card to the same booking. bookingIds is handed only to the captain tickets card,
     * and show and fromRetention are not read here.
     */
    @Override
    public void bindBooking(boolean show, final Booking booking, boolean fromRetention, String bookingIds) {
        this.booking = booking;
        popularNearbyView.setBooking(this.booking);
        callAndDirectionView.bindBooking(this.booking);
        callAndDirectionView.setStatusText(this.booking);
        subDetailView.setBooking(this.booking);
        wifiDetailsLayout.setBooking(this.booking);
        serviceRequestView.bind(this.booking);
        if (Booking.showNeedHelpButton()) {
            captainTicketsLayout.setVisibility(VISIBLE);
            captainTicketsLayout.bindCaptain(this.booking, bookingIds);
            captainTicketsLayout.setBooking(this.booking);
        } else {
            captainTicketsLayout.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }
    @Override
    public void hideLoading() {
    }

    @Override
    public void onBookingChanged(Booking booking) {
    }

    @Override
    public void setFoodOrders(List<FoodOrder> orderList) {
        serviceRequestView.setFoodOrders(orderList);
    }

    @Override
    public void updateCallAndDirection(Booking booking) {
        // Rebinds only the call and directions card. Unlike bindBooking, it leaves the stored
        // booking and the status text unchanged.
        callAndDirectionView.bindBooking(booking);
    }

    @Override
    public void setFeedbackImage(int feedbackImageId) {
        // Unlike the other methods that pass calls to a card, this one tolerates a missing captain
        // tickets view.
        if (captainTicketsLayout != null) {
            captainTicketsLayout.setCaptainImagePlaceholder(feedbackImageId);
        }
    }

    @Override
    public void setSubDetailsLoading(boolean isLoading) {
        subDetailView.setLoading(isLoading);
    }

    @Override
    public void setOlaButtonLoading(boolean isLoading) {
        callAndDirectionView.setOlaButtonLoading(isLoading);
    }

    /**
     * All six cards share the same listener, so one object receives every card's actions.
     */
    @Override
    public void setListener(BookingActionListener listener) {
        popularNearbyView.setListener(listener);
        callAndDirectionView.setListener(listener);
        subDetailView.setListener(listener);
        serviceRequestView.setListener(listener);
        wifiDetailsLayout.setListener(listener);
        captainTicketsLayout.setListener(listener);
    }

    public void refreshWifiDetails() {
        wifiDetailsLayout.updateWifiButton();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefreshStarted() {

    }
}
