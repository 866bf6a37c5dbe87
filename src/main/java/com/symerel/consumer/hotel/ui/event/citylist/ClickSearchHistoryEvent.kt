package com.symerel.consumer.hotel.ui.event.citylist

import cn.symerel.android.core.ui.track.UiEvent

/**
 *   搜索历史
 * */
class ClickSearchHistoryEvent(val position: Int) : UiEvent()
