/*
 * Records a click on the user-name entry of the booking detail screen. The event name is copied
 * into the inherited button_name, and then track() is called.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUserNameEvent

class ClickBookingDetailUserNameTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailUserNameEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailUserNameEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailUserNameEvent) {
        // This is the only per-event value this tracker sets.
        button_name = event.name
        super.track()
    }
}
