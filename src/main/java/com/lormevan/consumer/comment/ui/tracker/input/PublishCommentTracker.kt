package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.PublishCommentEvent

/**
 * Reports a review the server took.
 */
class PublishCommentTracker : SensorsClickTracker(), UiTracker<PublishCommentEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return PublishCommentEvent::class.java
    }

    override fun trackUiEvent(event: PublishCommentEvent) {
        button_name = event.name
        super.track()
    }
}
