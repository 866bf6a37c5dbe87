/*
 * Deprecated tracker that answers each ViewBookingListEvent with one inherited track() call, with
 * getSensorsTrackName giving a fixed name.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.list.ViewBookingListEvent

@Deprecated("")
class ViewBookingListTracker : SensorsViewTracker(), UiTracker<ViewBookingListEvent> {
    override fun getUiEventClass(): Class<*> = ViewBookingListEvent::class.java

    override fun trackUiEvent(event: ViewBookingListEvent) {
        track()
    }

    /**
     * The backslash escapes the dollar sign, so the returned name is the literal text
     * $AppViewScreen rather than a string template.
     */
    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }
}
