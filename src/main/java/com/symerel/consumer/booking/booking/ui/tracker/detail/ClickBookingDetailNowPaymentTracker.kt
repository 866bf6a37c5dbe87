/*
 * Records a pay-now click on the booking detail screen, together with the room, hotel and booking
 * data carried by a ClickBookingDetailNowPaymentEvent. getUiEventClass ties the tracker to that
 * event type. trackUiEvent fills the inherited button_name and the fields below from the event,
 * then calls track() on the base class.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailNowPaymentEvent

class ClickBookingDetailNowPaymentTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailNowPaymentEvent> {
    override fun getSensorsTrackName(): String {
        // ClickBookingDetailLinkOYOTracker returns the same name, so the two trackers have to be
        // kept in step.
        return "click_detail_screen"
    }

    /**
     * Null until an event arrives with a rooms bean. Because only a non-null bean overwrites these
     * fields, a reused instance can carry values over from an earlier click.
     */
    private var room_type: String? = null

    private var price_strategy_name: String? = null

    private var hotel_id: String? = null

    private var hotel_name: String? = null

    private var order_id: String? = null

    private var order_status: String? = null

    /**
     * The amount is a Float and the counts are Ints, all starting at 0; an event without a booking
     * bean does not reset them.
     */
    private var order_amount: Float = 0f

    private var room_count: Int = 0

    private var night_count: Int = 0

    private var check_in_date: String? = null

    private var check_out_date: String? = null

    private var order_type: String? = null

    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailNowPaymentEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailNowPaymentEvent) {
        // button_name is inherited from SensorsClickTracker and is set on every call, whatever the
        // beans contain.
        button_name = event.name
        // The this@ label is required because each bean has properties with the same names as
        // these fields, and inside apply the bean's own properties would win.
        event.andRoomsRelatedEventBean?.apply {
            this@ClickBookingDetailNowPaymentTracker.room_type = this.room_type
            this@ClickBookingDetailNowPaymentTracker.price_strategy_name = this.price_strategy_name
        }
        event.andHotelRelatedEventBean?.apply {
            this@ClickBookingDetailNowPaymentTracker.hotel_id = this.hotel_id
            this@ClickBookingDetailNowPaymentTracker.hotel_name = this.hotel_name
        }
        event.andBookingRelatedEventBean?.apply {
            this@ClickBookingDetailNowPaymentTracker.order_id = this.order_id
            this@ClickBookingDetailNowPaymentTracker.order_status = this.order_status
            this@ClickBookingDetailNowPaymentTracker.order_amount = this.order_amount
            this@ClickBookingDetailNowPaymentTracker.room_count = this.room_count
            this@ClickBookingDetailNowPaymentTracker.night_count = this.night_count
            this@ClickBookingDetailNowPaymentTracker.check_in_date = this.check_in_date
            this@ClickBookingDetailNowPaymentTracker.check_out_date = this.check_out_date
            this@ClickBookingDetailNowPaymentTracker.order_type = this.order_type
        }
        // Kept after all the copies so that track() sees this event's values in any field it
        // reads.
        super.track()
    }
}
