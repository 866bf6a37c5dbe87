/*
 * Passes a room-count selection from the card's MRC view to the CTA listener, together with the
 * hotel captured when setUpMrcView ran and the chosen index.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import com.lormevan.consumer.api.model.Hotel;

import unnamed.ExtensionsKt;
import unnamed.HotelCtaListener;
import unnamed.HotelItemState;
import unnamed.MrcItemView;

public final class ListingHotelItemView$MrcRoomCountListener implements MrcItemView.MrcItemClickListener {
    private final ListingHotelItemView itemView;
    private final Hotel hotel;

    public ListingHotelItemView$MrcRoomCountListener(Hotel hotel, HotelItemState listingModel, ListingHotelItemView itemView, boolean soldOut) {
        this.hotel = hotel;
        this.itemView = itemView;
    }

    @Override
    public void onMrcSelected(int mrcIndex) {
        HotelCtaListener hotelCtaListener = this.itemView.ctaListener;
        if (hotelCtaListener != null) {
            Hotel hotel = this.hotel;
            HotelItemState itemState = itemView.listingModel;
            // The position is read from the card's current state at tap time and converted by
            // toIntValue, which receives null when there is no state. openHotelDetails reaches
            // this same callback with -1 as the index.
            hotelCtaListener.onMrcRoomCount(hotel, ExtensionsKt.toIntValue(itemState != null ? itemState.getPosition() : null), mrcIndex);
        }
    }
}
