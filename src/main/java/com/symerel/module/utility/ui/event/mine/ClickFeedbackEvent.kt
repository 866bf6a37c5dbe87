/*
 * Forwards the caller's nullable button name to UiEvent as the label and adds no fields.
 */
package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

class ClickFeedbackEvent(private val buttonName: String?) : UiEvent(buttonName) {
}
