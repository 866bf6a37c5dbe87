package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 会员积分页曝光
 * view_id	我的积分
 */
class ViewUserVipIntegralEvent : UiViewEvent("我的积分")
