/*
 * Sends a location-filter confirm event as a Sensors "click": getUiEventClass names the event
 * class handled here, and trackUiEvent sets the button name from the event before calling track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterConfirmEvent

/**
 * 酒店列表响应事件 {@link ClickLocationFilterConfirmEvent}
 */
class ClickLocationFilterConfirmTracker : SensorsClickTracker() , UiTracker<ClickLocationFilterConfirmEvent>{


    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickLocationFilterConfirmEvent::class.java
    }

    /**
     * The button name is set before track() so that it already holds this event's name when
     * tracking runs.
     */
    override fun trackUiEvent(event: ClickLocationFilterConfirmEvent) {
        super.setButton_name(event.name)
        super.track();
    }

}
