package com.symerel.account.ui.event.captcha

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The picture captcha page.
 */
class ViewCaptchaEvent : UiViewEvent("图形验证码页")
