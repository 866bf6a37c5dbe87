/*
 * Converts ClickInvoiceSwitchEvent into a "click" tracking call, with the event's name placed in
 * button_name first.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickInvoiceSwitchEvent

class ClickInvoiceSwitchTracker : SensorsClickTracker(), UiTracker<ClickInvoiceSwitchEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickInvoiceSwitchEvent::class.java

    /**
     * Matches the name used by the other click trackers in this package, so clicks differ only by
     * button_name.
     */
    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickInvoiceSwitchEvent) {
        button_name = event.name
        super.track()
    }
}
