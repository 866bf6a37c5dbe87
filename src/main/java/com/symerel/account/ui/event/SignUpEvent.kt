package com.symerel.account.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A new user signed up while logging in; SignUpTracker reports it.
 */
class SignUpEvent : UiEvent()
