package com.symerel.module.utility.ui.tracker.mine

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.utility.ui.event.mine.ClickCouponEvent

/**
 * Turns a ClickCouponEvent into a "click" record by setting the button name from the event and
 * then calling the inherited track.
 */
class ClickCouponTracker : SensorsClickTracker (), UiTracker<ClickCouponEvent> {

    override fun getUiEventClass(): Class<*> {
        return ClickCouponEvent::class.java
    }

    override fun trackUiEvent(event: ClickCouponEvent) {
        // The button name must be set before track runs.
        setButton_name(event.name)
        super.track()
    }

    override fun getSensorsTrackName(): String {
        return "click"
    }
}
