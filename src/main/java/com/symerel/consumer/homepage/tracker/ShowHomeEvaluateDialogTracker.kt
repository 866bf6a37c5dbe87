package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ShowHomeEvaluateDialogEvent

class ShowHomeEvaluateDialogTracker : SensorsClickTracker(), UiTracker<ShowHomeEvaluateDialogEvent> {
    var dialog_name = ""

    override fun getUiEventClass(): Class<*> {
        return ShowHomeEvaluateDialogEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "show_dialog"
    }

    override fun trackUiEvent(event: ShowHomeEvaluateDialogEvent) {
        dialog_name = event.dialogName
        track()
    }

}
