package com.symerel.consumer.hotel.ui.event.citylist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 城市/区县
 * */
class ClickCityItemEvent(val dialog_name:String, val index:Int, val button_name:String) : UiEvent()
