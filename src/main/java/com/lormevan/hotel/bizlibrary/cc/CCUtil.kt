package com.lormevan.hotel.bizlibrary.cc

import com.symerel.consumer.account.route.ShareRequest
import com.symerel.consumer.api.model.booking.BookingNowPayment
import com.symerel.consumer.booking.route.BookingOrderDetailRequest
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest
import com.symerel.consumer.payment.PaymentRequest

/**
 * Opens the screens of other modules by their routes: a hotel's detail, a booking's detail,
 * paying for a booking and the page that shares a coupon with friends.
 */
object CCUtil {

    @JvmStatic
    @JvmOverloads
    fun openHotelDetail(hotelId: Int, checkInDate: String? = null, checkOutDate: String? = null) {
        val request = OpenHotelDetailRequest()
        request.hotelId = hotelId
        request.checkInDate = checkInDate
        request.checkOutDate = checkOutDate
        request.post()
    }

    @JvmStatic
    fun openBookingDetail(bookingId: Int, hotelId: Int, bookingNo: String?) {
        val request = BookingOrderDetailRequest()
        request.bookingId = bookingId.toString()
        request.hotelId = hotelId.toString()
        request.bookingNo = bookingNo
        request.post()
    }

    @JvmStatic
    fun startPayment(payment: BookingNowPayment) {
        PaymentRequest(payment).post()
    }

    @JvmStatic
    fun openShareCoupon() {
        ShareRequest().post()
    }
}
