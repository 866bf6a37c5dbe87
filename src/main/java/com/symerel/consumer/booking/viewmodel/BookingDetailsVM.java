/*
 * Holds the flat, display-ready state of one booking's detail screen. It covers hotel and guest
 * data, preformatted amounts, payment state, and many visibility flags for screen sections and
 * actions. All fields are public and the class has no behaviour, so whatever fills it must set
 * each flag that should differ from the Java default. Hour-room bookings use isHourRoom and the
 * range strings.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailsVM implements ViewModel {
    /**
     * These are the possible values of bookingDetailStatusIcon; because that int field defaults to
     * 0, a new instance starts in the load state.
     */
    public static final int BOOKING_DETAIL_STATUS_ICON_LOAD = 0;
    public static final int BOOKING_DETAIL_STATUS_ICON_SUCCESS = 1;
    public static final int BOOKING_DETAIL_STATUS_ICON_FAIL = 2;

    /**
     * These are string codes for the booking type, compared as text rather than as numbers.
     */
    public static String BOOKING_TYPE_FULL_TIME = "1";
    public static String BOOKING_TYPE_HOUR_ROOM = "2";

    public String hotelId;
    public String hotelImage;
    public String hotelName;
    public int bookingStatus;
    public String hotelTel;
    public String hotelAddress;
    public List<String> reformRule;
    public String checkIn;
    public String checkOutTime;
    public String checkInTime;
    public String arrivalTime;
    public String roomModel;
    public String OrderNo;
    /**
     * Starts at -1 so that a status id that was never set is distinguishable from a real id of 0.
     */
    public int bookingStatusId = -1;
    public String bookingStatusTitle;
    public String bookingCreateTime;
    public ArrayList<String> directions;
    public String guestName;
    public String guestPhone;
    public String oyoReduceAmount;
    public String allAmount;
    /**
     * This flag and hideCouponDiscount default to true, so the discount rows stay hidden until a
     * value is supplied and the flag is cleared.
     */
    public boolean hideDiscount = true;
    public String totalDiscount;
    public boolean hideCouponDiscount = true;
    public String couponDiscount;
    public String payable_amount;
    public String hotelNoForName;
    public String payType;
    public String statusText;
    public PaymentListVM paymentListVM;

    public boolean isNetWork;

    public boolean memberAuth;

    public int paymentRemainingTimeSecond;//秒

    public int paymentStatus;
    public boolean isShowError;
    public boolean isShowAgain;
    public boolean isShowDelete;
    public boolean isShowComment;
    public boolean hideSendMessage;

    public boolean hideNowPay;
    public boolean hideBookingCancel;
    public boolean hideBookingShare;
    public boolean hideBottomLayout;
    public boolean issShowCancelPolicy;
    public boolean isOnLinePay;
    public boolean person;
    public int bookingDetailStatusIcon;
    public boolean isCancelBookingDisable;

    public String showRoomNumber;
    public String discount;

    public boolean isHourRoom = false;
    public String numberOfDaysText;

    /**
     * These three range strings default to empty rather than null, so they can be shown or
     * concatenated without a null check.
     */
    public String rangeTimer = "";
    public String rangeFrom = "";
    public String rangeTo = "";

    public BookingDetailAmountInfoVM bookingDetailAmountInfoVM;
}
