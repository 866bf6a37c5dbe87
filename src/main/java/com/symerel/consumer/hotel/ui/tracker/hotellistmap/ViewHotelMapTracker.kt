/*
 * Records a ViewHotelListMapEvent as a Sensors "$AppViewScreen" page view; trackUiEvent reads no
 * event fields and only calls track().
 */
package com.symerel.consumer.hotel.ui.tracker.hotellistmap

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellistmap.ViewHotelListMapEvent

/**
 * 地图页面打点
 */
class ViewHotelMapTracker : SensorsViewTracker() , UiTracker<ViewHotelListMapEvent>{

    override fun getSensorsTrackName(): String {
        return "\$AppViewScreen"
    }

    override fun getUiEventClass(): Class<*> {
        return ViewHotelListMapEvent::class.java
    }

    override fun trackUiEvent(event: ViewHotelListMapEvent) {
        super.track();
    }

}
