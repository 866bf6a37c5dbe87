package com.symerel.account.ui.event.login_test

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the WeChat login of the login way page.
 */
class ClickWeChatEvent : UiEvent("微信登录")
