/*
 * Maps each ClickExchangeEvent to a Sensors "click" record by copying the event name into the
 * button name and then calling the inherited track.
 */
package com.symerel.module.utility.ui.tracker.coupon

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.coupon.ClickExchangeEvent

class ClickExchangeTracker : SensorsClickTracker (), UiTracker<ClickExchangeEvent> {

    /**
     * Returns the event class that matches the UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickExchangeEvent::class.java
    }

    override fun trackUiEvent(event: ClickExchangeEvent) {
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
