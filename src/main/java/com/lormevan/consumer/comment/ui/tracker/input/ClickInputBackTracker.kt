package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ClickInputBackEvent

/**
 * Reports back on the review page.
 */
class ClickInputBackTracker : SensorsClickTracker(), UiTracker<ClickInputBackEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickInputBackEvent::class.java
    }

    override fun trackUiEvent(event: ClickInputBackEvent) {
        button_name = event.name
        super.track()
    }
}
