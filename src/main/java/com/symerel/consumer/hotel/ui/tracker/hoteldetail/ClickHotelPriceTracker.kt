package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelPriceEvent

/**
 * Reports a click on a price strategy; index is the strategy the event names.
 */
class ClickHotelPriceTracker : SensorsClickTracker(), UiTracker<ClickHotelPriceEvent> {

    var index: Int? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelPriceEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelPriceEvent) {
        button_name = event.name
        index = event.strategyIndex
        super.track()
    }
}
