/*
 * Records a tap on the edit-guest control during booking by copying the event's name into
 * button_name and then calling the inherited track() under the name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hotelbooking

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelbooking.ClickEditGuestEvent

class ClickEditGuestTracker: SensorsClickTracker(), UiTracker<ClickEditGuestEvent>{
    override fun getUiEventClass(): Class<*> {
        return ClickEditGuestEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun trackUiEvent(event: ClickEditGuestEvent) {
        // Assigned before track() runs, so the field holds this event's name at that point.
        button_name = event.name

        super.track()
    }
}
