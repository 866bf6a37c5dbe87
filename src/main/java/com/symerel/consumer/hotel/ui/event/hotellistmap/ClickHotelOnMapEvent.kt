/*
 * Click event for a hotel marker on the map, carrying the hotel's nullable ID, name and city.
 */
package com.symerel.consumer.hotel.ui.event.hotellistmap

import cn.symerel.android.core.ui.track.UiEvent

class ClickHotelOnMapEvent(
    val hotelId: Int?,
    val hotelName: String?,
    val hotelCity: String?
) : UiEvent(eventName = "地图上酒店")
