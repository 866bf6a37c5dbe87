/*
 * Reports a click on a hotel on the map under "click_hotel", the same name the card tracker uses,
 * filling button_name and three private fields from the event before track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickHotelOnMapEvent

class ClickHotelOnMapTracker : SensorsClickTracker(), UiTracker<ClickHotelOnMapEvent> {

    /**
     * 点击的是第几个酒店
     */
    private var index: Int? = 1

    /**
     * 酒店ID
     */
    private var hotel_id: String? = null

    /**
     * 酒店名称
     */
    private var hotel_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click_hotel"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelOnMapEvent::class.java
    }

    /**
     * Each call replaces all four values, so nothing from an earlier click stays behind.
     */
    override fun trackUiEvent(event: ClickHotelOnMapEvent) {
        button_name = event.name
        index = event.hotelId
        hotel_id = event.hotelName
        hotel_name = event.hotelCity
        super.track()
    }
}
