/*
 * Turns each ClickOrderHotelEvent into a "click" tracking call, with the event's name copied into
 * button_name first.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickOrderHotelEvent

class ClickOrderHotelTracker : SensorsClickTracker(), UiTracker<ClickOrderHotelEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickOrderHotelEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickOrderHotelEvent) {
        // The name must be set before super.track() runs, so the order of these two lines matters.
        button_name = event.name
        super.track()
    }
}
