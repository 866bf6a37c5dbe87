/*
 * Records a view of the booking detail screen rather than a click. It captures a refer_screen_name
 * value together with the room, hotel and booking data from a ViewBookingDetailScreenEvent.
 * trackUiEvent sets refer_screen_name, copies whichever of the three beans are present into
 * fields, and finally calls track() on SensorsViewTracker.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import cn.symerel.android.core.ui.track.UiViewEvent

import com.symerel.consumer.booking.booking.ui.event.detail.ViewBookingDetailScreenEvent

/**
 * It extends SensorsViewTracker rather than SensorsClickTracker and sets no button_name.
 */
class ViewBookingDetailTracker : SensorsViewTracker(), UiTracker<ViewBookingDetailScreenEvent> {
    override fun getSensorsTrackName(): String {
        return "view_detail_screen"
    }

    /**
     * These fields are overwritten only when the matching bean is non-null, so a reused instance
     * can keep the values of an earlier view.
     */
    private var room_type: String? = null

    private var price_strategy_name: String? = null

    private var hotel_id: String? = null

    private var hotel_name: String? = null

    private var order_id: String? = null

    private var order_status: String? = null

    /**
     * Starts at 0, like the two counts below, and stays at 0 until an event carries a booking
     * bean.
     */
    private var order_amount: Float = 0f

    private var room_count: Int = 0

    private var night_count: Int = 0

    private var check_in_date: String? = null

    private var check_out_date: String? = null

    private var order_type: String? = null

    /**
     * Reassigned on every call, so it never keeps a value from an earlier event.
     */
    private var refer_screen_name: String = ""

    override fun getUiEventClass(): Class<*> {
        return ViewBookingDetailScreenEvent::class.java
    }

    override fun trackUiEvent(event: ViewBookingDetailScreenEvent) {
        // Assigned first and unconditionally, so it is refreshed even when the event carries none
        // of the three beans.
        refer_screen_name = UiViewEvent.a()
        // The this@ label makes each assignment target the tracker's field; unqualified, the names
        // would resolve to the bean's same-named properties.
        event.andRoomsRelatedEventBean?.apply {
            this@ViewBookingDetailTracker.room_type = this.room_type
            this@ViewBookingDetailTracker.price_strategy_name = this.price_strategy_name
        }
        event.andHotelRelatedEventBean?.apply {
            this@ViewBookingDetailTracker.hotel_id = this.hotel_id
            this@ViewBookingDetailTracker.hotel_name = this.hotel_name
        }
        event.andBookingRelatedEventBean?.apply {
            this@ViewBookingDetailTracker.order_id = this.order_id
            this@ViewBookingDetailTracker.order_status = this.order_status
            this@ViewBookingDetailTracker.order_amount = this.order_amount
            this@ViewBookingDetailTracker.room_count = this.room_count
            this@ViewBookingDetailTracker.night_count = this.night_count
            this@ViewBookingDetailTracker.check_in_date = this.check_in_date
            this@ViewBookingDetailTracker.check_out_date = this.check_out_date
            this@ViewBookingDetailTracker.order_type = this.order_type
        }
        // Called only after every field has been assigned, so any field track() reads reflects
        // this view event.
        super.track()
    }
}
