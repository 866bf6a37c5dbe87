/*
 * Records a view of the location filter as a Sensors "$AppViewScreen" event; trackUiEvent reads
 * nothing from the event and calls track() directly.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ViewLocationFilterEvent

/**
 * 酒店列表响应事件 {@link ViewLocationFilterEvent}
 */
class ViewLocationFilterTracker : SensorsViewTracker() , UiTracker<ViewLocationFilterEvent>{

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewLocationFilterEvent::class.java
    }

    /**
     * No fields of the event are read, so every view event leads to the same call to track().
     */
    override fun trackUiEvent(event: ViewLocationFilterEvent) {
        super.track();
    }

}
