package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ClickDialogBackEvent

/**
 * Reports leaving the review from the dialog that asks about it.
 */
class ClickDialogBackTracker : SensorsClickTracker(), UiTracker<ClickDialogBackEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickDialogBackEvent::class.java
    }

    override fun trackUiEvent(event: ClickDialogBackEvent) {
        button_name = event.name
        super.track()
    }
}
