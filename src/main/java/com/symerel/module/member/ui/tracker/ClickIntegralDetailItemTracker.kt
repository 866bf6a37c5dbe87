/*
 * Tracks ClickIntegralDetailItemEvent as a "click" event, with button_name filled from the event's
 * name just before the inherited track() call.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickIntegralDetailItemEvent

class ClickIntegralDetailItemTracker : SensorsClickTracker(), UiTracker<ClickIntegralDetailItemEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickIntegralDetailItemEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickIntegralDetailItemEvent) {
        // Comes before super.track() so the name is set by the time tracking runs.
        button_name = event.name
        super.track()
    }
}
