package com.symerel.consumer.hotel.ui.tracker.hotelbooking

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hotelbooking.ClickBookingAmountEvent

/**
 * Reports a click on the price details of the booking page.
 */
class ClickBookingAmountTracker : SensorsClickTracker(), UiTracker<ClickBookingAmountEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingAmountEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingAmountEvent) {
        button_name = event.name
        super.track()
    }
}
