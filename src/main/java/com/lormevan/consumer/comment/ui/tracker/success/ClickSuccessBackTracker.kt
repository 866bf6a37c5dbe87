package com.lormevan.consumer.comment.ui.tracker.success

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.success.ClickSuccessBackEvent

/**
 * Reports back on the review sent page.
 */
class ClickSuccessBackTracker : SensorsClickTracker(), UiTracker<ClickSuccessBackEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickSuccessBackEvent::class.java
    }

    override fun trackUiEvent(event: ClickSuccessBackEvent) {
        button_name = event.name
        super.track()
    }
}
