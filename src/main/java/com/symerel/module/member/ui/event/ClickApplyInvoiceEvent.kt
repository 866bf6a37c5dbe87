package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 申请开票
 * view_id		订单详情
 * button_name	申请开票
 */
class ClickApplyInvoiceEvent : UiEvent("申请开票")
