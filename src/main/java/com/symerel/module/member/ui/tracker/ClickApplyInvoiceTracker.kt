/*
 * Records each ClickApplyInvoiceEvent as a "click" tracking call, copying the event's name into
 * button_name first.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickApplyInvoiceEvent

class ClickApplyInvoiceTracker : SensorsClickTracker(), UiTracker<ClickApplyInvoiceEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickApplyInvoiceEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickApplyInvoiceEvent) {
        // Set before super.track() so the inherited field already holds this event's name when
        // tracking runs.
        button_name = event.name
        super.track()
    }
}
