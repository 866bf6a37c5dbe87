/*
 * Reports a click on a booking list item, using the track name click_detail_screen. trackUiEvent
 * sets the button name from the event. It then pulls hotel, room and booking details from the
 * event's three beans into the twelve fields below. Finally it calls the inherited track(). A null
 * bean simply leaves its group of fields as they were.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;
import com.symerel.consumer.booking.booking.ui.event.list.ClickBookingListItemEvent;

public class ClickBookingListItemTracker extends SensorsClickTracker implements UiTracker<ClickBookingListItemEvent> {
    /**
     * These are per-instance values written only by trackUiEvent. On first use they are null, 0 or
     * 0f. If a later event lacks a bean, the values from the previous event on this instance
     * remain.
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
        return ClickBookingListItemEvent.class;
    }

    @Override
    public void trackUiEvent(ClickBookingListItemEvent uiEvent) {
        setButton_name(uiEvent.getName());
        AndHotelRelatedEventBean hotelBean = uiEvent.getHotelBean();
        if (null != hotelBean) {
            hotel_id = hotelBean.getHotel_id();
            hotel_name = hotelBean.getHotel_name();
        }
        AndRoomsRelatedEventBean roomBean = uiEvent.getRoomBean();
        // Room type and price strategy are copied only together, and only when the event supplies
        // a room bean.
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
        // Calling track() last guarantees that the button name and every available bean value are
        // assigned beforehand.
        super.track();
    }
}
