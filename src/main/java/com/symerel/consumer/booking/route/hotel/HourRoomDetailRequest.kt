/*
 * Route request opening the hour-room detail page, carrying a HotelEntity that may be null.
 */
package com.symerel.consumer.booking.route.hotel

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.modules.coupons.entity.HotelEntity

/**
 * 打开随心住详情页
 */
class HourRoomDetailRequest(entity: HotelEntity?) : RouteRequest<String>("cnoyoconsumer://hotel/HourRoomDetailIdentifier") {

    /**
     * A null entity is passed straight through to setData; no check is made here.
     */
    init {
        setData(entity)
    }

}
