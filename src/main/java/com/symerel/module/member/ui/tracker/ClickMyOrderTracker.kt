/*
 * Sends a "click" tracking call for each ClickMyOrderEvent after copying the event's name into
 * button_name.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickMyOrderEvent

class ClickMyOrderTracker : SensorsClickTracker(), UiTracker<ClickMyOrderEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickMyOrderEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickMyOrderEvent) {
        // Assigned before super.track() so this event's name is already in the field when tracking
        // runs.
        button_name = event.name
        super.track()
    }
}
