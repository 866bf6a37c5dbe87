/*
 * Answers each ViewToCommentBookingListEvent with one inherited track() call, while
 * getSensorsTrackName returns the fixed name view_detail_screen.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.list.ViewToCommentBookingListEvent

class ViewToCommentBookingListTracker : SensorsViewTracker(), UiTracker<ViewToCommentBookingListEvent> {
    /**
     * Returns the same class as the UiTracker type argument, so the declared event class and the
     * handled event type agree.
     */
    override fun getUiEventClass(): Class<*> =
            ViewToCommentBookingListEvent::class.java

    override fun trackUiEvent(event: ViewToCommentBookingListEvent) {
        track()
    }

    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }
}
