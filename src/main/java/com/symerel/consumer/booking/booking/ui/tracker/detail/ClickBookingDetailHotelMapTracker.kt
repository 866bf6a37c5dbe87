/*
 * Tracks a ClickBookingDetailHotelMapEvent. The event name is copied to the inherited button_name,
 * and attributes from the event's optional rooms, hotel and booking beans are copied into fields
 * that persist on the instance. The base track() is invoked at the end.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailHotelMapEvent

class ClickBookingDetailHotelMapTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailHotelMapEvent> {
    private var room_type: String? = null
    private var price_strategy_name: String? = null
    private var hotel_id: String? = null
    private var hotel_name: String? = null
    private var order_id: String? = null
    private var order_status: String? = null
    /**
     * When the booking bean is absent these keep 0f and 0 on a fresh tracker, or the last copied
     * values otherwise.
     */
    private var order_amount: Float = 0f
    private var room_count: Int = 0
    private var night_count: Int = 0
    private var check_in_date: String? = null
    private var check_out_date: String? = null
    private var order_type: String? = null

    /**
     * Identical track name across the detail-screen click trackers; button_name tells these clicks
     * apart.
     */
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    /**
     * Ties the tracker to its event class, matching the UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailHotelMapEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailHotelMapEvent) {
        // Taken straight from the event; no null or empty check is made.
        this.button_name = event.name
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        if (roomsRelatedEventBean != null) {
            this.room_type = roomsRelatedEventBean.room_type
            this.price_strategy_name = roomsRelatedEventBean.price_strategy_name
        }

        val hotelRelatedEventBean = event.andHotelRelatedEventBean
        // Only hotel_id and hotel_name are taken from the hotel bean.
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
        // Final call, made only after every assignment above.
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
