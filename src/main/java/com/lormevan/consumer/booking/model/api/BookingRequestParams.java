/*
 * Immutable holder for the parameters of one booking-list request. It carries a status filter,
 * sort direction, page index and size, corporate mode, an optional key/value filter and a request
 * tag. All of these are fixed in the constructor and can be read either as public fields or
 * through getters.
 */
package com.lormevan.consumer.booking.model.api;

public final class BookingRequestParams {

    public final String status;

    public final String requestedBookingStatus;

    public final boolean isAscending;

    /**
     * Page index and page count are stored as given; no range check is made here.
     */
    public final int pageIndex;

    public final int pageCount;

    public final boolean corporateModeActive;

    public final String filterKey;

    public final String filterValue;

    public final String requestTag;

    public BookingRequestParams(String status, String requestedBookingStatus, boolean isAscending,
                                int pageIndex, int pageCount, boolean corporateModeActive,
                                String filterKey, String filterValue, String requestTag) {
        this.status = status;
        this.requestedBookingStatus = requestedBookingStatus;
        this.isAscending = isAscending;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.corporateModeActive = corporateModeActive;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
        this.requestTag = requestTag;
    }

    public boolean getCorporateModeActive() {
        return corporateModeActive;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getRequestedBookingStatus() {
        return requestedBookingStatus;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Builds a new one-element array on every call, choosing the user mode from
     * corporateModeActive, so changing the returned array never affects this object.
     */
    public String[] getUserModes(){
        return corporateModeActive ? new String[]{"CorporateGuest"} : new String[]{"Consumer_Guest"};
    }

    public boolean isAscending() {
        return isAscending;
    }
}
