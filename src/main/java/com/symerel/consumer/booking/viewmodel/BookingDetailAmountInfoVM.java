package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.api.model.hotel.RateGroupByDate;

import java.util.List;

/**
 * What the booking's price breakdown shows: the rooms' price, the discounts (member, coupon,
 * the brand's), what the user pays and the price of each night; an hourly stay shows only its
 * coupon, and the discount rows can be hidden.
 */
public class BookingDetailAmountInfoVM {

    private String roomsAmount;
    private String discountAmount;
    private String vipDiscount;
    private String vipDiscountAmount;
    private String couponAmount;
    private String oyoReduceAmount;
    private String userPaymentRoomsAmount;
    private List<RateGroupByDate> amountInfoDetailBeans;
    private boolean bookingDetailType;
    private boolean hideDiscount;

    public String getRoomsAmount() {
        return roomsAmount;
    }

    public void setRoomsAmount(String roomsAmount) {
        this.roomsAmount = roomsAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public String getVipDiscountAmount() {
        return vipDiscountAmount;
    }

    public void setVipDiscountAmount(String vipDiscountAmount) {
        this.vipDiscountAmount = vipDiscountAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOyoReduceAmount() {
        return oyoReduceAmount;
    }

    public void setOyoReduceAmount(String oyoReduceAmount) {
        this.oyoReduceAmount = oyoReduceAmount;
    }

    public String getUserPaymentRoomsAmount() {
        return userPaymentRoomsAmount;
    }

    public void setUserPaymentRoomsAmount(String userPaymentRoomsAmount) {
        this.userPaymentRoomsAmount = userPaymentRoomsAmount;
    }

    public List<RateGroupByDate> getAmountInfoDetailBeans() {
        return amountInfoDetailBeans;
    }

    public void setAmountInfoDetailBeans(List<RateGroupByDate> amountInfoDetailBeans) {
        this.amountInfoDetailBeans = amountInfoDetailBeans;
    }

    public boolean getBookingDetailType() {
        return bookingDetailType;
    }

    public void setBookingDetailType(boolean bookingDetailType) {
        this.bookingDetailType = bookingDetailType;
    }

    public boolean isHideDiscount() {
        return hideDiscount;
    }

    public void setHideDiscount(boolean hideDiscount) {
        this.hideDiscount = hideDiscount;
    }
}
