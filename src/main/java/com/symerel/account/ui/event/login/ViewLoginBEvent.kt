package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The second version of the login page.
 */
class ViewLoginBEvent : UiViewEvent("登录页B")
