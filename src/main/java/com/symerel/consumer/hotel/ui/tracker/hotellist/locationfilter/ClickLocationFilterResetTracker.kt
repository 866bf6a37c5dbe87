/*
 * Reports a location-filter reset as a Sensors "click" whose button name comes from the event's
 * name; trackUiEvent assigns it and then calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterResetEvent

/**
 * 酒店列表响应事件 {@link ClickLocationFilterResetEvent}
 */
class ClickLocationFilterResetTracker : SensorsClickTracker() , UiTracker<ClickLocationFilterResetEvent>{


    /**
     * Shares the "click" track name with the close, confirm and item trackers, and the button name
     * records which button was pressed.
     */
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickLocationFilterResetEvent::class.java
    }

    override fun trackUiEvent(event: ClickLocationFilterResetEvent) {
        super.setButton_name(event.name)
        super.track();
    }

}
