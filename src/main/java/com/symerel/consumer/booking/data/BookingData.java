package com.symerel.consumer.booking.data;

import com.symerel.consumer.api.model.hotel.ActivityDateVO;
import com.symerel.consumer.api.model.hotel.RateGroupByDate;
import com.symerel.consumer.api.model.hotel.TimeLimit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A booking being filled in: the hotel, room type, rate and dates picked, the guest, the slot of
 * an hourly stay, the coupon and pay channel chosen and the prices the server worked out.
 */
public class BookingData implements Serializable {

    public int hotelId;
    public int roomTypeId;
    public int rateCode;
    public String checkinDate;
    public String checkoutDate;
    /** Rooms booked. */
    public int count = 1;
    /** How the stay is paid, as the server numbers it; -1 while none is picked. */
    public int payType = -1;
    public String payChannelCode;
    /** The pay channel's note shown on the booking button, such as a discount. */
    public String payLabel;
    public String name;

    /** "2" for an hourly stay, whose slot runs from startTime to endTime. */
    public String bookingType;
    public String startTime;
    public String endTime;
    public String stableTime;
    public String timeLimit;
    public List<TimeLimit> applyLimitList;

    public String activityId;
    public String activityFlag;
    public List<ActivityDateVO> allRates;
    public List<ActivityDateVO> activityDateBOS;
    public List<RateGroupByDate> rateGroupByDateList;

    /** The coupon chosen, -1 for none. */
    public int memberCouponId = -1;
    public BigDecimal memberCouponAmount;
    public BigDecimal averagePrice;
    public BigDecimal totalPrice;
    public String originalPrice;
    public String oyoDiscount;
    public String memberDiscount;
    public String memberDiscountAmount;
    public String totalDiscountMoney;

    /** Whether the booking goes on by itself once the user has signed in. */
    public boolean isNeedBookingAfterLogin;

    /** True before a hotel has been picked: such data names nothing to book. */
    public boolean isEmpty() {
        return hotelId == 0;
    }
}
