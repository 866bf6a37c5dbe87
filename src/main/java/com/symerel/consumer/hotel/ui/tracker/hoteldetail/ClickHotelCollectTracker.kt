package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCollectEvent

/**
 * Reports a click on collecting or uncollecting the hotel, under the event's name of the hotel detail page.
 */
class ClickHotelCollectTracker : SensorsClickTracker(), UiTracker<ClickHotelCollectEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelCollectEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelCollectEvent) {
        button_name = event.name
        super.track()
    }
}
