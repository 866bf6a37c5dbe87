package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCommentEvent

/**
 * Reports a click on the hotel reviews of the hotel detail page.
 */
class ClickHotelCommentTracker : SensorsClickTracker(), UiTracker<ClickHotelCommentEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelCommentEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelCommentEvent) {
        button_name = event.name
        super.track()
    }
}
