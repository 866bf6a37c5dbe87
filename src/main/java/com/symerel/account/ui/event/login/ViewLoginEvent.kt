package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The login page.
 */
class ViewLoginEvent : UiViewEvent("登录页")
