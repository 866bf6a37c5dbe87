package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 升级包支付记录详情 - 立即支付
 * view_id		会员升级包详情
 * button_name	去付款
 */
class ClickOrderDetailPayEvent : UiEvent("去付款")
