/*
 * Handles ClickMembershipScoreEvent: its name goes into the inherited button_name, then the base
 * track() runs under the name "click".
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickMembershipScoreEvent

class ClickMembershipScoreTracker : SensorsClickTracker(), UiTracker<ClickMembershipScoreEvent> {

    override fun getSensorsTrackName() = "click"

    override fun getUiEventClass(): Class<*> = ClickMembershipScoreEvent::class.java

    override fun trackUiEvent(event: ClickMembershipScoreEvent) {
        button_name = event.name
        // Runs after button_name is set, so the record carries this event's name.
        super.track()
    }
}
