package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ViewHomePageEvent

class ViewHomePageTracker : SensorsClickTracker(), UiTracker<ViewHomePageEvent> {
    override fun getUiEventClass(): Class<*> {
        return ViewHomePageEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun trackUiEvent(event: ViewHomePageEvent) {
        track()
    }
}
