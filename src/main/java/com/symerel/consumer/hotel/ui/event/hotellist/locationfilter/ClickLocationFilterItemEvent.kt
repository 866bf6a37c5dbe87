/*
 * Click event carrying a nullable item name and value, using the base default event name.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiEvent

class ClickLocationFilterItemEvent(
    val itemName: String?,
    val itemValue: String?
) : UiEvent()
