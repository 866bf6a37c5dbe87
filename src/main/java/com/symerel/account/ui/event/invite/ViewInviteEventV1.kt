package com.symerel.account.ui.event.invite

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The first version of the invite friends page.
 */
class ViewInviteEventV1 : UiViewEvent("邀请好友页V1")
