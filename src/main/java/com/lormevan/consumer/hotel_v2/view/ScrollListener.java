package com.lormevan.consumer.hotel_v2.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HotelAnchorBindingBase;

/**
 * Keeps the header anchor in step with the list position.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
  public final LinearLayoutManager manager;
  public final HotelAmenitiesActivity activity;

  // Once scrolling settles, move the header anchor to the item the list stopped on.
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // The anchor moves once per settled scroll, not on every scroll frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int position = manager.findFirstCompletelyVisibleItemPosition();
      HotelAnchorBindingBase binding = HotelAmenitiesActivity.viewBindingOf(activity);
      binding.headerAnchorView.scrollToAnchor(position);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }

  public ScrollListener(LinearLayoutManager manager, HotelAmenitiesActivity wrapParcel) {
    this.manager = manager;
    this.activity = wrapParcel;
  }

}
