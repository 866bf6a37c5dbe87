package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelBookingEvent

/**
 * Reports a click on the book-now button of the hotel detail page.
 */
class ClickHotelBookingTracker : SensorsClickTracker(), UiTracker<ClickHotelBookingEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelBookingEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelBookingEvent) {
        button_name = event.name
        super.track()
    }
}
