/*
 * Runs after the delay that bindViewModel posts on the hotel banner and calls showLearningTips.
 * That method builds tips only for the banner and distance views that are visible by then.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import unnamed.HotelListingCardBinding;
import unnamed.ListingHotelItemViewModel;

public final class ListingHotelItemView$LearningTooltipRunnable implements Runnable {
    private final ListingHotelItemView itemView;

    public ListingHotelItemView$LearningTooltipRunnable(HotelListingCardBinding hotelListingCardBinding, ListingHotelItemView itemView, ListingHotelItemViewModel listingItemViewModel) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.showLearningTips();
    }
}
