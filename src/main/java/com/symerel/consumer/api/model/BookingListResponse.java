package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import unnamed.DateUtils;
import unnamed.ConfigCopier;

/**
 * Response model for a booking list; the two comparators order bookings by check-in date.
 */
public class BookingListResponse extends BaseModel {

    /**
     * Sorts ascending by check-in, so the earliest upcoming stay comes first.
     */
    public static final Comparator<Booking> UPCOMING_BOOKING_COMPARATOR = new Comparator<Booking>() {
        @Override
        public int compare(Booking leftBooking, Booking rightBooking) {
            return compareBookings(leftBooking, rightBooking, true);
        }
    };

    /**
     * Sorts descending by check-in, so the most recent past stay comes first.
     */
    public static final Comparator<Booking> PREVIOUS_BOOKING_COMPARATOR = new Comparator<Booking>() {
        @Override
        public int compare(Booking leftBooking, Booking rightBooking) {
            return compareBookings(leftBooking, rightBooking, false);
        }
    };

    public static BookingListResponse newInstance(String json) {
        return (BookingListResponse) ConfigCopier.fromJson(json, BookingListResponse.class);
    }

    public int count;
    public List<Booking> bookings = new ArrayList<>();

    /**
     * isLeftSideSmall true gives ascending order and false gives descending. Both the "after"
     * test and the equality test work at day level, so two check-ins on the same day with
     * different raw values are treated as equal.
     */
    private static int compareBookings(Booking leftBooking, Booking rightBooking, boolean isLeftSideSmall) {
        if (leftBooking == rightBooking) {
            return 0;
        }

        // Time of day is cleared so the "after" test compares calendar days only.
        Calendar leftCalendar = DateUtils.toCalendar(leftBooking.checkin);
        DateUtils.clearTime(leftCalendar);

        Calendar rightCalendar = DateUtils.toCalendar(rightBooking.checkin);
        DateUtils.clearTime(rightCalendar);

        boolean leftAfterRight = leftCalendar.after(rightCalendar);
        // Equality is tested on the cleared calendars, so it matches the day-level "after" test.
        boolean leftEqualsRight = leftCalendar.compareTo(rightCalendar) == 0;

        if (isLeftSideSmall) {
            if (leftEqualsRight) {
                return 0;
            }
            if (leftAfterRight) {
                return 1;
            }
            return -1;
        }

        if (leftEqualsRight) {
            return 0;
        }
        // Descending order: a left value that is not after the right one is placed later.
        if (!leftAfterRight) {
            return 1;
        }
        return -1;
    }
}
