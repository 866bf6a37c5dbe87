package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelShareEvent

/**
 * Reports a click on sharing the hotel of the hotel detail page.
 */
class ClickHotelShareTracker : SensorsClickTracker(), UiTracker<ClickHotelShareEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelShareEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelShareEvent) {
        button_name = event.name
        super.track()
    }
}
