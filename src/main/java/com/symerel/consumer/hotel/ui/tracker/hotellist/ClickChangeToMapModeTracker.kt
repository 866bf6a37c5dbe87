/*
 * Records a tap on the control that switches the hotel list to map mode as a "click" event whose
 * button_name is the event's name.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ClickChangeToMapModeEvent

class ClickChangeToMapModeTracker: SensorsClickTracker(), UiTracker<ClickChangeToMapModeEvent>{

    override fun getSensorsTrackName(): String = "click"

    override fun getUiEventClass(): Class<*> = ClickChangeToMapModeEvent::class.java

    override fun trackUiEvent(event: ClickChangeToMapModeEvent) {
        // This is set before super.track() so the inherited call sees this event's name.
        button_name = event.name
        super.track()

    }
}
