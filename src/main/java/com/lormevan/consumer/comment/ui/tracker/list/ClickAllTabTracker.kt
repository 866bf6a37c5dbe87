package com.lormevan.consumer.comment.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.list.ClickAllTabEvent

/**
 * Reports a click on the tab of all reviews.
 */
class ClickAllTabTracker : SensorsClickTracker(), UiTracker<ClickAllTabEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickAllTabEvent::class.java
    }

    override fun trackUiEvent(event: ClickAllTabEvent) {
        button_name = event.name
        super.track()
    }
}
