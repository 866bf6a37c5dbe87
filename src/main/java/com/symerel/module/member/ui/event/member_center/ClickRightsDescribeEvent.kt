package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 权益说明 -点击
 * view_id  会员中心页
 * button_name  权益说明
 */
class ClickRightsDescribeEvent : UiEvent("权益说明")
