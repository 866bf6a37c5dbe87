package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ViewFullAdvsPageEvent

class ViewFullAdvsPageTracker : SensorsClickTracker(), UiTracker<ViewFullAdvsPageEvent> {
    override fun getUiEventClass(): Class<*> {
        return ViewFullAdvsPageEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }

    override fun trackUiEvent(event: ViewFullAdvsPageEvent) {
        track()
    }

}
