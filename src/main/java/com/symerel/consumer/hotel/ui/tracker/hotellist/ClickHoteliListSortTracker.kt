/*
 * Records a tap on the hotel list's sort control as a "click" event, filling only button_name from
 * the event.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSortEvent

class ClickHoteliListSortTracker: SensorsClickTracker(), UiTracker<ClickHotelListSortEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelListSortEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelListSortEvent) {
        // This is assigned ahead of super.track() so the tracked name is this event's.
        this.button_name = event.name
        super.track()
    }
}
