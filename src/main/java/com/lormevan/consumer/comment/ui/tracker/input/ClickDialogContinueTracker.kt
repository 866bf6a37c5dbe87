package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ClickDialogContinueEvent

/**
 * Reports going on with the review from the dialog that asks about it.
 */
class ClickDialogContinueTracker : SensorsClickTracker(), UiTracker<ClickDialogContinueEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickDialogContinueEvent::class.java
    }

    override fun trackUiEvent(event: ClickDialogContinueEvent) {
        button_name = event.name
        super.track()
    }
}
