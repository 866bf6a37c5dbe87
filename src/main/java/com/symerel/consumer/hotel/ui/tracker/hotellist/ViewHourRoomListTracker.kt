/*
 * Records that the hour room list screen was viewed, calling the inherited view tracking and
 * taking nothing from the event.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.ViewHourRoomListEvent

class ViewHourRoomListTracker : SensorsViewTracker(), UiTracker<ViewHourRoomListEvent> {

    /**
     * The escaped dollar keeps the literal text $AppViewScreen instead of a string template.
     */
    override fun getSensorsTrackName(): String = "\$AppViewScreen"

    override fun getUiEventClass(): Class<*> = ViewHourRoomListEvent::class.java

    override fun trackUiEvent(event: ViewHourRoomListEvent) {
        super.track()
    }
}
