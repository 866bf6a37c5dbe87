package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click event with no fields, built only from a fixed label.
 */
class ClickNickNameEvent : UiEvent("昵称") {
}
