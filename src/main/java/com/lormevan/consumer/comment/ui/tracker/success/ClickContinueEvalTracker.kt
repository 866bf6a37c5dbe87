package com.lormevan.consumer.comment.ui.tracker.success

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.success.ClickContinueEvalEvent

/**
 * Reports reviewing another stay.
 */
class ClickContinueEvalTracker : SensorsClickTracker(), UiTracker<ClickContinueEvalEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickContinueEvalEvent::class.java
    }

    override fun trackUiEvent(event: ClickContinueEvalEvent) {
        button_name = event.name
        super.track()
    }
}
