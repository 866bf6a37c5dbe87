/*
 * Turns a ClickBookingDetailAgainEvent into a click record. trackUiEvent copies room, hotel and
 * booking attributes from the event's three optional beans into fields and sets the inherited
 * button_name from the event name. It calls the base track() last, once every value is in place.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailAgainEvent

class ClickBookingDetailAgainTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailAgainEvent> {
    /**
     * These fields outlive a call: a null bean leaves its group holding values from an earlier
     * event on this instance, or the defaults.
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
     * Shared track name for detail-screen clicks; button_name tells the buttons apart.
     */
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailAgainEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailAgainEvent) {
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        // Each bean is null-checked on its own, so an event carrying only a booking bean updates
        // just the order fields.
        if (roomsRelatedEventBean != null) {
            this.room_type = roomsRelatedEventBean.room_type
            this.price_strategy_name = roomsRelatedEventBean.price_strategy_name
        }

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
        // Set after the beans here, but still before track().
        this.button_name = event.name
        super.track()
    }

}
