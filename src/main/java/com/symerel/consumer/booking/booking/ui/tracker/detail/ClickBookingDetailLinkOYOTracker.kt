/*
 * Records a click on the booking detail screen along with room, hotel and booking details taken
 * from a ClickBookingDetailLinkOYOEvent. getUiEventClass binds the tracker to that event type.
 * trackUiEvent copies the event's name and its three optional beans into this tracker's state,
 * then calls track() on the base class.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailLinkOYOEvent

class ClickBookingDetailLinkOYOTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailLinkOYOEvent> {
    /**
     * ClickBookingDetailNowPaymentTracker returns this same name, so a change here may need a
     * matching change there.
     */
    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    /**
     * Each field below changes only when the matching bean on the event is non-null. If an
     * instance is reused and a bean is missing, the field keeps the value from the previous event.
     */
    private var room_type: String? = null

    private var price_strategy_name: String? = null

    private var hotel_id: String? = null

    private var hotel_name: String? = null

    private var order_id: String? = null

    private var order_status: String? = null

    /**
     * Numeric booking fields start at 0 rather than null, so an event with no booking bean leaves
     * 0 or the previous values here.
     */
    private var order_amount: Float = 0f

    private var room_count: Int = 0

    private var night_count: Int = 0

    private var check_in_date: String? = null

    private var check_out_date: String? = null

    private var order_type: String? = null

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailLinkOYOEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailLinkOYOEvent) {
        // button_name is declared in the base class, not here, and is reassigned from the event on
        // every call.
        button_name = event.name
        // Inside apply, an unqualified name resolves to the bean's own property. The this@ label
        // is what points each assignment at the tracker's field; without it, the line would assign
        // the bean's property to itself.
        event.andRoomsRelatedEventBean?.apply {
            this@ClickBookingDetailLinkOYOTracker.room_type = this.room_type
            this@ClickBookingDetailLinkOYOTracker.price_strategy_name = this.price_strategy_name
        }
        event.andHotelRelatedEventBean?.apply {
            this@ClickBookingDetailLinkOYOTracker.hotel_id = this.hotel_id
            this@ClickBookingDetailLinkOYOTracker.hotel_name = this.hotel_name
        }
        event.andBookingRelatedEventBean?.apply {
            this@ClickBookingDetailLinkOYOTracker.order_id = this.order_id
            this@ClickBookingDetailLinkOYOTracker.order_status = this.order_status
            this@ClickBookingDetailLinkOYOTracker.order_amount = this.order_amount
            this@ClickBookingDetailLinkOYOTracker.room_count = this.room_count
            this@ClickBookingDetailLinkOYOTracker.night_count = this.night_count
            this@ClickBookingDetailLinkOYOTracker.check_in_date = this.check_in_date
            this@ClickBookingDetailLinkOYOTracker.check_out_date = this.check_out_date
            this@ClickBookingDetailLinkOYOTracker.order_type = this.order_type
        }
        // Runs last, so every field above already holds this event's data if track() reads it.
        super.track()
    }
}
