package com.symerel.consumer.hotel.ui.event.hotelbooking

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 支付页-微信支付
 * */
class ClickPayWechatEvent : UiEvent("微信支付")
