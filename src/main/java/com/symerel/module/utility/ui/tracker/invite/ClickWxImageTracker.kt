/*
 * Sends a "click" record for a ClickWxImageEvent. trackUiEvent copies the event name into the
 * button name, then calls the inherited track.
 */
package com.symerel.module.utility.ui.tracker.invite

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.invite.ClickWxImageEvent

class ClickWxImageTracker : SensorsClickTracker (), UiTracker<ClickWxImageEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickWxImageEvent::class.java
    }

    override fun trackUiEvent(event: ClickWxImageEvent) {
        // The name is set before track so the record carries this event's name.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
