package com.lormevan.consumer.comment.ui.tracker.success

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.success.ClickMarkAppEvent

/**
 * Reports a click on rating the app after a review.
 */
class ClickMarkAppTracker : SensorsClickTracker(), UiTracker<ClickMarkAppEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickMarkAppEvent::class.java
    }

    override fun trackUiEvent(event: ClickMarkAppEvent) {
        button_name = event.name
        super.track()
    }
}
