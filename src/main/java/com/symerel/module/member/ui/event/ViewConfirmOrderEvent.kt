package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 升级包支付 - 订单页 - 曝光
 * view_id	 会员升级订单
 */
class ViewConfirmOrderEvent : UiViewEvent("会员升级订单")
