/*
 * Forwards a tap on the card's category info view to the card's CTA listener as a primary hotel
 * click. The item state is captured when setUpClickListeners runs, while the CTA listener is read
 * at tap time.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.view.View;

import com.lormevan.consumer.api.model.Hotel;

import unnamed.HotelCtaListener;
import unnamed.HotelItemState;
import unnamed.HotelListingCardBinding;

public final class ListingHotelItemView$HotelPrimaryClickListener implements View.OnClickListener {
    private final ListingHotelItemView itemView;
    private final HotelItemState itemState;

    public ListingHotelItemView$HotelPrimaryClickListener(HotelItemState listingModel, HotelListingCardBinding binding, ListingHotelItemView itemView) {
        this.itemState = listingModel;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // With no listener yet, the tap is dropped before the hotel is looked up.
        HotelCtaListener hotelCtaListener = this.itemView.ctaListener;
        if (hotelCtaListener != null) {
            Hotel hotel = itemState.getHotel();
            if (hotel == null) {
                throw new NullPointerException();
            }
            hotelCtaListener.onHotelPrimaryClick(hotel);
        }
    }
}
