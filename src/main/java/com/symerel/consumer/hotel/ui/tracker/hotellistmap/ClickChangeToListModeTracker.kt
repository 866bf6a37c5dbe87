/*
 * Reports a click that switches the hotel map to list mode as a Sensors "click", with the event's
 * name set as button_name before track() is called.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickChangeToListModeEvent

class ClickChangeToListModeTracker : SensorsClickTracker(),
    UiTracker<ClickChangeToListModeEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickChangeToListModeEvent::class.java
    }

    override fun trackUiEvent(event: ClickChangeToListModeEvent) {
        button_name = event.name
        super.track()
    }
}
