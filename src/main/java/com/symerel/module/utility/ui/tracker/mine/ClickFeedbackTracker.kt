package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickFeedbackEvent

/**
 * Records a ClickFeedbackEvent under the "click" track name. The event name becomes the button
 * name, and then the inherited track runs.
 */
class ClickFeedbackTracker : SensorsClickTracker (), UiTracker<ClickFeedbackEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickFeedbackEvent::class.java
    }

    override fun trackUiEvent(event: ClickFeedbackEvent) {
        // This ordering matters, because track follows the name assignment.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
