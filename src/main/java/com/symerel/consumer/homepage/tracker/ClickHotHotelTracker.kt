/*
 * Reports a hot hotel click under its own name "click_hotel": trackUiEvent copies the event's
 * name, hotel id and name, index, dialog name, hotel label and A/B test list into the fields, then
 * calls the inherited track().
 */
package com.symerel.consumer.homepage.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.homepage.event.ClickHotHotelViewEvent

/**
 *@Description 首页—热门酒店点击手势埋点
 **/
class ClickHotHotelTracker :SensorsClickTracker(), UiTracker<ClickHotHotelViewEvent> {
    var index:Int? = null
    var hotel_id:String? = null
    var hotel_name:String? = null
    var dialog_name:String? = null
    var hotel_label:String? = null
    var abtest_list: List<String>? = null
    override fun getSensorsTrackName(): String {
       return "click_hotel"
    }
    override fun getUiEventClass(): Class<*> {
        return ClickHotHotelViewEvent::class.java
    }

    /**
     * Every value comes straight from the event, and each field is overwritten on every call.
     */
    override fun trackUiEvent(event: ClickHotHotelViewEvent) {
        button_name = event.name
        hotel_id = event.hotelId()
        hotel_name = event.hotelName()
        index = event.index()
        dialog_name = event.dialogName()
        hotel_label = event.hotelLabel()
        abtest_list = event.abtestList()
        super.track()
    }
}
