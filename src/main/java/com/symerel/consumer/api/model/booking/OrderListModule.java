package com.symerel.consumer.api.model.booking;

import java.util.List;

/**
 * The user's bookings as the booking list loads them.
 */
public class OrderListModule {

    private List<ListBean> list;
    private int page;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    /** The page loaded, from 1. */
    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    /** One booking: its number and state, the hotel, the stay, the rooms booked and the amount. */
    public static class ListBean {
        private int bookingId;
        private String bookingNo;
        private int bookingStatus;
        private int payStatus;
        private int hotelId;
        private String hotelName;
        private String hotelCity;
        private String hotelStreet;
        private String roomCategoryName;
        private String roomsAmount;
        private String checkin;
        private String checkout;
        private String createdAt;
        private List<Object> bookingRoomsList;
        private Integer isRated;

        public int getBookingId() {
            return bookingId;
        }

        public String getBookingNo() {
            return bookingNo;
        }

        public int getBookingStatus() {
            return bookingStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelCity() {
            return hotelCity;
        }

        public String getHotelStreet() {
            return hotelStreet;
        }

        public String getRoomCategoryName() {
            return roomCategoryName;
        }

        public String getRoomsAmount() {
            return roomsAmount;
        }

        public String getCheckin() {
            return checkin;
        }

        public String getCheckout() {
            return checkout;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<Object> getBookingRoomsList() {
            return bookingRoomsList;
        }

        /** 0 until the guest has rated the stay; null when the server does not say. */
        public Integer IsRated() {
            return isRated;
        }
    }
}
