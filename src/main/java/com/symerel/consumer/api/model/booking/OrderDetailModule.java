package com.symerel.consumer.api.model.booking;

import com.symerel.consumer.api.model.hotel.RateGroupByDate;

import java.util.List;

/**
 * A booking's details as the server returns them: the hotel, the stay and guest, the amounts and
 * discounts, how it stands, and which actions (cancel, comment, delete, pay, book again) it offers.
 */
public class OrderDetailModule {

    private int bookingId;
    private String bookingSn;
    private int hotelId;
    private String hotelName;
    private String hotelAddress;
    private String hotelPhone;
    private String hotelImage;
    private String checkin;
    private String checkout;
    private String checkInName;
    private String checkInPhone;
    private String createTime;
    private String roomCategoryName;
    private int roomNum;
    private int status;
    private Integer payStatus;
    private int paymentType;
    private String type;
    private String amount;
    private String actualAmount;
    private String couponAmount;
    private String memberDiscount;
    private String oyoReduceAmount;
    private String totalDiscount;
    private int orderRemainTime;
    private String rangeFrom;
    private String rangeTo;
    private boolean cancleBtn;
    private boolean commentBtn;
    private boolean deleteBtn;
    private boolean payBtn;
    private boolean reBookingBtn;
    private boolean memberAuth;
    private boolean person;
    private String arrivalTime;
    private Integer cancelFlag;
    private String hotelLatitude;
    private String hotelLongitude;
    private int isRated;
    private List<RateGroupByDate> rateGroupByDateList;
    private List<String> reformRule;

    public int getBookingId() {
        return bookingId;
    }

    public String getBookingSn() {
        return bookingSn;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getHotelImage() {
        return hotelImage;
    }

    public String getCheckin() {
        return checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public String getCheckInName() {
        return checkInName;
    }

    public String getCheckInPhone() {
        return checkInPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRoomCategoryName() {
        return roomCategoryName;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public int getStatus() {
        return status;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public String getOyoReduceAmount() {
        return oyoReduceAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public int getOrderRemainTime() {
        return orderRemainTime;
    }

    public String getRangeFrom() {
        return rangeFrom;
    }

    public String getRangeTo() {
        return rangeTo;
    }

    public boolean getCancleBtn() {
        return cancleBtn;
    }

    public boolean getCommentBtn() {
        return commentBtn;
    }

    public boolean getDeleteBtn() {
        return deleteBtn;
    }

    public boolean getPayBtn() {
        return payBtn;
    }

    public boolean getReBookingBtn() {
        return reBookingBtn;
    }

    public boolean isMemberAuth() {
        return memberAuth;
    }

    public boolean isPerson() {
        return person;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /** 1 when the booking may no longer be cancelled. */
    public Integer getCancelFlag() {
        return cancelFlag;
    }

    public String getHotelLatitude() {
        return hotelLatitude;
    }

    public String getHotelLongitude() {
        return hotelLongitude;
    }

    /** 0 until the guest has rated the stay. */
    public int getIsRated() {
        return isRated;
    }

    public List<RateGroupByDate> getRateGroupByDateList() {
        return rateGroupByDateList;
    }

    public List<String> getReformRule() {
        return reformRule;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingSn(String bookingSn) {
        this.bookingSn = bookingSn;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setCheckInName(String checkInName) {
        this.checkInName = checkInName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
