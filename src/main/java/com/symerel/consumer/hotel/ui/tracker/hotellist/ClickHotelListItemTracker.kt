/*
 * Handles a tap on a hotel in the list. It first notifies six experiment repositories. It then
 * copies the event's name, index, hotel id, hotel name, topped flag and label into fields, and
 * calls the inherited track under "click_hotel".
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.ab.repos.AbRepoHotelListOpt
import com.symerel.consumer.ab.repos.AbRepoPostCouponPrice
import com.symerel.consumer.ab.repos.hotellist.AbSearchResultRank
import com.symerel.consumer.ab.repos.hotellist.AbShowNoRoomLabel
import com.symerel.consumer.ab.repos.search.AbHotelListLocationFilterPOI
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListItemEvent
import com.symerel.consumer.search.ab.AbRepoHotPoiSort

class ClickHotelListItemTracker : SensorsClickTracker(), UiTracker<ClickHotelListItemEvent> {

    /**
     * The default of 1 never reaches tracking through trackUiEvent, which always overwrites it
     * with event.index before calling track.
     */
    private var index: Int? = 1
    private var hotel_id: String? = null
    private var hotel_name: String? = null
    private var is_topped: Boolean? = null
    private var hotel_label: String? = null

    override fun getSensorsTrackName(): String = "click_hotel"

    override fun getUiEventClass(): Class<*> = ClickHotelListItemEvent::class.java

    override fun trackUiEvent(event: ClickHotelListItemEvent) {
        // These six calls run on each item click before any field is set, and they take nothing
        // from the event. If one throws, the remaining calls and the tracking below are skipped.
        AbRepoHotelListOpt.trackClickResult()
        AbRepoPostCouponPrice.reportHotelClick()
        AbRepoHotPoiSort.trackHotelClick()
        AbHotelListLocationFilterPOI.incrementClickCount()
        AbSearchResultRank.reportClickHotel()
        AbShowNoRoomLabel.incrementClickCount()

        button_name = event.name
        index = event.index
        hotel_id = event.hotelId
        hotel_name = event.hotelName
        is_topped = event.isTopped
        hotel_label = event.hotelLabel
        super.track()
    }
}
