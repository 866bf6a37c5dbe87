package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 点击积分明细中的条目
 * view_id  我的积分
 * button_name 积分明细
 */
class ClickIntegralDetailItemEvent : UiEvent("积分明细")
