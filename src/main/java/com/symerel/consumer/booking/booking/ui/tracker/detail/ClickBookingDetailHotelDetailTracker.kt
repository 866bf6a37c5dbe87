/*
 * Sends a click record for ClickBookingDetailHotelDetailEvent. trackUiEvent starts with
 * button_name from the event name, then copies the room, hotel and booking beans' attributes where
 * those beans are non-null. It ends with the base track(), so that call comes after the finished
 * set of fields.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailHotelDetailEvent

class ClickBookingDetailHotelDetailTracker : SensorsClickTracker(), UiTracker<ClickBookingDetailHotelDetailEvent> {
    /**
     * Nullable strings start as null; the Float and Int fields start at 0f and 0.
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

    override fun getSensorsTrackName(): String {
        return "click_detail_screen"
    }

    /**
     * Returns the event class bound to this tracker, the same one named in UiTracker.
     */
    override fun getUiEventClass(): Class<*> {
        return ClickBookingDetailHotelDetailEvent::class.java
    }

    override fun trackUiEvent(event: ClickBookingDetailHotelDetailEvent) {
        this.button_name = event.name
        val roomsRelatedEventBean = event.andRoomsRelatedEventBean
        // A null bean here leaves room_type and price_strategy_name unchanged from any earlier
        // event on this instance.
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
        // Booking dates are copied as the strings the bean holds; nothing here parses or checks
        // them.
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
        // Kept last so every assignment above precedes the base call.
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
