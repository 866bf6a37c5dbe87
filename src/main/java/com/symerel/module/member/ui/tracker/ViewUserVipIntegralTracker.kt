/*
 * Reports ViewUserVipIntegralEvent as a "$AppViewScreen" tracking call, and none of the event's
 * data is used.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ViewUserVipIntegralEvent

class ViewUserVipIntegralTracker : SensorsViewTracker(), UiTracker<ViewUserVipIntegralEvent> {
    override fun getUiEventClass(): Class<*> =
        ViewUserVipIntegralEvent::class.java

    /**
     * The backslash escapes the dollar sign so Kotlin treats $AppViewScreen as literal text rather
     * than a template.
     */
    override fun getSensorsTrackName(): String =
        "\$AppViewScreen"

    override fun trackUiEvent(event: ViewUserVipIntegralEvent) {
        super.track()
    }
}
