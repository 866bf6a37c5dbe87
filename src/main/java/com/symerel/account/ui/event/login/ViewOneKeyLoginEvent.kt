package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The one-key login page, with the A/B test flags ("flag|value") the user is in.
 */
class ViewOneKeyLoginEvent(val abtestList: List<String>) : UiViewEvent("一键登录页")
