package com.lormevan.consumer.comment.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.list.ViewEvaluateListEvent

/**
 * Records the review list as a screen view.
 */
class ViewEvaluateListTracker : SensorsViewTracker(), UiTracker<ViewEvaluateListEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewEvaluateListEvent::class.java
    }

    override fun trackUiEvent(event: ViewEvaluateListEvent) {
        super.track()
    }
}
