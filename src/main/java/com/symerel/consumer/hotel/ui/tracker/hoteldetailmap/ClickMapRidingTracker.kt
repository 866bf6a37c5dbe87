/*
 * Records a ClickMapRidingEvent tap on the hotel map, setting button_name from the event's name
 * before calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetailmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetailmap.ClickMapRidingEvent

class ClickMapRidingTracker : SensorsClickTracker(), UiTracker<ClickMapRidingEvent> {

    override fun trackUiEvent(event: ClickMapRidingEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMapRidingEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
