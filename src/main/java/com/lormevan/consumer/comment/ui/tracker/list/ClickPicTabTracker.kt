package com.lormevan.consumer.comment.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.list.ClickPicTabEvent

/**
 * Reports a click on the tab of the reviews with pictures.
 */
class ClickPicTabTracker : SensorsClickTracker(), UiTracker<ClickPicTabEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickPicTabEvent::class.java
    }

    override fun trackUiEvent(event: ClickPicTabEvent) {
        button_name = event.name
        super.track()
    }
}
