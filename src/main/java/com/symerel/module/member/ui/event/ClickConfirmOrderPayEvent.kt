package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 升级包支付 - 订单页
 * view_id	 会员升级包确认页
 * Button_name	立即支付
 */

class ClickConfirmOrderPayEvent : UiEvent("立即支付")
