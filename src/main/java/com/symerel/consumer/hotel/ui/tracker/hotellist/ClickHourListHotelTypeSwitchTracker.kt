/*
 * Records a hotel-type switch on the hour list as a "click" event, copying only the event's name
 * into button_name.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHourListHotelTypeSwitchEvent

class ClickHourListHotelTypeSwitchTracker : SensorsClickTracker(), UiTracker<ClickHourListHotelTypeSwitchEvent>{

    override fun getSensorsTrackName(): String = "click"

    override fun getUiEventClass(): Class<*> = ClickHourListHotelTypeSwitchEvent::class.java

    override fun trackUiEvent(event: ClickHourListHotelTypeSwitchEvent) {
        // This must be set before super.track(), which runs with whatever the field holds then.
        button_name = event.name
        super.track()
    }
}
