package com.symerel.consumer.ui.tracker

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.ui.event.ViewWebviewEvent

/**
 * Records a web page as a screen view.
 */
class ViewWebviewTracker : SensorsViewTracker(), UiTracker<ViewWebviewEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewWebviewEvent::class.java
    }

    override fun trackUiEvent(event: ViewWebviewEvent) {
        super.track()
    }
}
