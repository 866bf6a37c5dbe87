package com.symerel.consumer.hotel.ui.event.citylist

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 清除搜索历史
 * */
class ClickClearSearchHistoryEvent : UiEvent()
