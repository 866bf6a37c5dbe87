/*
 * Counts a mystery deal down in one-second steps and writes each remaining time to the deal view.
 * When time runs out, it hides that view and drops the deal from the hotel of the card's current
 * state. setUpMysteryDealView cancels any earlier timer, then creates this one with the time left,
 * stores it on the view and starts it.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.os.CountDownTimer;
import android.view.View;

import com.lormevan.consumer.api.model.Hotel;

import unnamed.HotelListingItemState;

public final class MysteryDealTimer extends CountDownTimer {
    public final MysteryDealView mysteryDealView;
    public final ListingHotelItemView hotelItemView;

    /**
     * l is the countdown length in milliseconds.
     */
    public MysteryDealTimer(MysteryDealView mysteryDealView, ListingHotelItemView listingHotelItemView, long l) {
        super(l, 1000L);
        this.mysteryDealView = mysteryDealView;
        this.hotelItemView = listingHotelItemView;
    }

    @Override
    public void onFinish() {
        CountDownTimer countDownTimer = this.mysteryDealView.getMCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.mysteryDealView.setVisibility(View.GONE);
        // The state is read when the timer ends, not when it was created.
        HotelListingItemState hotelListingItemState = ListingHotelItemView.access$getHotelItem$p(this.hotelItemView);
        Hotel hotel = hotelListingItemState == null ? null : hotelListingItemState.getHotel();
        if (hotel != null) {
            hotel.dealsInfo = null;
        }
    }

    @Override
    public void onTick(long l) {
        this.mysteryDealView.setDealTimerText(l);
    }
}
