/*
 * Reports a payment click, using the track name click_detail_screen. trackUiEvent sets the button
 * name from the event. It then copies hotel, room and booking details from the event's beans into
 * the fields below. The inherited track() is called once these are set. A missing bean leaves its
 * fields untouched.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;
import com.symerel.consumer.booking.booking.ui.event.list.ClickPaymentEvent;

public class ClickPaymentTracker extends SensorsClickTracker implements UiTracker<ClickPaymentEvent> {
    /**
     * This is state kept between calls. Defaults are null, 0 or 0f, and a group is overwritten
     * only when the event provides its bean, so values from an earlier event may remain.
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
        return ClickPaymentEvent.class;
    }

    @Override
    public void trackUiEvent(ClickPaymentEvent uiEvent) {
        setButton_name(uiEvent.getName());
        AndHotelRelatedEventBean hotelBean = uiEvent.getHotelBean();
        // A hotel bean of null skips this block, so hotel_id and hotel_name keep whatever this
        // instance held before.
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
        // Tracking happens last, so the button name and all present bean values are already
        // assigned.
        super.track();
    }
}
