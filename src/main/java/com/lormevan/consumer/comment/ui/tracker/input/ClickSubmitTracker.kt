package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ClickSubmitEvent

/**
 * Reports submitting a review.
 */
class ClickSubmitTracker : SensorsClickTracker(), UiTracker<ClickSubmitEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickSubmitEvent::class.java
    }

    override fun trackUiEvent(event: ClickSubmitEvent) {
        button_name = event.name
        super.track()
    }
}
