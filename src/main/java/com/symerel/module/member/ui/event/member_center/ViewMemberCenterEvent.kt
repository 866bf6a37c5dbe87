package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 会员中心 -曝光
 * view_id 会员中心页
 */
class ViewMemberCenterEvent : UiViewEvent("会员中心页")
