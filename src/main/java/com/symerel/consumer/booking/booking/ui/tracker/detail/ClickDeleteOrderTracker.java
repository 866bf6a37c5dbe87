/*
 * Collects the delete-order click. trackUiEvent takes a ClickDeleteOrderEvent, copies its name and
 * the fields of its hotel, room and booking beans into this tracker's fields, then calls the
 * parent track under the name click_detail_screen. Each bean is checked for null on its own. A
 * missing bean leaves its fields as they were, which on a reused instance means values from an
 * earlier event.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;
import com.symerel.consumer.booking.booking.ui.event.detail.ClickDeleteOrderEvent;

/**
 * 点击删除订单按钮采集
 */
public class ClickDeleteOrderTracker extends SensorsClickTracker implements UiTracker<ClickDeleteOrderEvent> {

    private String hotel_id;

    private String hotel_name;

    private String room_type;

    private String price_strategy_name;

    /**
     * Like order_amount and night_count, this is a primitive, so it reads 0 rather than null until
     * a booking bean fills it.
     */
    private int room_count;

    private String order_id;

    private String order_status;

    private float order_amount;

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
        return ClickDeleteOrderEvent.class;
    }


    /**
     * Copies run in the order hotel, room, booking. Only fields whose bean is non-null are
     * overwritten.
     */
    @Override
    public void trackUiEvent(ClickDeleteOrderEvent event) {
        // A null event returns early and nothing is tracked.
        if (event == null)
            return;

        setButton_name(event.getName());
        AndHotelRelatedEventBean hotelBean = event.getHotelBean();
        if (hotelBean != null) {
            hotel_id = hotelBean.getHotel_id();
            hotel_name = hotelBean.getHotel_name();
        }

        AndRoomsRelatedEventBean roomsBean = event.getRoomBean();
        if (roomsBean != null) {
            room_type = roomsBean.getRoom_type();
            price_strategy_name = roomsBean.getPrice_strategy_name();
        }

        AndBookingRelatedEventBean bookingBean = event.getBookingBean();
        if (bookingBean != null) {
            order_id = bookingBean.getOrder_id();
            order_status = bookingBean.getOrder_status();
            order_amount = bookingBean.getOrder_amount();
            room_count = bookingBean.getRoom_count();
            night_count = bookingBean.getNight_count();
            check_in_date = bookingBean.getCheck_in_date();
            check_out_date = bookingBean.getCheck_out_date();
            order_type = bookingBean.getOrder_type();
        }

        // Called only after all copies, so the track sees the fields filled above.
        super.track();
    }
}
