/*
 * Builds the click record for a ClickBookingDetailAmountInfoEvent. trackUiEvent first takes the
 * button name from the event, then copies whatever room, hotel and booking beans the event carries
 * into the fields below. Finally it hands off to the base track().
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailAmountInfoEvent

class ClickBookingDetailAmountInfoTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailAmountInfoEvent> {
    private var room_type: String? = null
    private var price_strategy_name: String? = null
    private var hotel_id: String? = null
    private var hotel_name: String? = null
    private var order_id: String? = null
    private var order_status: String? = null
    /**
     * Numeric fields default to 0, so an event without a booking bean on a fresh tracker reports
     * amount 0f, 0 rooms and 0 nights.
     */
    private var order_amount: Float = 0f
    private var room_count: Int = 0
    private var night_count: Int = 0
    private var check_in_date: String? = null
    private var check_out_date: String? = null
    private var order_type: String? = null

    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    /**
     * Names the event class this tracker serves, matching its UiTracker type argument.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailAmountInfoEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailAmountInfoEvent) {
        this.button_name = event.name
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        // A null bean skips its group, leaving those fields as an earlier call on this instance
        // set them.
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
        // Must stay last: every field and button_name has to be assigned before the base class
        // tracks.
        super.track()
    }

}
