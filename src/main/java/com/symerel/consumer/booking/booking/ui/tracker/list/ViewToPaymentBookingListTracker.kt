/*
 * Answers each ViewToPaymentBookingListEvent with one inherited track() call, while
 * getSensorsTrackName returns the fixed name view_detail_screen.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.list.ViewToPaymentBookingListEvent

class ViewToPaymentBookingListTracker : SensorsViewTracker(), UiTracker<ViewToPaymentBookingListEvent> {
    override fun getUiEventClass(): Class<*> = ViewToPaymentBookingListEvent::class.java

    override fun trackUiEvent(event: ViewToPaymentBookingListEvent) {
        track()
    }

    /**
     * Because four trackers here return this same name, the name alone does not tell them apart.
     */
    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }
}
