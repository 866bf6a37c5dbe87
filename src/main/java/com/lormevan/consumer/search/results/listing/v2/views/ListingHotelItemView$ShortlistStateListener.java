/*
 * Reports each shortlist toggle from the card's shortlist icon to event tracking. It passes the
 * hotel from the item state captured at bind time and the new shortlisted flag.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import unnamed.AttributeEventFactory;
import unnamed.HotelItemState;

public final class ListingHotelItemView$ShortlistStateListener implements ShortlistIconPresenter.StateListener {
    private final HotelItemState itemState;

    public ListingHotelItemView$ShortlistStateListener(HotelItemState hotelItemState) {
        this.itemState = hotelItemState;
    }

    @Override
    public void onStateChanged(boolean shortlisted) {
        AttributeEventFactory.trackShortlist(this.itemState.getHotel(), shortlisted);
    }
}
