package com.symerel.consumer.hotel.ui.event.autosearch

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 搜索条目
 * */
open class ClickSearchItemEvent(val keyword:String?, val cityName:String?, val latitude:Double, val longitude:Double) : UiEvent("")
