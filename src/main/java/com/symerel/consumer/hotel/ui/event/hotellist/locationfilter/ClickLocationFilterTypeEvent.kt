/*
 * Click event recording the chosen location type, which may be null.
 */
package com.symerel.consumer.hotel.ui.event.hotellist.locationfilter

import cn.symerel.android.core.ui.track.UiEvent

class ClickLocationFilterTypeEvent(val locationType: String?) : UiEvent(eventName = "位置类型")
