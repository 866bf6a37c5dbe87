package com.symerel.account.ui.event.login_test

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The page that offers the login ways.
 */
class ViewLoginModeEvent : UiViewEvent("登录方式页")
