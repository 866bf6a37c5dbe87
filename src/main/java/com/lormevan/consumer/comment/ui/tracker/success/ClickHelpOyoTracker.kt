package com.lormevan.consumer.comment.ui.tracker.success

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.success.ClickHelpOyoEvent

/**
 * Reports a click on helping OYO after a review.
 */
class ClickHelpOyoTracker : SensorsClickTracker(), UiTracker<ClickHelpOyoEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHelpOyoEvent::class.java
    }

    override fun trackUiEvent(event: ClickHelpOyoEvent) {
        button_name = event.name
        super.track()
    }
}
