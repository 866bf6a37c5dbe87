/*
 * Route request for the booking-created success page; callers fill the booking id, hotel id and
 * booking number before routing.
 */
package com.symerel.consumer.booking.route

import cn.symerel.android.core.route.RouteRequest

/**
 * 创建订单成功页面
 */
class BookingCreateSuccessRequest : RouteRequest<String>("cnoyoconsumer://booking/bookingCreateSuccess") {
    var bookingId: Int = 0
    var hotelId: Int? = 0
    var bookingNo: String? = ""
}
