package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelMapEvent

/**
 * Reports a click on the map button of the hotel detail page.
 */
class ClickHotelMapTracker : SensorsClickTracker(), UiTracker<ClickHotelMapEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelMapEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelMapEvent) {
        button_name = event.name
        super.track()
    }
}
