/*
 * Route request for the hour-room booking page, built around one required BookingData argument.
 */
package com.symerel.consumer.booking.route

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.data.BookingData

/**
 * 跳转随心住订单页
 * @param data   入参
 */
class HotelHourRoomBookingRequest(data: BookingData) : RouteRequest<Void>("cnoyoconsumer://booking/bookingHourRoom") {

    /**
     * The data is handed to the inherited setData while the object is being built, so no later
     * call is needed.
     */
    init {
        setData(data)
    }

}
