/*
 * Gson model of a booking list, holding a count and the bookings. Two shared comparators sort
 * bookings by check-in day, using compareBookings. The upcoming comparator puts the earliest day
 * first, and the previous one puts the latest day first.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import unnamed.ConfigCopier;
import unnamed.DateUtils;

public class BookingListResponse extends BaseModel {

    public int count;
    public List<Booking> bookings = new ArrayList<>();

    /**
     * Ascending by check-in day, for upcoming trips.
     */
    public static final Comparator<Booking> UPCOMING_BOOKING_COMPARATOR = new Comparator<Booking>() {

        @Override
        public int compare(Booking booking, Booking booking2) {

            return compareBookings(booking, booking2, true);
        }
    };

    /**
     * Descending by check-in day, for past trips.
     */
    public static final Comparator<Booking> PREVIOUS_BOOKING_COMPARATOR = new Comparator<Booking>() {

        @Override
        public int compare(Booking booking, Booking booking2) {
            return compareBookings(booking, booking2, false);
        }
    };

    /**
     * Identical references short-circuit to 0; otherwise both check-ins become calendars with time
     * reset before comparing. Example: if A checks in two days before B, upcoming returns -1 so A
     * sorts first, and previous returns 1 so B sorts first.
     */
    private static int compareBookings(Booking object, Booking object2, boolean isUpcoming) {
        if (object == object2) {
            return 0;
        }

        Calendar calendar = DateUtils.toCalendar(object.checkin);
        DateUtils.resetTime(calendar);
        Calendar calendar2 = DateUtils.toCalendar(object2.checkin);
        DateUtils.resetTime(calendar2);

        boolean greater = calendar.after(calendar2);
        // Equality compares the cleared calendars, so check-ins on the same day are equal.
        boolean equal = calendar.compareTo(calendar2) == 0;

        if (isUpcoming) {
            return !equal ? (greater ? 1 : -1) : 0;
        } else {
            return !equal ? (greater ? -1 : 1) : 0;
        }
    }

    /**
     * Parses a JSON reply into this type through ConfigCopier.parseJson.
     */
    public static BookingListResponse newInstance(String response) {

        return ConfigCopier.parseJson(response, BookingListResponse.class);
    }
}
