package com.symerel.consumer.api.model.booking;

import com.symerel.consumer.api.model.hotel.ActivityDateVO;

import java.util.List;

/**
 * The booking the server made: its ids and number, the hotel, the guest, the amount for the
 * rooms and the offers applied per date.
 */
public class BookingCreateResultModule {

    private int id;
    private int hotel_id;
    private String booking_no;
    private String roomsAmount;
    private String guest_name;
    private Hotel hotel;
    private List<ActivityDateVO> activityDateBOS;

    public int getId() {
        return id;
    }

    public int getHotel_id() {
        return hotel_id;
    }

    public String getBooking_no() {
        return booking_no;
    }

    /** The amount due for the rooms, as the server writes it. */
    public String getRoomsAmount() {
        return roomsAmount;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public List<ActivityDateVO> getActivityDateBOS() {
        return activityDateBOS;
    }

    /** The booked hotel. */
    public static class Hotel {
        private String name;

        public String getName() {
            return name;
        }
    }
}
