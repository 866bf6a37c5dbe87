package com.symerel.consumer.hotel.ui.tracker.hourroom

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hourroom.ClickHourDetailJumpToHotelDetailEvent

/**
 * Reports the switch from the hour room detail page to the full-day room.
 */
class ClickHourDetailJumpToHotelDetailTracker : SensorsClickTracker(), UiTracker<ClickHourDetailJumpToHotelDetailEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHourDetailJumpToHotelDetailEvent::class.java
    }

    override fun trackUiEvent(event: ClickHourDetailJumpToHotelDetailEvent) {
        button_name = event.name
        super.track()
    }
}
