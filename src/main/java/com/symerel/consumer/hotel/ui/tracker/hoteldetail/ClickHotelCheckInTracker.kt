package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCheckInEvent

/**
 * Reports a click on the check-in date of the hotel detail page.
 */
class ClickHotelCheckInTracker : SensorsClickTracker(), UiTracker<ClickHotelCheckInEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelCheckInEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelCheckInEvent) {
        button_name = event.name
        super.track()
    }
}
