/*
 * Routes the booking-created link to the booking detail screen. post resolves the request into a
 * BookingCreateSuccessRequest and copies its booking id, hotel id and booking number into the
 * launch intent.
 */
package com.symerel.consumer.booking.module

import android.content.Intent
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.route.BookingCreateSuccessRequest
import com.symerel.consumer.booking.ui.OyoBookingDetailActivity

class BookingCreateSuccessHandler : RouteHandler<String> {

    override fun getUrl(): String {
        return AppContext.getScheme() + "booking/bookingCreateSuccess"
    }

    override fun post(request: RouteRequest<String>?) {
        val intent = Intent(AppContext.getContext(), OyoBookingDetailActivity::class.java)
        var bookingCreateSuccessRequest: BookingCreateSuccessRequest?

        try {
            // A request that already is the typed subclass is used directly; any other request
            // throws on the cast and is read through getData instead.
            bookingCreateSuccessRequest = request as BookingCreateSuccessRequest
        } catch (e: Exception) {
            bookingCreateSuccessRequest = request?.getData(BookingCreateSuccessRequest::class.java)
        }

        // When no request data is found, nothing is started. The three fields are passed through
        // without any emptiness check.
        if (bookingCreateSuccessRequest != null) {
            intent.putExtra(OyoBookingDetailActivity.BOOKING_ID, bookingCreateSuccessRequest.bookingId)
            intent.putExtra(OyoBookingDetailActivity.BOOKING_HOTEL_ID, bookingCreateSuccessRequest.hotelId)
            intent.putExtra(OyoBookingDetailActivity.BOOKING_NO, bookingCreateSuccessRequest.bookingNo)
            AppContext.startActivity(intent)
        }
    }
}
