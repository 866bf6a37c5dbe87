package com.symerel.consumer.booking.route

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.data.BookingData

/**
 * 提交订单: asks the booking module to create the order that the booking data describes.
 */
class BookingRequest(data: BookingData?) : RouteRequest<Void>("cnoyoconsumer://booking/booking") {

    init {
        setData(data)
    }
}
