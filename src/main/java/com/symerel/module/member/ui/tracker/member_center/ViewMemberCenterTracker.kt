/*
 * Records a screen-view analytics event for ViewMemberCenterEvent through the base view tracker;
 * unlike the click trackers, it copies no data from the event.
 */
package com.symerel.module.member.ui.tracker.member_center

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.member_center.ViewMemberCenterEvent

class ViewMemberCenterTracker : SensorsViewTracker(), UiTracker<ViewMemberCenterEvent> {

    /**
     * Escaped so Kotlin does not read $AppViewScreen as a string template.
     */
    override fun getSensorsTrackName() = "\$AppViewScreen"

    override fun getUiEventClass(): Class<*> = ViewMemberCenterEvent::class.java

    override fun trackUiEvent(event: ViewMemberCenterEvent) {
        super.track()
    }
}
