package com.symerel.account.ui.event.wxauth

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click that asks for the SMS code on the WeChat phone binding page.
 */
class ClickCaptchaEvent : UiEvent("获取验证码")
