/*
 * Answers each ViewAllBookingListEvent with one call to the inherited track(), while
 * getSensorsTrackName supplies the fixed name view_detail_screen.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.list.ViewAllBookingListEvent

class ViewAllBookingListTracker : SensorsViewTracker(), UiTracker<ViewAllBookingListEvent> {
    override fun getUiEventClass(): Class<*> = ViewAllBookingListEvent::class.java

    /**
     * No field of the event is read, so every instance of this event type is handled identically.
     */
    override fun trackUiEvent(event: ViewAllBookingListEvent) {
        track()
    }

    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }
}
