/*
 * Maps each ClickRightsDescribeEvent to a "click" analytics record whose button_name is the
 * event's name, set before the base track() is called.
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ClickRightsDescribeEvent

class ClickRightsDescribeTracker : SensorsClickTracker(), UiTracker<ClickRightsDescribeEvent> {

    /**
     * Shared with the other click trackers in this package.
     */
    override fun getSensorsTrackName() = "click"

    override fun getUiEventClass(): Class<*> = ClickRightsDescribeEvent::class.java

    override fun trackUiEvent(event: ClickRightsDescribeEvent) {
        button_name = event.name
        super.track()
    }
}
