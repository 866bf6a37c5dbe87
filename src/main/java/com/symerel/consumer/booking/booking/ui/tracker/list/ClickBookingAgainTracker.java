/*
 * Reports a booking-again click under the track name click_detail_screen. trackUiEvent copies the
 * event's name into the button name. It also copies fields from the hotel, room and booking beans
 * the event carries into this tracker's fields. Only after that does it call the inherited
 * track(). Each bean is optional and checked on its own.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;
import com.symerel.consumer.booking.booking.ui.event.list.ClickBookingAgainEvent;

public class ClickBookingAgainTracker extends SensorsClickTracker implements UiTracker<ClickBookingAgainEvent> {
    /**
     * These fields have no initial values, so they hold null, 0 or 0f until a matching bean is
     * seen. They keep the last values stored across later calls on the same instance.
     */
    private String hotel_id;
    private String hotel_name;
    private String room_type;
    private String price_strategy_name;
    private String order_id;
    private String order_status;
    private float order_amount;
    private int room_count;
    private int night_count;
    private String check_in_date;
    private String check_out_date;
    private String order_type;

    @Override
    public String getSensorsTrackName() {
        return "click_detail_screen";
    }

    @Override
    public Class getUiEventClass() {
        return ClickBookingAgainEvent.class;
    }

    @Override
    public void trackUiEvent(ClickBookingAgainEvent uiEvent) {
        setButton_name(uiEvent.getName());
        AndHotelRelatedEventBean hotelBean = uiEvent.getHotelBean();
        // A null hotel bean skips both hotel fields rather than clearing them. A previous event's
        // hotel_id and hotel_name stay in place.
        if (null != hotelBean) {
            hotel_id = hotelBean.getHotel_id();
            hotel_name = hotelBean.getHotel_name();
        }
        AndRoomsRelatedEventBean roomBean = uiEvent.getRoomBean();
        if (null != roomBean) {
            room_type = roomBean.getRoom_type();
            price_strategy_name = roomBean.getPrice_strategy_name();
        }
        AndBookingRelatedEventBean bookingBean = uiEvent.getBookingBean();
        if (null != bookingBean) {
            order_id = bookingBean.getOrder_id();
            order_status = bookingBean.getOrder_status();
            order_amount = bookingBean.getOrder_amount();
            room_count = bookingBean.getRoom_count();
            night_count = bookingBean.getNight_count();
            check_in_date = bookingBean.getCheck_in_date();
            check_out_date = bookingBean.getCheck_out_date();
            order_type = bookingBean.getOrder_type();
        }
        // track() is called only after all three beans have been read, so every value taken from a
        // present bean is already stored.
        super.track();
    }
}
