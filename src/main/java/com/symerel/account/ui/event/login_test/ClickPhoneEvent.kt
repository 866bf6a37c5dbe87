package com.symerel.account.ui.event.login_test

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the phone login of the login way page.
 */
class ClickPhoneEvent : UiEvent("手机号登录")
