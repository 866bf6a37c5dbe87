package com.symerel.consumer.hotel.ui.event.hotelbooking

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 填写页-输入住客姓名
 * */
class ClickEditGuestEvent : UiEvent("编辑入住人姓名")
