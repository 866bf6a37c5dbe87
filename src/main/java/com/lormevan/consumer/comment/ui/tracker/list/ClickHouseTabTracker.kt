package com.lormevan.consumer.comment.ui.tracker.list

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.list.ClickHouseTabEvent

/**
 * Reports a click on the tab of the reviews by room.
 */
class ClickHouseTabTracker : SensorsClickTracker(), UiTracker<ClickHouseTabEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHouseTabEvent::class.java
    }

    override fun trackUiEvent(event: ClickHouseTabEvent) {
        button_name = event.name
        super.track()
    }
}
