package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ViewInputEvaluateEvent

/**
 * Records the review page as a screen view.
 */
class ViewInputEvaluateTracker : SensorsViewTracker(), UiTracker<ViewInputEvaluateEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewInputEvaluateEvent::class.java
    }

    override fun trackUiEvent(event: ViewInputEvaluateEvent) {
        super.track()
    }
}
