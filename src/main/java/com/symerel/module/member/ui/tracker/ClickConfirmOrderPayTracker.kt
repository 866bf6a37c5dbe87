/*
 * Turns each ClickConfirmOrderPayEvent into a "click" tracking call, storing the event's name in
 * button_name beforehand.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickConfirmOrderPayEvent

class ClickConfirmOrderPayTracker : SensorsClickTracker(), UiTracker<ClickConfirmOrderPayEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickConfirmOrderPayEvent::class.java

    /**
     * The other click trackers here return the same "click" name, so button_name is the value that
     * tells these clicks apart.
     */
    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickConfirmOrderPayEvent) {
        button_name = event.name
        super.track()
    }
}
