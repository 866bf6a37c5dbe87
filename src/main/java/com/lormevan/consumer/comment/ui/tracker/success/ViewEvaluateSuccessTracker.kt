package com.lormevan.consumer.comment.ui.tracker.success

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.success.ViewEvaluateSuccessEvent

/**
 * Records the review sent page as a screen view.
 */
class ViewEvaluateSuccessTracker : SensorsViewTracker(), UiTracker<ViewEvaluateSuccessEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewEvaluateSuccessEvent::class.java
    }

    override fun trackUiEvent(event: ViewEvaluateSuccessEvent) {
        super.track()
    }
}
