/*
 * Contract for a bookings presenter: it exposes a filter stream and takes tab, filter, refresh and
 * payment-info events from the view.
 */
package com.lormevan.consumer.booking.presenter;

import unnamed.SearchResultItem;
import unnamed.ObservableValue2;

public interface BaseBookingPresenter {

    ObservableValue2<SearchResultItem> getFilterStream();
    void onTabSelected(int selectTabPosition);
    void onFilterSelected(String filterLabel);
    void onRefresh();
    void onPaymentInfoClicked(int id, boolean isRetryAttempt);
}
