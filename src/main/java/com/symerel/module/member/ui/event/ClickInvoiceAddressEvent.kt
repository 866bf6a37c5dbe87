package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 开票说明 - 查看电子发票
 * view_id		开票说明
 * button_name	查看电子发票
 */
class ClickInvoiceAddressEvent : UiEvent("查看电子发票")
