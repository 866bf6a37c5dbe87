package com.symerel.consumer.booking.route;

import cn.symerel.android.core.route.RouteRequest;

import com.symerel.consumer.api.model.booking.BookingListResInfo;

/**
 * Asks the booking module for the user's stays that have no review yet; the data is the page to
 * fetch ("1" for the first).
 */
public class UncommentBookingListRequest extends RouteRequest<BookingListResInfo> {

    public UncommentBookingListRequest(String pageIndex) {
        super("cnoyoconsumer://booking/uncommentBookingList");
        setData(pageIndex);
    }
}
