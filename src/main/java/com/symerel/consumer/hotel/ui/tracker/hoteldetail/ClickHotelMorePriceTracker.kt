package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelMorePriceEvent

/**
 * Reports a click on showing more prices of the hotel detail page.
 */
class ClickHotelMorePriceTracker : SensorsClickTracker(), UiTracker<ClickHotelMorePriceEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelMorePriceEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelMorePriceEvent) {
        button_name = event.name
        super.track()
    }
}
