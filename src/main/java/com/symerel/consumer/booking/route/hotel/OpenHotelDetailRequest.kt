/*
 * Route request opening hotel detail; callers set the hotel id, stay dates, current index and
 * name.
 */
package com.symerel.consumer.booking.route.hotel

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.modules.coupons.entity.CouponEntity

/**
 * 打开酒店详情
 */
class OpenHotelDetailRequest : RouteRequest<CouponEntity>("cnoyoconsumer://hotel/hotelDetailIdentifier") {
    /**
     * Stays 0 unless the caller assigns it, as currentIndex does.
     */
    var hotelId: Int = 0
    var checkInDate: String? = null
    var checkOutDate: String? = null
    var currentIndex: Int = 0
    var hotelName: String? = null
}
