package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelSelectRoomCountEvent

/**
 * Reports a click on the room count of the hotel detail page.
 */
class ClickHotelSelectRoomCountTracker : SensorsClickTracker(), UiTracker<ClickHotelSelectRoomCountEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelSelectRoomCountEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelSelectRoomCountEvent) {
        button_name = event.name
        super.track()
    }
}
