package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the one-key login button, with the A/B test flags ("flag|value") the user is in.
 */
class ClickOneKeyLoginEvent(val abtestList: List<String>) : UiEvent("一键登录")
