package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 积分兑换
 * view_id		我的积分
 * button_name	积分兑换
 *
 */
class ClickIntegralExchangeEvent : UiEvent("积分兑换")
