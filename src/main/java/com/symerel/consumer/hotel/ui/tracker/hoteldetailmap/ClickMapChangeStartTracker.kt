/*
 * Records a tap on the map's ClickMapChangeStartEvent control, copying the event's name into
 * button_name and then calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetailmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetailmap.ClickMapChangeStartEvent

class ClickMapChangeStartTracker : SensorsClickTracker(), UiTracker<ClickMapChangeStartEvent> {

    override fun trackUiEvent(event: ClickMapChangeStartEvent) {
        button_name = event.name

        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMapChangeStartEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
