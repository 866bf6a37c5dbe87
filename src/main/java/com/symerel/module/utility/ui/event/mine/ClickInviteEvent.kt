package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click event whose label is the nullable button name the caller supplies.
 */
class ClickInviteEvent(private val buttonName: String?) : UiEvent(buttonName) {
}
