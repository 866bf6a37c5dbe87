package com.symerel.account.ui.event.captcha

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click that asks for a new picture captcha.
 */
class ClickRefreshCaptchaEvent : UiEvent("刷新验证码")
