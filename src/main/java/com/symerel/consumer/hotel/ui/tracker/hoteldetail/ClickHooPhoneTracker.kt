/*
 * Records a tap on the hotel detail screen: button_name comes from the event, hotel id and name
 * from HotelDetailRepo.last, and then track() runs under "click_detail_screen".
 */
package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.repo.HotelDetailRepo
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHooPhoneEvent

class ClickHooPhoneTracker :SensorsClickTracker(), UiTracker<ClickHooPhoneEvent>{

    /**
     * Both hotel fields start empty and are overwritten only when HotelDetailRepo.last is
     * non-null; a null result leaves any values from an earlier call on this instance.
     */
    var hotel_id: String=""
    var hotel_name: String=""


    override fun trackUiEvent(event: ClickHooPhoneEvent) {
        button_name = event.name

        val hotelDetail = HotelDetailRepo.last

        hotelDetail?.let {
            hotel_id = it.id.toString()
            // The !! throws a NullPointerException when the stored hotel has no name, and track()
            // is then not reached.
            hotel_name = it.name!!
        }
        super.track()
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHooPhoneEvent::class.java
    }

    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }
}
