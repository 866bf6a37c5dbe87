/*
 * Records a ClickMapTouchActionEvent on the hotel map, copying the event's name into button_name
 * and then calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetailmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetailmap.ClickMapTouchActionEvent

class ClickMapTouchActionTracker : SensorsClickTracker(), UiTracker<ClickMapTouchActionEvent> {

    override fun trackUiEvent(event: ClickMapTouchActionEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMapTouchActionEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
