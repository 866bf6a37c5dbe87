/*
 * Reports a comment click under the track name click_detail_screen. trackUiEvent stores the
 * event's name as the button name. It then copies any hotel, room and booking details the event
 * carries into this tracker's fields. Last, it invokes the inherited track(). Each of the three
 * beans may be null and is handled independently.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;
import com.symerel.consumer.booking.booking.ui.event.list.ClickCommentEvent;

public class ClickCommentTracker extends SensorsClickTracker implements UiTracker<ClickCommentEvent> {
    /**
     * These fields start as null, 0 or 0f. Each trackUiEvent call overwrites only the groups whose
     * bean is non-null, so older values can carry over on a reused instance.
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
        return ClickCommentEvent.class;
    }

    @Override
    public void trackUiEvent(ClickCommentEvent uiEvent) {
        setButton_name(uiEvent.getName());
        AndHotelRelatedEventBean hotelBean = uiEvent.getHotelBean();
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
        // With a booking bean, all eight order fields are replaced at once. Without one, none of
        // them change.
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
        // This runs after every copy step, so the inherited track() sees this call's data wherever
        // a bean was present.
        super.track();
    }
}
