/*
 * Handles ClickInvoiceAddressEvent by storing its name in button_name and then firing the
 * inherited "click" tracking call.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickInvoiceAddressEvent

class ClickInvoiceAddressTracker : SensorsClickTracker(), UiTracker<ClickInvoiceAddressEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickInvoiceAddressEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickInvoiceAddressEvent) {
        // Order matters here: the name is assigned first, so it is in place when super.track()
        // runs.
        button_name = event.name
        super.track()
    }
}
