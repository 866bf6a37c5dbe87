package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 昵称 -点击
 * view_id  会员中心页
 * button_name  昵称
 */
class ClickNickNameEvent : UiEvent("昵称")
