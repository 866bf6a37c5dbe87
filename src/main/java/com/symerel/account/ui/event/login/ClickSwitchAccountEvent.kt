package com.symerel.account.ui.event.login

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on switching the account of the one-key login page.
 */
class ClickSwitchAccountEvent : UiEvent("切换账号")
