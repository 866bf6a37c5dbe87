package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A field-free click event whose label is a fixed string passed to UiEvent.
 */
class ClickLoginEvent : UiEvent("登录/注册") {
}
