package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickMemberInfoEvent

/**
 * Records a ClickMemberInfoEvent as a "click" record by copying the event name into the button
 * name and then calling the inherited track.
 */
class ClickMemberInfoTracker : SensorsClickTracker (), UiTracker<ClickMemberInfoEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickMemberInfoEvent::class.java
    }

    private var dialog_name: String = "会员消息"

    override fun trackUiEvent(event: ClickMemberInfoEvent) {
        // Only the button name is taken from the event before track runs.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
