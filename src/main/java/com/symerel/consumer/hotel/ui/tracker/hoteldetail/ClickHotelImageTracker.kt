package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelImageEvent

/**
 * Reports a click on the hotel image of the hotel detail page.
 */
class ClickHotelImageTracker : SensorsClickTracker(), UiTracker<ClickHotelImageEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelImageEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelImageEvent) {
        button_name = event.name
        super.track()
    }
}
