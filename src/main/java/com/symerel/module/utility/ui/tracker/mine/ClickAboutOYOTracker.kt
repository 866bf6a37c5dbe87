/*
 * Logs a ClickAboutOYOEvent as a "click" record, with the event name set as the button name just
 * before the inherited track call.
 */
package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickAboutOYOEvent

class ClickAboutOYOTracker : SensorsClickTracker (), UiTracker<ClickAboutOYOEvent> {


    override fun getUiEventClass(): Class<*> {
        return ClickAboutOYOEvent::class.java
    }

    override fun trackUiEvent(event: ClickAboutOYOEvent) {
        setButton_name(event.name)
        super.track()
    }

    /**
     * Uses the same "click" track name as the other plain click trackers here, so only the button
     * name differs between them.
     */
    override fun getSensorsTrackName(): String {
        return "click"
    }
}
