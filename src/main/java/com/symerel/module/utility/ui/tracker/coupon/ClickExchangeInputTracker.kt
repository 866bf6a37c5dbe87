/*
 * Turns a ClickExchangeInputEvent into a Sensors "click" record. trackUiEvent sets the button name
 * from the event and then calls the inherited track, so the name has to be set first.
 */
package com.symerel.module.utility.ui.tracker.coupon

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.coupon.ClickExchangeInputEvent

class ClickExchangeInputTracker : SensorsClickTracker (), UiTracker<ClickExchangeInputEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickExchangeInputEvent::class.java
    }

    override fun trackUiEvent(event: ClickExchangeInputEvent) {
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
