package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 开发票 - 是否开发票
 * view_id		开票说明
 * button_name	开具发票
 */
class ClickInvoiceSwitchEvent : UiEvent("开具发票")
