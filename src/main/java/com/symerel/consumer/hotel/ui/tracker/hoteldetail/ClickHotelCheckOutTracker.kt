package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCheckOutEvent

/**
 * Reports a click on the check-out date of the hotel detail page.
 */
class ClickHotelCheckOutTracker : SensorsClickTracker(), UiTracker<ClickHotelCheckOutEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelCheckOutEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelCheckOutEvent) {
        button_name = event.name
        super.track()
    }
}
