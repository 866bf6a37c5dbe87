/*
 * Records a real-name authentication click on the booking detail screen. The event's name goes
 * into the inherited button_name, and track() is called with no booking data attached.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailRealNameAuthenticationEvent

class ClickBookingDetailRealNameAuthenticationTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailRealNameAuthenticationEvent> {
    override fun getSensorsTrackName(): String {
        // A generic click name that other detail-screen trackers here use too.
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailRealNameAuthenticationEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailRealNameAuthenticationEvent) {
        button_name = event.name
        super.track()
    }
}
