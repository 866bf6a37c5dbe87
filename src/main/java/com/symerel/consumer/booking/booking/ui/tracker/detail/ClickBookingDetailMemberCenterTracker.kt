/*
 * Records a member-center click on the booking detail screen. trackUiEvent copies the event's name
 * into the inherited button_name, then calls track() with no room, hotel or booking data.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailMemberCenterEvent

class ClickBookingDetailMemberCenterTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailMemberCenterEvent> {
    override fun getSensorsTrackName(): String {
        // Several detail-screen click trackers share this generic name.
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailMemberCenterEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailMemberCenterEvent) {
        button_name = event.name
        super.track()
    }
}
