package com.symerel.account.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A user logged in; LoginTracker reports it.
 */
class LoginEvent : UiEvent()
