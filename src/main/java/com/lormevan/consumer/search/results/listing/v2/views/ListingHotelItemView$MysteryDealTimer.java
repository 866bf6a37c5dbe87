/*
 * Counts down to a mystery deal's expiry, refreshing the deal view's timer text on each tick. When
 * it ends, it hides the view and removes the deal from the hotel. setUpMysteryDealView creates it
 * with the time left and a 1000 ms interval, stores it on the deal view and starts it.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.os.CountDownTimer;

import com.lormevan.consumer.api.model.Hotel;

import unnamed.HotelItemState;
import unnamed.MysteryDealModel;

public final class ListingHotelItemView$MysteryDealTimer extends CountDownTimer {
    private final MysteryDealView dealView;
    private final ListingHotelItemView itemView;

    public ListingHotelItemView$MysteryDealTimer(MysteryDealView dealView, long millisInFuture, long countDownInterval, ListingHotelItemView itemView, MysteryDealModel mysteryDealModel) {
        super(millisInFuture, countDownInterval);
        this.dealView = dealView;
        this.itemView = itemView;
    }

    @Override
    public void onFinish() {
        // The deal view holds the current timer, so it is cancelled through that reference.
        // Clearing dealsInfo changes the Hotel object that the card's current item state points
        // to.
        CountDownTimer mCountDownTimer = dealView.getMCountDownTimer();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        dealView.setVisibility(8);
        HotelItemState itemState = itemView.listingModel;
        if (itemState != null) {
            Hotel hotel = itemState.getHotel();
            if (hotel != null) {
                hotel.dealsInfo = null;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dealView.setDealTimerText(millisUntilFinished);
    }
}
