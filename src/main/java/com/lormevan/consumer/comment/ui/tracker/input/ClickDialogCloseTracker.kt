package com.lormevan.consumer.comment.ui.tracker.input

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.lormevan.consumer.comment.ui.event.input.ClickDialogCloseEvent

/**
 * Reports closing the review dialog, with the dialog it was shown as.
 */
class ClickDialogCloseTracker : SensorsClickTracker(), UiTracker<ClickDialogCloseEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickDialogCloseEvent::class.java
    }

    override fun trackUiEvent(event: ClickDialogCloseEvent) {
        button_name = event.name
        dialog_name = event.dialogName
        super.track()
    }
}
