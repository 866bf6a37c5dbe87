package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the phone login of the login page.
 */
class ClickPhoneLoginEvent : UiEvent("手机号登录")
