package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the WeChat login of the login page.
 */
class ClickWxLoginEvent : UiEvent("微信登录")
