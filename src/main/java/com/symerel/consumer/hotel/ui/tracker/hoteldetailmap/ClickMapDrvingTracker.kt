/*
 * Records a ClickMapDrvingEvent tap on the hotel map, setting button_name from the event's name
 * before calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetailmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetailmap.ClickMapDrvingEvent

class ClickMapDrvingTracker : SensorsClickTracker(), UiTracker<ClickMapDrvingEvent> {

    override fun trackUiEvent(event: ClickMapDrvingEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMapDrvingEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
