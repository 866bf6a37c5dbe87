package com.symerel.consumer.hotel.ui.event.hotelbooking

import cn.symerel.android.core.ui.track.UiEvent

/**
 *支付页-支付宝支付
 * */
class ClickPayAlipayEvent : UiEvent("支付宝支付")
