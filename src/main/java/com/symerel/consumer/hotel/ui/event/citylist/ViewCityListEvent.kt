package com.symerel.consumer.hotel.ui.event.citylist

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 城市列表页面
 * */
open class ViewCityListEvent : UiViewEvent("城市列表页")
