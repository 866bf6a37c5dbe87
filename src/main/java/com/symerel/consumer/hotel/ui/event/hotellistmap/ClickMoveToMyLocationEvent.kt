/*
 * Click event for the button that moves the map to the user's location.
 */
package com.symerel.consumer.hotel.ui.event.hotellistmap

import cn.symerel.android.core.ui.track.UiEvent

class ClickMoveToMyLocationEvent : UiEvent(eventName = "我的位置")
