/*
 * Handles ClickBookingDetailCommitEvent for click analytics. The event's name goes to the
 * inherited button_name, and room, hotel and booking attributes are pulled from three beans that
 * may each be null. The base track() is called once the fields hold the event's data.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailCommitEvent

class ClickBookingDetailCommitTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailCommitEvent> {
    /**
     * Room fields come from the rooms bean, hotel fields from the hotel bean, order fields from
     * the booking bean.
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
     * All detail-screen click trackers here share this name, so button_name carries the
     * distinction.
     */
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailCommitEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailCommitEvent) {
        this.button_name = event.name
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        if (roomsRelatedEventBean != null) {
            this.room_type = roomsRelatedEventBean.room_type
            this.price_strategy_name = roomsRelatedEventBean.price_strategy_name
        }

        // Each bean is fetched once into a local before the check, so its getter runs a single
        // time per event.
        val hotelRelatedEventBean = event.andHotelRelatedEventBean
        if (hotelRelatedEventBean != null) {
            this.hotel_id = hotelRelatedEventBean.hotel_id
            this.hotel_name = hotelRelatedEventBean.hotel_name
        }

        val bookingRelatedEventBean = event.andBookingRelatedEventBean
        // As a trace, with only this bean non-null on a new tracker, the order fields fill while
        // room and hotel fields stay null.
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
