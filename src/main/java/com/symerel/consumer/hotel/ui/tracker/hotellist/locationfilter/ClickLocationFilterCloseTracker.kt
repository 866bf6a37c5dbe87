/*
 * Turns a location-filter close event into a Sensors "click" record: trackUiEvent stores the
 * event's name as the inherited button name and only then calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterCloseEvent

/**
 * 酒店列表响应事件 {@link ClickLocationFilterCloseEvent}
 */
class ClickLocationFilterCloseTracker : SensorsClickTracker() , UiTracker<ClickLocationFilterCloseEvent>{

    override fun getSensorsTrackName(): String {
        return "click"
    }

    /**
     * Kept equal to the UiTracker type argument, so both name the same event class.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickLocationFilterCloseEvent::class.java
    }

    override fun trackUiEvent(event: ClickLocationFilterCloseEvent) {
        super.setButton_name(event.name)
        super.track();
    }

}
