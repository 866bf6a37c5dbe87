package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickNickNameEvent

/**
 * Turns a ClickNickNameEvent into a "click" record. The event name becomes the button name, and
 * then the inherited track runs.
 */
class ClickNickNameTracker : SensorsClickTracker (), UiTracker<ClickNickNameEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickNickNameEvent::class.java
    }

    override fun trackUiEvent(event: ClickNickNameEvent) {
        // The name is set first so that track sees it.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
