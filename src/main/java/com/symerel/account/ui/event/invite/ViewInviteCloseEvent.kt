package com.symerel.account.ui.event.invite

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The invite friends page once the invitation is closed.
 */
class ViewInviteCloseEvent : UiViewEvent("邀请活动结束页")
