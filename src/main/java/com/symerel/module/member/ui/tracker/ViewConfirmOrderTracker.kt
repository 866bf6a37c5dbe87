/*
 * Reports each ViewConfirmOrderEvent as a "$AppViewScreen" tracking call and never reads the
 * event's own fields.
 */
package com.symerel.module.member.ui.tracker

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.module.member.ui.event.ViewConfirmOrderEvent

class ViewConfirmOrderTracker : SensorsViewTracker(), UiTracker<ViewConfirmOrderEvent> {
    override fun getUiEventClass(): Class<*> =
        ViewConfirmOrderEvent::class.java

    /**
     * The backslash stops Kotlin from reading $AppViewScreen as a string template, so the dollar
     * sign stays in the name.
     */
    override fun getSensorsTrackName(): String =
        "\$AppViewScreen"

    override fun trackUiEvent(event: ViewConfirmOrderEvent) {
        super.track()
    }
}
