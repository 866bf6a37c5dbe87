package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 会员积分 -点击
 * view_id  会员中心页
 * button_name  会员积分
 */
class ClickMembershipScoreEvent : UiEvent("会员积分")
