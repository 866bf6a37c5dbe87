package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickLoginEvent

/**
 * Reports a ClickLoginEvent as a "click" record. The event name is set as the button name, and
 * then the inherited track runs.
 */
class ClickLoginTracker : SensorsClickTracker (), UiTracker<ClickLoginEvent> {


    override fun getUiEventClass(): Class<*> {
        return ClickLoginEvent::class.java
    }

    override fun trackUiEvent(event: ClickLoginEvent) {
        // The name is assigned before track, so the record reflects this event.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
