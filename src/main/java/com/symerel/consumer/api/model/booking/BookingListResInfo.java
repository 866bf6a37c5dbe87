package com.symerel.consumer.api.model.booking;

import java.util.List;

/**
 * One page of the user's bookings, with how many there are in all.
 */
public class BookingListResInfo {

    private List<BookingListDetailInfo> bookingVoList;
    private int totalCount;
    private int totalPages;

    public List<BookingListDetailInfo> getBookingVoList() {
        return bookingVoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * A booking as the list shows it: the hotel, stay and room, what it cost, how it stands, and
     * which actions (book again, pay, comment) it offers.
     */
    public static class BookingListDetailInfo {
        private int bookingId;
        private int hotelId;
        private String hotelName;
        private String hotelImgUrl;
        private String checkInDate;
        private String checkOutDate;
        private String roomType;
        private String roomTypeDesc;
        private int roomNum;
        private int orderStatus;
        private int paymentType;
        private int payStatus;
        private double actualAmount;
        private boolean reBookingBtn;
        private boolean payBtn;
        private boolean commentBtn;

        public int getBookingId() {
            return bookingId;
        }

        public int getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelImgUrl() {
            return hotelImgUrl;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getRoomTypeDesc() {
            return roomTypeDesc;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public boolean getReBookingBtn() {
            return reBookingBtn;
        }

        public boolean getPayBtn() {
            return payBtn;
        }

        public boolean getCommentBtn() {
            return commentBtn;
        }
    }
}
