/*
 * Answers each ViewToCheckInBookingListEvent with one inherited track() call; getSensorsTrackName
 * returns view_detail_screen, the name shared with every tracker here except the deprecated one.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.list.ViewToCheckInBookingListEvent

class ViewToCheckInBookingListTracker : SensorsViewTracker(), UiTracker<ViewToCheckInBookingListEvent> {
    override fun getUiEventClass(): Class<*> = ViewToCheckInBookingListEvent::class.java

    /**
     * The event's contents are ignored, so each delivered event yields exactly one track() call.
     */
    override fun trackUiEvent(event: ViewToCheckInBookingListEvent) {
        track()
    }

    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }
}
