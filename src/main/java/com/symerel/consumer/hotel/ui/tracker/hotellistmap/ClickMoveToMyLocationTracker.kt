/*
 * Reports a tap on the move-to-my-location control as a Sensors "click", setting button_name from
 * the event's name just before track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickMoveToMyLocationEvent

class ClickMoveToMyLocationTracker : SensorsClickTracker(), UiTracker<ClickMoveToMyLocationEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMoveToMyLocationEvent::class.java
    }

    /**
     * button_name is assigned first so that it holds this event's name when track() runs.
     */
    override fun trackUiEvent(event: ClickMoveToMyLocationEvent) {
        button_name = event.name
        super.track()
    }
}
