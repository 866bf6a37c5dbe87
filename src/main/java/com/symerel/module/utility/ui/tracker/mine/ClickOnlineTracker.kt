package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickOnlineEvent

/**
 * Logs a ClickOnlineEvent under the "click" track name, setting the event name as the button name
 * before the inherited track call.
 */
class ClickOnlineTracker : SensorsClickTracker (), UiTracker<ClickOnlineEvent> {


    /**
     * Returns the event class that matches the UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickOnlineEvent::class.java
    }

    override fun trackUiEvent(event: ClickOnlineEvent) {
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
