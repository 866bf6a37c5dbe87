/*
 * Requires a non-null button name, passes it to UiEvent and keeps a private copy.
 */
package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

class ClickMemberInfoEvent(button_name: String) : UiEvent(button_name) {

    private val buttonName = button_name
}
