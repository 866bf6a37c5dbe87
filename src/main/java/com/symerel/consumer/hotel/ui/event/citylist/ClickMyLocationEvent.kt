package com.symerel.consumer.hotel.ui.event.citylist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 重新定位
 * */
class ClickMyLocationEvent : UiEvent()
