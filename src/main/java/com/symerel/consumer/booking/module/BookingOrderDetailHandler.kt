/*
 * Routes the order detail link to the booking detail screen. It launches the screen only when the
 * request carries a non-empty booking id, hotel id and booking number, and it sends the two ids as
 * integers.
 */
package com.symerel.consumer.booking.module

import android.content.Intent
import android.text.TextUtils
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.route.BookingOrderDetailRequest
import com.symerel.consumer.booking.ui.OyoBookingDetailActivity

class BookingOrderDetailHandler : RouteHandler<String> {

    override fun getUrl(): String {
        return AppContext.getScheme() + "booking/bookingOrderDetail"
    }

    override fun post(request: RouteRequest<String>?) {
        val intent = Intent(AppContext.getContext(), OyoBookingDetailActivity::class.java)
        var bookingOrderDetailRequest: BookingOrderDetailRequest?

        try {
            // Typed requests pass the cast; any other request falls back to getData, and a null
            // request yields null.
            bookingOrderDetailRequest = request as BookingOrderDetailRequest
        } catch (e: Exception) {
            bookingOrderDetailRequest = request?.getData(BookingOrderDetailRequest::class.java)
        }

        if (bookingOrderDetailRequest != null) {
            // If any of the three strings is null or empty, no screen opens and no error is shown.
            if (!TextUtils.isEmpty(bookingOrderDetailRequest.bookingId)
                    && !TextUtils.isEmpty(bookingOrderDetailRequest.hotelId)
                    && !TextUtils.isEmpty(bookingOrderDetailRequest.bookingNo)) {
                // A non-numeric id becomes 0: "123" is sent as 123, "12a" as 0.
                intent.putExtra(OyoBookingDetailActivity.BOOKING_ID, bookingOrderDetailRequest.bookingId?.toIntOrNull() ?: 0)
                intent.putExtra(OyoBookingDetailActivity.BOOKING_HOTEL_ID, bookingOrderDetailRequest.hotelId?.toIntOrNull() ?: 0)
                intent.putExtra(OyoBookingDetailActivity.BOOKING_NO, bookingOrderDetailRequest.bookingNo ?: "")
                // A missing back-finish flag is sent as false.
                intent.putExtra(OyoBookingDetailActivity.ISBACKFINISH, bookingOrderDetailRequest.isBackFinish ?: false)
                AppContext.startActivity(intent)
            }
        }
    }
}
