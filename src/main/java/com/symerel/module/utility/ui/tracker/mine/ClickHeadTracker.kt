package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickHeadEvent

/**
 * Maps a ClickHeadEvent to a "click" record. trackUiEvent copies the event name into the button
 * name and then calls the inherited track.
 */
class ClickHeadTracker : SensorsClickTracker (), UiTracker<ClickHeadEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickHeadEvent::class.java
    }

    override fun trackUiEvent(event: ClickHeadEvent) {
        setButton_name(event.name)
        super.track()
    }

    /**
     * Returns the same track name as the other click trackers.
     */
    override fun getSensorsTrackName(): String {
        return "click"
    }
}
