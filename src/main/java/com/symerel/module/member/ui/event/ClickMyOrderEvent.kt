package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 *我的订单页 - 查看全部订单
 * view_id		个人中心
 * button_name	我的订单
 */
class ClickMyOrderEvent : UiEvent("我的订单")
