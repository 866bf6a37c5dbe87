/*
 * Records a view of the hour-room location filter under the Sensors "$AppViewScreen" name;
 * trackUiEvent takes no data from the event and just calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist.locationfilter

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ViewHourRoomLocationFilterEvent

/**
 * 酒店列表响应事件 {@link ViewHourRoomLocationFilterEvent}
 */
class ViewHourRoomLocationFilterTracker : SensorsViewTracker() , UiTracker<ViewHourRoomLocationFilterEvent>{


    override fun getSensorsTrackName(): String {
        // The backslash escapes the dollar sign, so Kotlin returns the literal "$AppViewScreen"
        // instead of reading it as a string template.
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewHourRoomLocationFilterEvent::class.java
    }

    override fun trackUiEvent(event: ViewHourRoomLocationFilterEvent) {
        super.track();
    }

}
