/*
 * Route request opening the hour-room list page, carrying a HotelListIntentBean that may be null.
 */
package com.symerel.consumer.booking.route.hotel

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.api.model.hotel.HotelListIntentBean

/**
 * 打开随心住列表页
 */
class HourRoomListRequest(bean: HotelListIntentBean?) : RouteRequest<String>("cnoyoconsumer://hotel/hotelHourRoomListIdentifier") {

    /**
     * The bean, null or not, goes to setData as soon as the request is built.
     */
    init {
        setData(bean)
    }

}
