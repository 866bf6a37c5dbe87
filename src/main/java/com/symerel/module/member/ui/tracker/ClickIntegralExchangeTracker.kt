/*
 * Reports each ClickIntegralExchangeEvent as a "click" tracking call whose button_name is the
 * event's name.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ClickIntegralExchangeEvent

class ClickIntegralExchangeTracker : SensorsClickTracker(), UiTracker<ClickIntegralExchangeEvent> {
    override fun getUiEventClass(): Class<*> =
        ClickIntegralExchangeEvent::class.java

    override fun getSensorsTrackName(): String =
        "click"

    override fun trackUiEvent(event: ClickIntegralExchangeEvent) {
        // Must stay ahead of super.track(), or tracking would run while the field still holds
        // whatever value it had before this event.
        button_name = event.name
        super.track()
    }
}
