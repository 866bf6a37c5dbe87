package com.symerel.consumer.api.model;

import com.symerel.consumer.api.model.hotel.ActivityDateVO;
import com.symerel.consumer.api.model.hotel.RateGroupByDate;

import java.math.BigDecimal;
import java.util.List;

/**
 * The body of the create-booking request: the booking, who books it, where and with which app
 * it is booked, the rates and activity it was priced with, and the fields the answer should
 * hold.
 */
public class CreateOrderForHotelModel {

    public String fields;
    public String additional_fields;
    public BigDecimal orderAmount;

    private BookingBean booking;
    private UserBean user;
    private ExpectedCheckinTime expectedCheckinTime;
    private String activityFlag;
    private String memberDiscount;
    private List<ActivityDateVO> allRates;
    private List<ActivityDateVO> activityDateBOS;
    private List<RateGroupByDate> rateGroupByDateList;

    public void setBooking(BookingBean booking) {
        this.booking = booking;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setExpectedCheckinTime(ExpectedCheckinTime expectedCheckinTime) {
        this.expectedCheckinTime = expectedCheckinTime;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setAllRates(List<ActivityDateVO> allRates) {
        this.allRates = allRates;
    }

    public void setActivityDateBOS(List<ActivityDateVO> activityDateBOS) {
        this.activityDateBOS = activityDateBOS;
    }

    public void setRateGroupByDateList(List<RateGroupByDate> rateGroupByDateList) {
        this.rateGroupByDateList = rateGroupByDateList;
    }

    /** The stay booked: hotel, room type, rate, dates or hourly slot, rooms, payment and coupon. */
    public static class BookingBean {
        private int hotel_id;
        private int room_category_id;
        private int rateCode;
        private int single;
        private int paymentType;
        private int memberCouponId;
        private double amount;
        private String checkin;
        private String checkout;
        private String bookingType;
        private String startTime;
        private String endTime;
        private String timeLimit;
        private String deviseRole;
        private String source;
        private Guest guest;

        public void setHotel_id(int hotel_id) {
            this.hotel_id = hotel_id;
        }

        public void setRoom_category_id(int room_category_id) {
            this.room_category_id = room_category_id;
        }

        public void setRateCode(int rateCode) {
            this.rateCode = rateCode;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setMemberCouponId(int memberCouponId) {
            this.memberCouponId = memberCouponId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCheckin(String checkin) {
            this.checkin = checkin;
        }

        public void setCheckout(String checkout) {
            this.checkout = checkout;
        }

        public void setBookingType(String bookingType) {
            this.bookingType = bookingType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setDeviseRole(String deviseRole) {
            this.deviseRole = deviseRole;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setGuest(Guest guest) {
            this.guest = guest;
        }
    }

    /** Who books: the name and phone shown to the hotel. */
    public static class UserBean {
        private String name;

        public void setName(String name) {
            this.name = name;
        }
    }

    /** The device the booking is made from: its advertising id, app version and place. */
    public static class ExpectedCheckinTime {
        private String idfa;
        private String version;
        private String lat;
        private String lon;

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
