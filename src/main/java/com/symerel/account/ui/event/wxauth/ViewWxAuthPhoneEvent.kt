package com.symerel.account.ui.event.wxauth

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The page that binds a phone number to a WeChat login.
 */
class ViewWxAuthPhoneEvent : UiViewEvent("微信绑定手机号页")
