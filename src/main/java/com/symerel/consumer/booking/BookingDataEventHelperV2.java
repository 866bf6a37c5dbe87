/*
 * Turns one booking-list entry into three analytics event beans: booking, hotel and room. Each is
 * built by its own static method from the same entry, and every method returns null for a null
 * entry. The night count is derived by parsing the entry's check-in and check-out strings through
 * CalendarUtil. All other fields are copied as they are or converted to strings.
 */
package com.symerel.consumer.booking;

import cn.symerel.android.utils.CalendarUtil;

import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;

import java.util.Date;

public class BookingDataEventHelperV2 {

    public static AndBookingRelatedEventBean getBookingInfo(BookingListResInfo.BookingListDetailInfo bookingInfo) {
        if (bookingInfo != null) {
            AndBookingRelatedEventBean primeBooking = new AndBookingRelatedEventBean();
            primeBooking.setCheck_in_date(bookingInfo.getCheckInDate());
            primeBooking.setCheck_out_date(bookingInfo.getCheckOutDate());

            // Night count comes from the full dates, so a stay across the new year counts right.
            primeBooking.setNight_count(getDiffDays(bookingInfo.getCheckInDate(), bookingInfo.getCheckOutDate()));
            // The cast to float matches the bean's amount field, so the amount is kept only to
            // float precision.
            primeBooking.setOrder_amount((float) bookingInfo.getActualAmount());
            // The numeric booking id and order status are sent as strings, for example booking id
            // 1234 becomes "1234".
            primeBooking.setOrder_id(String.valueOf(bookingInfo.getBookingId()));
            primeBooking.setOrder_status(String.valueOf(bookingInfo.getOrderStatus()));
            primeBooking.setRoom_count(bookingInfo.getRoomNum());
            // Only payment type 1 maps to "online". Every other value, including 0 or codes not
            // known here, is reported as "offline".
            primeBooking.setOrder_type(bookingInfo.getPaymentType() == 1 ? "online" : "offline");
            return primeBooking;
        } else {
            return null;
        }
    }

    /**
     * Both strings are read with the "yyyy-MM-dd" pattern the list sends before the day
     * difference is taken.
     */
    private static int getDiffDays(String start, String end) {
        // Both parses must succeed for daysBetween to receive real dates, so a check-in or
        // check-out string in any other format feeds whatever parseDate returns for it straight
        // into the difference.
        Date startDate = CalendarUtil.parseDate(start, "yyyy-MM-dd");
        Date endDate = CalendarUtil.parseDate(end, "yyyy-MM-dd");
        return CalendarUtil.daysBetween(startDate, endDate);
    }

    /**
     * The hotel id is stringified and the hotel name is copied unchanged, so a null name stays
     * null in the bean.
     */
    public static AndHotelRelatedEventBean getHotelInfo(BookingListResInfo.BookingListDetailInfo bookingInfo) {
        AndHotelRelatedEventBean primeHotel = null;
        if (bookingInfo != null) {
            primeHotel = new AndHotelRelatedEventBean();
            primeHotel.setHotel_id(String.valueOf(bookingInfo.getHotelId()));
            primeHotel.setHotel_name(bookingInfo.getHotelName());
        }
        return primeHotel;
    }

    public static AndRoomsRelatedEventBean getRoomInfo(BookingListResInfo.BookingListDetailInfo bookingInfo) {
        AndRoomsRelatedEventBean primeRoom = null;
        if (bookingInfo != null) {
            primeRoom = new AndRoomsRelatedEventBean();
            // The room type is converted with String.valueOf, for example type 2 becomes "2".
            primeRoom.setRoom_type(String.valueOf(bookingInfo.getRoomType()));
        }
        return primeRoom;
    }
}
