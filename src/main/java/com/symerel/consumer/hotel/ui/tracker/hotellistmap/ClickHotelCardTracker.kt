/*
 * Reports a click on a hotel card under the Sensors name "click_hotel": trackUiEvent copies the
 * event name and three more event fields into button_name and the private fields, then calls
 * track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickHotelCardEvent

class ClickHotelCardTracker : SensorsClickTracker(), UiTracker<ClickHotelCardEvent> {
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
        return ClickHotelCardEvent::class.java
    }

    /**
     * The private fields start as 1 and null and are overwritten on every event, so they always
     * hold the last click's values.
     */
    override fun trackUiEvent(event: ClickHotelCardEvent) {
        button_name = event.name
        index = event.hotelId
        hotel_id = event.hotelName
        hotel_name = event.hotelCity
        super.track()
    }
}
