package cn.symerel.android.core.push

import cn.symerel.android.core.ui.track.UiEvent

/**
 * The push ids may have changed: after a login or sign-up (isLogin, when PushIdTracker also reports
 * them to the server for the user) or after a logout.
 */
class PushIdEvent(val isLogin: Boolean) : UiEvent()
