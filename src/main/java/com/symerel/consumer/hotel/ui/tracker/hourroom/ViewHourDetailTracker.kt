package com.symerel.consumer.hotel.ui.tracker.hourroom

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hourroom.ViewHourDetailEvent

/**
 * Records the hour room detail page as a screen view.
 */
class ViewHourDetailTracker : SensorsViewTracker(), UiTracker<ViewHourDetailEvent> {

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewHourDetailEvent::class.java
    }

    override fun trackUiEvent(event: ViewHourDetailEvent) {
        super.track()
    }
}
