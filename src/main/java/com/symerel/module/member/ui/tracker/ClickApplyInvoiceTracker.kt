package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickApplyInvoiceEvent

class ClickApplyInvoiceTracker : SensorsClickTracker(), UiTracker<ClickApplyInvoiceEvent> {
    /**
     * Event type this tracker handles; keep it matching the generic parameter
     * ClickApplyInvoiceEvent.
     */
    override val uiEventClass: Class<*>
        get() = ClickApplyInvoiceEvent::class.java

    override val sensorsTrackName: String
        get() = "click"

    override fun trackUiEvent(event: ClickApplyInvoiceEvent) {
        // button_name is assigned before super.track() so the tracked click carries this event's
        // name; reversing the two lines would not send it.
        button_name = event.name
        super.track()
    }
}
