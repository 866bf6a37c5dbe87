/*
 * Page-view tracking event for hotel details, left open for subclasses.
 */
package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiViewEvent

open class ViewHotelDetailEvent : UiViewEvent("酒店详情页")
