/*
 * Holds the state of one paged booking list. addBookingVMs appends a page of rows, and
 * invalidateData then derives isLoading, bookingsVisible and isAllBookingsFetched from those rows,
 * bookingCount and the request outcome flags.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;
import com.symerel.consumer.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BookingsFragmentVM implements ViewModel {
    public List<BookingItemVM> bookingVMs;
    public boolean isLoading;
    public boolean isErrorOccur;
    public boolean bookingsVisible;
    public boolean isAllBookingsFetched;
    public String bookingStatus;
    public int bookingCount;
    public boolean enablePagination;

    public boolean isApiCalledSuccessfully;

    /**
     * Page numbering starts at 1, not 0.
     */
    public int pageIndex = 1;

    public int bookingStatusId;
    public String bookingStatusDisplayName;

    public HashSet<Integer> bookingIdSet = new HashSet<>();

    /**
     * With no rows, the list counts as loading until a request succeeds or fails, and a success
     * with no rows counts as fully fetched. With rows, fetching is complete once size reaches
     * bookingCount; for example, 20 rows against a count of 20 sets isAllBookingsFetched, while 10
     * against 20 does not.
     */
    public void invalidateData() {
        if (Utils.isNullOrEmpty(bookingVMs)) {
            isLoading = !isApiCalledSuccessfully && !isErrorOccur;
            bookingsVisible = isApiCalledSuccessfully;
            isAllBookingsFetched = isApiCalledSuccessfully && !isErrorOccur;
        } else {
            isLoading = false;
            bookingsVisible = true;
            isAllBookingsFetched = bookingVMs.size() >= bookingCount;
        }
    }

    public void addBookingVMs(List<BookingItemVM> bookingItemVMList) {
        // The list is created lazily, so it exists even after a null page. A null argument is
        // ignored and no duplicates are filtered here.
        if (bookingVMs == null) {
            bookingVMs = new ArrayList<>();
        }

        if (bookingItemVMList != null) {
            bookingVMs.addAll(bookingItemVMList);
        }
    }
}
