/*
 * Screen-view event whose name is the hour-room POI list name only when the type equals
 * "search_list_type_hour", and the general name otherwise, including for null.
 */
package com.symerel.consumer.hotel.ui.event.poi

import cn.symerel.android.core.ui.track.UiViewEvent

open class ViewPoiListEvent(
    searchListType: String? = null
) : UiViewEvent(
    eventName = if (searchListType == "search_list_type_hour") "钟点房城市POI列表页" else "城市POI列表页"
)
