package com.symerel.consumer.hotel.ui.event.hotelbooking

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 填写页 会员权益栏
 * */
class ClickVipBarEvent : UiEvent("会员权益条幅")
