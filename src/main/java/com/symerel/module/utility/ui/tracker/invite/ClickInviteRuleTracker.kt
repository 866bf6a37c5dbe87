/*
 * Reports a tap on the invite rules as a "show_dialog" event named after the event. No button name
 * is set here.
 */
package com.symerel.module.utility.ui.tracker.invite

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.invite.ClickInviteRuleEvent

class ClickInviteRuleTracker : SensorsClickTracker (), UiTracker<ClickInviteRuleEvent> {

    var dialog_name: String = ""

    override fun getUiEventClass(): Class<*> {
        return ClickInviteRuleEvent::class.java
    }

    override fun trackUiEvent(event: ClickInviteRuleEvent) {
        // A null event name becomes an empty string, so the field stays non-null as declared.
        dialog_name = event.name ?: ""
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "show_dialog"
    }
}
