/*
 * Handles a tap on a self check-in badge icon by asking the owning card to show the self check-in
 * tip. The tip is anchored at that badge's icon view rather than at the view passed to onClick.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.view.View;

import java.util.List;

import unnamed.IconImageTextViewModel;

public final class ListingHotelItemView$SelfCheckinClickListener implements View.OnClickListener {
    private final IconImageTextView tagView;
    private final ListingHotelItemView itemView;

    public ListingHotelItemView$SelfCheckinClickListener(IconImageTextView tagView, ListingHotelItemView itemView, List<? extends IconImageTextViewModel> list) {
        this.tagView = tagView;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.showSelfCheckinTip(tagView.getIconView());
    }
}
