/*
 * Records a time-selection click on the booking detail screen. The event's name is stored as
 * button_name before track() is called.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUSelectTimeEvent

class ClickBookingDetailSelectTimeTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailUSelectTimeEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailUSelectTimeEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailUSelectTimeEvent) {
        button_name = event.name
        super.track()
    }
}
