/*
 * Records a hotel-type switch on the hotel list as a "click" event, copying only the event's name
 * into the inherited button_name field.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListHotelTypeSwitchEvent

class ClickHotelListHotelTypeSwitchTracker : SensorsClickTracker(), UiTracker<ClickHotelListHotelTypeSwitchEvent>{

    override fun getSensorsTrackName(): String = "click"

    override fun getUiEventClass(): Class<*> = ClickHotelListHotelTypeSwitchEvent::class.java

    override fun trackUiEvent(event: ClickHotelListHotelTypeSwitchEvent) {
        // The name must be assigned first, because super.track() runs with whatever the field
        // holds at that moment.
        button_name = event.name
        super.track()
    }
}
