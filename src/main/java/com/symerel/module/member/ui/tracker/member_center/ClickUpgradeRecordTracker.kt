/*
 * Sends a "click" record for each ClickUpgradeRecordEvent, copying the event's name into the
 * inherited button_name before the base track() call.
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickUpgradeRecordEvent

class ClickUpgradeRecordTracker : SensorsClickTracker(), UiTracker<ClickUpgradeRecordEvent> {

    override fun getSensorsTrackName() = "click"

    override fun getUiEventClass(): Class<*> = ClickUpgradeRecordEvent::class.java

    override fun trackUiEvent(event: ClickUpgradeRecordEvent) {
        // Replaced on each call, never kept from a previous event.
        button_name = event.name
        super.track()
    }
}
