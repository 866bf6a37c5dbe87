package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelDetailJumpToHourDetailEvent

/**
 * Reports the switch from the hotel detail page to its hour room.
 */
class ClickHotelDetailJumpToHourDetailTracker : SensorsClickTracker(), UiTracker<ClickHotelDetailJumpToHourDetailEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelDetailJumpToHourDetailEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelDetailJumpToHourDetailEvent) {
        button_name = event.name
        super.track()
    }
}
