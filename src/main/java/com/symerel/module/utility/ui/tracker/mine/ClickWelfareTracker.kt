package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickWelfareEvent

/**
 * Reports a ClickWelfareEvent as a "click" record. trackUiEvent copies the event name into the
 * button name, then calls the inherited track.
 */
class ClickWelfareTracker : SensorsClickTracker (), UiTracker<ClickWelfareEvent> {


    override fun getUiEventClass(): Class<*> {
        return ClickWelfareEvent::class.java
    }

    override fun trackUiEvent(event: ClickWelfareEvent) {
        setButton_name(event.name)
        super.track()
    }

    /**
     * Uses the same "click" name as the other plain click trackers.
     */
    override fun getSensorsTrackName(): String {
        return "click"
    }
}
