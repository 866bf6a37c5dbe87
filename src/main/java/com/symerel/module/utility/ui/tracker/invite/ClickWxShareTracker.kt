/*
 * Handles a ClickWxShareEvent by naming the button after the event and then calling the inherited
 * track under the "click" track name.
 */
package com.symerel.module.utility.ui.tracker.invite

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.invite.ClickWxShareEvent

class ClickWxShareTracker : SensorsClickTracker (), UiTracker<ClickWxShareEvent> {

    /**
     * Returns the event class that matches the UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickWxShareEvent::class.java
    }

    override fun trackUiEvent(event: ClickWxShareEvent) {
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
