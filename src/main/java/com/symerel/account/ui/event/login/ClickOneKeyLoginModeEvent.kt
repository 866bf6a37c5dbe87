package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the other login ways of the one-key login page.
 */
class ClickOneKeyLoginModeEvent : UiEvent("其他登录方式")
