/*
 * Records a tap on the hotel list's search bar as a "click" event, filling only button_name from
 * the event.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSearchBarEvent

class ClickHoteliListSearchBarTracker: SensorsClickTracker(), UiTracker<ClickHotelListSearchBarEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelListSearchBarEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelListSearchBarEvent) {
        // This is assigned ahead of super.track() so the tracked name belongs to this event.
        this.button_name = event.name
        super.track()
    }
}
