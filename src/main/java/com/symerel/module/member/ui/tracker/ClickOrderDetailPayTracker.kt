/*
 * Tracks ClickOrderDetailPayEvent as a "click" event, taking button_name from the event's name
 * before the inherited track() call.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickOrderDetailPayEvent

class ClickOrderDetailPayTracker : SensorsClickTracker(), UiTracker<ClickOrderDetailPayEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickOrderDetailPayEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickOrderDetailPayEvent) {
        // Kept ahead of super.track() so tracking runs with this event's name already set.
        button_name = event.name
        super.track()
    }
}
