/*
 * Records a ClickBookingDetailCallHotelEvent. Its name becomes the inherited button_name, and its
 * optional room, hotel and booking beans are copied field by field into this tracker. The base
 * track() runs once all of that is set.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailCallHotelEvent

class ClickBookingDetailCallHotelTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailCallHotelEvent> {
    /**
     * State is kept on the tracker instance between events; nothing here resets it before a new
     * event is copied in.
     */
    private var room_type: String? = null
    private var price_strategy_name: String? = null
    private var hotel_id: String? = null
    private var hotel_name: String? = null
    private var order_id: String? = null
    private var order_status: String? = null
    private var order_amount: Float = 0f
    private var room_count: Int = 0
    private var night_count: Int = 0
    private var check_in_date: String? = null
    private var check_out_date: String? = null
    private var order_type: String? = null

    /**
     * Same name as the sibling detail-screen trackers; only button_name differs per click.
     */
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    /**
     * Reports the handled event type, matching the UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailCallHotelEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailCallHotelEvent) {
        this.button_name = event.name
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        if (roomsRelatedEventBean != null) {
            this.room_type = roomsRelatedEventBean.room_type
            this.price_strategy_name = roomsRelatedEventBean.price_strategy_name
        }

        // For example, an event whose hotel bean is null keeps hotel_id and hotel_name null on a
        // fresh tracker, or the previous event's values otherwise.
        val hotelRelatedEventBean = event.andHotelRelatedEventBean
        if (hotelRelatedEventBean != null) {
            this.hotel_id = hotelRelatedEventBean.hotel_id
            this.hotel_name = hotelRelatedEventBean.hotel_name
        }

        val bookingRelatedEventBean = event.andBookingRelatedEventBean
        if (bookingRelatedEventBean != null) {
            this.order_id = bookingRelatedEventBean.order_id
            this.order_status = bookingRelatedEventBean.order_status
            this.order_amount = bookingRelatedEventBean.order_amount
            this.room_count = bookingRelatedEventBean.room_count
            this.night_count = bookingRelatedEventBean.night_count
            this.check_in_date = bookingRelatedEventBean.check_in_date
            this.check_out_date = bookingRelatedEventBean.check_out_date
            this.order_type = bookingRelatedEventBean.order_type
        }
        // Called only after all assignments so the base call comes after the complete set.
        super.track()
    }

}

/**
 *	"name": "hotel_id",
"key": "hotel_id",
"desc": "酒店ID"
"name": "hotel_name",
"key": "hotel_name",
"desc": "酒店名称"


"name": "button_name",
"key": "button_name",
"desc": "按钮名称"
 */
