/*
 * Records ClickUpgradeRecordItemEvent as a "click" tracking call, using the event's name as
 * button_name, set just before the inherited track() call.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickUpgradeRecordItemEvent

class ClickUpgradeRecordItemTracker : SensorsClickTracker(), UiTracker<ClickUpgradeRecordItemEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickUpgradeRecordItemEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickUpgradeRecordItemEvent) {
        // Precedes super.track() so this event's name is in place before tracking runs.
        button_name = event.name
        super.track()
    }
}
