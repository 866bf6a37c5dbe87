package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelRecommendEvent

/**
 * Reports a click on a nearby similar hotel; index is its position.
 */
class ClickHotelRecommendTracker : SensorsClickTracker(), UiTracker<ClickHotelRecommendEvent> {

    var index: Int? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelRecommendEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelRecommendEvent) {
        button_name = event.name
        index = event.position
        super.track()
    }
}
