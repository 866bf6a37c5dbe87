package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员升级包支付成功页 - 点击预订酒店
 * view_id	会员升级包已购买
 * button_name	预订酒店
 */
class ClickOrderHotelEvent : UiEvent("预订酒店")
