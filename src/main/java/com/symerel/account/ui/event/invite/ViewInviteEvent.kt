package com.symerel.account.ui.event.invite

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The invite friends page.
 */
class ViewInviteEvent : UiViewEvent("邀请好友页")
