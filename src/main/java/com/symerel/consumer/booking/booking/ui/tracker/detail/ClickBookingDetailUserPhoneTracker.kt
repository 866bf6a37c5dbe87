/*
 * Records a click on the user-phone entry of the booking detail screen. It sets button_name from
 * the event name and calls track(), with no room, hotel or booking data.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailUserPhoneEvent

class ClickBookingDetailUserPhoneTracker : SensorsClickTracker(),
    UiTracker<ClickBookingDetailUserPhoneEvent> {
    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailUserPhoneEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailUserPhoneEvent) {
        button_name = event.name
        super.track()
    }
}
