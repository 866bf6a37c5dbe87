/*
 * Carries a list of hourly-room hotels with a count, POI categories and filter options.
 */
package com.symerel.consumer.api.model.search

import com.symerel.consumer.api.model.hotel.PoiCategory

/**
 * 时租房列表返回数据
 */
class HourRoomListApiResponse {
    val poiCategories: List<PoiCategory>? = null
    val hotels: List<HourRoomListHotel>? = null
    val count: Int? = null
    var hotelFilter: HotelFilter? = null
}
