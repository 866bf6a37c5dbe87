/*
 * Represents a booking received as JSON and passed between Android components as a Parcelable, and
 * answers questions about it: guest and room counts from the room list, whether it is corporate,
 * current or awaiting corporate approval, which wifi credential applies, and whether early
 * check-in can still be offered. writeToParcel and the parcel constructor move every field in one
 * fixed sequence, so the two must always be changed together. equals compares a chosen subset of
 * fields and matches the hotel by id.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Bills;
import com.lormevan.consumer.api.model.BookingGuestsConfig;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.api.model.BookingTicket;
import com.lormevan.consumer.api.model.CancellationCharges;
import com.lormevan.consumer.api.model.CorporateApprovalInfo;
import com.lormevan.consumer.api.model.CorporateApproverInfo;
import com.lormevan.consumer.api.model.PricingInfo;
import com.lormevan.consumer.api.model.RefundInfo;
import com.lormevan.consumer.api.model.RoomCategoryBooking;
import com.lormevan.consumer.api.model.WifiCredential;
import com.lormevan.consumer.api.model.WifiDetails;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.lormevan.consumer.api.model.AdditionChargeInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CoupleUtils;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;

public class Booking extends BaseModel implements Parcelable {

    private static boolean BOOKING_ASSISTANCE_VISIBLE = true;

    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel source) {
            return new Booking(source);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };
    @SerializedName(value = "id")
    public int id;

    /**
     * Numeric status read by isCurrentStay (value 1) and isBookingForCorporateApproval (value 8).
     */
    @SerializedName(value = "booking_status_id")
    public int statusId;

    @SerializedName(value = "hotel_id")
    public int hotelId;

    @SerializedName(value = "created_at")
    public String createdAt;

    @SerializedName(value = "checkin")
    public String checkin;

    @SerializedName(value = "checkout")
    public String checkout;

    @SerializedName(value = "discount")
    public int discount;

    @SerializedName(value = "amount")
    public long amount;

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "source")
    public String source;

    @SerializedName(value = "coupon_code")
    public String couponCode;

    @SerializedName(value = "expected_checkin_time")
    public String expectedCheckinTime;

    @SerializedName(value = "booking_no")
    public String bookingNo;

    @SerializedName(value = "final_amount")
    public int finalAmount;

    @SerializedName(value = "city")
    public String city;

    @SerializedName(value = "guest_id")
    public int guestId;

    @SerializedName(value = "no_of_guest")
    public int noOfGuest;

    @SerializedName(value = "single")
    public int singleBed;

    @SerializedName(value = "double")
    public int doubleBed;

    @SerializedName(value = "extra")
    public int extraBed;

    @SerializedName(value = "notify")
    public String notify;

    @SerializedName(value = "hotel")
    public Hotel hotel;

    @SerializedName(value = "booking_rooms")
    public List<BookingRoom> bookingRoomList;

    @SerializedName(value = "payable_amount")
    public long payableAmount;

    @SerializedName(value = "hotel_image")
    public String hotelImage;

    @SerializedName(value = "mask_number")
    public String maskNumber;

    /**
     * lat, lon and distance have no SerializedName, so under Gson's default naming they map to
     * keys with their own names.
     */
    public double lat;

    public double lon;

    public double distance;

    @SerializedName(value = "guest_name")
    public String guestName;

    @SerializedName(value = "guest_phone")
    public String guestPhone;

    /**
     * Boxed so that an absent value stays null; it is parcelled with writeValue, which keeps the
     * null.
     */
    @SerializedName(value = "payable_amount_prepaid")
    public Integer payableAmountPrepaid;

    @SerializedName(value = "tags")
    public List<String> tagsList;

    @SerializedName(value = "auto_upgrade")
    public String autoUpgrade;

    @SerializedName(value = "pricing_info")
    public List<PricingInfo> pricingInfoList;

    /**
     * Boxed like payableAmountPrepaid and parcelled the same way, so "no reason" stays null rather
     * than 0.
     */
    @SerializedName(value = "cancellation_reason")
    public Integer cancellationReasonId;

    @SerializedName(value = "no_prepaid")
    public boolean noPrepaid;

    /**
     * Private with no accessor, yet still parcelled, so it survives a parcel round trip.
     */
    @SerializedName(value = "country_name")
    private String countryName;

    @SerializedName(value = "country")
    private String country;

    @SerializedName(value = "currency_symbol")
    public String currencySymbol;

    @SerializedName(value = "prepaid_duplicate")
    public boolean prepaidDuplicate;

    @SerializedName(value = "prepaid_probability")
    public boolean prepaidProbability;

    @SerializedName(value = "within_corporate_limit")
    public boolean withinCorporateLimit;

    @SerializedName(value = "payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    @SerializedName(value = "bills_hash")
    public List<Bills> bills;

    @SerializedName(value = "amount_refunded")
    public int amountRefunded;

    @SerializedName(value = "meal_price")
    public int mealPrice;

    @SerializedName(value = "cancellation_charges_breakup_hash")
    public List<CancellationCharges> cancellationChargesList;

    @SerializedName(value = "refunds_hash")
    public RefundInfo refundInfo;

    @SerializedName(value = "wifi_details")
    public WifiDetails wifiDetails;

    @SerializedName(value = "updated_at")
    public String updatedAt;

    @SerializedName(value = "additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @SerializedName(value = "guaranteed_early_checkin_opted")
    public boolean guaranteedEarlyCheckInOpted;

    @SerializedName(value = "total_amount_including_extra_cost")
    public long totalAmountIncludingExtraCost;

    @SerializedName(value = "tickets")
    public List<BookingTicket> tickets;

    @SerializedName(value = "captains_list")
    public CaptainsInfo captainsInfo;

    @SerializedName(value = "should_show_invoice")
    public boolean shouldShowInvoice;

    @SerializedName(value = "disable_share_rating_with_friends")
    public boolean disableShareRatingWithFriends;

    /**
     * Private like countryName and likewise included in the parcel.
     */
    @SerializedName(value = "payment_page")
    private boolean paymentPage;

    @SerializedName(value = "relationship_mode")
    public boolean relationshipMode;

    @SerializedName(value = "guests_config")
    public ArrayList<BookingGuestsConfig> guestsConfigs;

    @SerializedName(value = "approver_info")
    public CorporateApproverInfo approverInfo;

    @SerializedName(value = "approval_info")
    public CorporateApprovalInfo approvalInfo;

    @SerializedName(value = "room_category_id")
    public int roomCategoryId;

    @SerializedName(value = "room_category")
    public RoomCategoryBooking roomCategory;

    /**
     * Unlike most keys here, roomCount, deviseRole and memberCouponId use camel-case JSON names.
     */
    @SerializedName(value = "roomCount")
    public int roomCount;

    @SerializedName(value = "notes")
    public String notes;

    @SerializedName(value = "deviseRole")
    public String deviseRole;

    @SerializedName(value = "memberCouponId")
    public int memberCouponId;

    /**
     * Two bookings are equal when id, status, checkout, finalAmount, payableAmount,
     * expectedCheckinTime, autoUpgrade, updatedAt and the hotel all match; other fields, including
     * checkin and statusId, are ignored. For example, two bookings alike in all those fields, one
     * with a hotel and one with none, are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Booking)) {
            return false;
        }
        Booking otherBooking = (Booking) obj;
        boolean isHotelEqualCheck;
        // When both hotels exist only their ids are compared; otherwise the reference test is true
        // only when both are null.
        if (otherBooking.hotel != null && hotel != null) {
            isHotelEqualCheck = otherBooking.hotel.id == hotel.id;
        } else {
            isHotelEqualCheck = (otherBooking.hotel == hotel);
        }
        // The nullable strings, including status and checkout, go through StringUtils.equals.
        return otherBooking.id == id &&
                StringUtils.equals(otherBooking.status, status) &&
                StringUtils.equals(otherBooking.checkout, checkout) &&
                otherBooking.finalAmount == finalAmount &&
                otherBooking.payableAmount == payableAmount &&
                StringUtils.equals(otherBooking.expectedCheckinTime, expectedCheckinTime) &&
                StringUtils.equals(otherBooking.autoUpgrade, autoUpgrade) &&
                isHotelEqualCheck &&
                StringUtils.equals(otherBooking.updatedAt, updatedAt);
    }

    /**
     * Sums noOfPerson over the room list rather than reading noOfGuest; rooms with 2 and 1 persons
     * give 3, and a null list gives 0.
     */
    public int getGuestCount() {
        if (bookingRoomList == null) {
            return 0;
        }

        int guestCount = 0;
        for (BookingRoom bookingRoom : bookingRoomList) {
            guestCount += bookingRoom.noOfPerson;
        }
        return guestCount;
    }

    /**
     * Counts entries in bookingRoomList rather than reading the roomCount field; a null list gives
     * 0.
     */
    public int getRoomCount() {
        return bookingRoomList == null ? 0 : bookingRoomList.size();
    }

    public Booking() {
    }

    /**
     * Matches source case-insensitively against two literal labels; a null source gives false,
     * because equalsIgnoreCase returns false for null.
     */
    public boolean isCorporateBooking() {
        return "CorporateGuest".equalsIgnoreCase(source) ||
                "OYO For Business".equalsIgnoreCase(source);
    }

    /**
     * True only for status id 1.
     */
    public boolean isCurrentStay() {
        return 1 == statusId;
    }

    /**
     * Needs both a corporate source and status id 8.
     */
    public boolean isBookingForCorporateApproval() {
        return isCorporateBooking() && 8 == statusId;
    }

    /**
     * Returns the first credential, in list order, whose roomIds is non-empty; returns null when
     * wifiDetails is null, its credential list is empty, or no credential lists any room.
     */
    public WifiCredential getRoomsWifiCredential() {
        if (wifiDetails == null || CollectionUtils.isEmpty(wifiDetails.wifiCredentials)) {
            return null;
        }
        WifiCredential roomsWifiCredential = null;
        for (WifiCredential wifiCredential : wifiDetails.wifiCredentials) {
            if (!CollectionUtils.isEmpty(wifiCredential.roomIds)) {
                roomsWifiCredential = wifiCredential;
                break;
            }
        }
        return roomsWifiCredential;

    }

    /**
     * Short-circuit order matters: getRoomsWifiCredential runs only after wifiDetails is known to
     * be non-null and auto-connect is on.
     */
    public boolean shouldHandleWifiDetails() {
        return isCurrentStay()
                && !CollectionUtils.isEmpty(bookingRoomList) //booking room can be empty in some cases
                && wifiDetails != null
                && wifiDetails.wifiAutoConnect
                && getRoomsWifiCredential() != null;
    }

    /**
     * Lower-cases the device type before comparing, so any casing of the literal matches; a null
     * type gives false.
     */
    public boolean shouldOpenI2E1Page() {
        return (wifiDetails.wifiDeviceType != null
                && "i2e1".equals(wifiDetails.wifiDeviceType.toLowerCase())
        );
    }

    /**
     * Shows the original hotel name only for corporate bookings whose hotel is present and has
     * showOriginalName set.
     */
    public boolean canShowOriginalHotelName() {
        return isCorporateBooking() && hotel != null && hotel.showOriginalName;
    }

    /**
     * Every condition must hold: early check-in not yet opted, a non-empty charge list, an early
     * check-in charge found in it, the end-time check not crossed, and that charge marked
     * available. The null test before the last term keeps the second lookup from being
     * dereferenced when nothing is found.
     */
    public boolean isEarlyCheckInAvailable() {
        return !guaranteedEarlyCheckInOpted &&
                !CollectionUtils.isEmpty(additionChargeInfo) &&
                CoupleUtils.getEarlyCheckInCharge(additionChargeInfo) != null &&
                !isEarlyCheckInEndTimeCrossed() &&
                CoupleUtils.getEarlyCheckInCharge(additionChargeInfo).available;
    }

    public boolean isGuaranteedEarlyCheckInOpted() {
        return guaranteedEarlyCheckInOpted;
    }

    /**
     * May return null; the callers in this class test for that before using the result.
     */
    public AdditionChargeInfo getEarlyCheckInChargesInfo() {
        return CoupleUtils.getEarlyCheckInCharge(additionChargeInfo);
    }

    /**
     * Uses the end of the early check-in slot when the charge, its slot and a non-empty end are
     * all present; otherwise it falls back to "12:00".
     */
    private String getEarlyCheckInSlotEndTime() {
        AdditionChargeInfo earlyCheckInChargeInfo = getEarlyCheckInChargesInfo();
        return earlyCheckInChargeInfo != null && earlyCheckInChargeInfo.slot != null
                && !TextUtils.isEmpty(earlyCheckInChargeInfo.slot.end) ? earlyCheckInChargeInfo.slot.end : "12:00";
    }

    /**
     * The slot end time only gates the check: if it does not parse as HH:mm the answer is false.
     * Otherwise only dates are compared, today against checkin parsed as yyyy-MM-dd, and a
     * compareDates result of zero or less counts as crossed.
     */
    public boolean isEarlyCheckInEndTimeCrossed() {
        if (!DateUtils.isValidTimeFormat(getEarlyCheckInSlotEndTime(), "HH:mm")) {
            return false;
        }
        Calendar currentCal = Calendar.getInstance();
        Calendar checkInCal = DateUtils.parseDate(checkin, "yyyy-MM-dd");
        return DateUtils.compareDates(currentCal, checkInCal) <= 0;
    }

    /**
     * Writes every field in a fixed order that the parcel constructor reads back in the same
     * order; adding, removing or reordering a field on one side only shifts every later read.
     * Booleans become one byte each, 1 or 0; the boxed Integers use writeValue; nested models and
     * lists use their Parcelable forms.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.hotelId);
        dest.writeString(this.createdAt);
        dest.writeString(this.checkin);
        dest.writeString(this.checkout);
        dest.writeInt(this.discount);
        dest.writeLong(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.source);
        dest.writeString(this.couponCode);
        dest.writeString(this.expectedCheckinTime);
        dest.writeString(this.bookingNo);
        dest.writeInt(this.finalAmount);
        dest.writeString(this.city);
        dest.writeInt(this.guestId);
        dest.writeInt(this.noOfGuest);
        dest.writeInt(this.singleBed);
        dest.writeInt(this.doubleBed);
        dest.writeInt(this.extraBed);
        dest.writeString(this.notify);
        // Read back with Hotel's class loader.
        dest.writeParcelable(this.hotel, flags);
        dest.writeTypedList(this.bookingRoomList);
        dest.writeLong(this.payableAmount);
        dest.writeString(this.hotelImage);
        dest.writeString(this.maskNumber);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.distance);
        dest.writeString(this.guestName);
        dest.writeString(this.guestPhone);
        // writeValue tags the value with its type, so a null here is read back as null, not as 0.
        dest.writeValue(this.payableAmountPrepaid);
        dest.writeStringList(this.tagsList);
        dest.writeString(this.autoUpgrade);
        dest.writeTypedList(this.pricingInfoList);
        dest.writeValue(this.cancellationReasonId);
        // Each boolean takes one byte, and the constructor maps any non-zero byte back to true.
        dest.writeByte(this.noPrepaid ? (byte) 1 : (byte) 0);
        dest.writeString(this.countryName);
        dest.writeString(this.country);
        dest.writeString(this.currencySymbol);
        dest.writeByte(this.prepaidDuplicate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prepaidProbability ? (byte) 1 : (byte) 0);
        dest.writeByte(this.withinCorporateLimit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payableViaCompanyWallet ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.bills);
        dest.writeInt(this.amountRefunded);
        dest.writeInt(this.mealPrice);
        dest.writeTypedList(this.cancellationChargesList);
        dest.writeParcelable(this.refundInfo, flags);
        dest.writeParcelable(this.wifiDetails, flags);
        dest.writeString(this.updatedAt);
        dest.writeTypedList(this.additionChargeInfo);
        dest.writeByte(this.guaranteedEarlyCheckInOpted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.totalAmountIncludingExtraCost);
        dest.writeTypedList(this.tickets);
        dest.writeParcelable(this.captainsInfo, flags);
        dest.writeByte(this.shouldShowInvoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disableShareRatingWithFriends ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paymentPage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.relationshipMode ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.guestsConfigs);
        dest.writeParcelable(this.approverInfo, flags);
        dest.writeParcelable(this.approvalInfo, flags);
        dest.writeInt(this.roomCategoryId);
        dest.writeParcelable(this.roomCategory, flags);
        dest.writeInt(this.roomCount);
        dest.writeString(this.notes);
        dest.writeString(this.deviseRole);
        dest.writeInt(this.memberCouponId);
        // statusId is written last, and the constructor reads it last as well.
        dest.writeInt(this.statusId);
    }

    /**
     * Mirrors writeToParcel field by field. Typed lists are rebuilt as new ArrayLists through each
     * element type's CREATOR, and nested Parcelables are read with their own class loaders.
     */
    protected Booking(Parcel in) {
        this.id = in.readInt();
        this.hotelId = in.readInt();
        this.createdAt = in.readString();
        this.checkin = in.readString();
        this.checkout = in.readString();
        this.discount = in.readInt();
        this.amount = in.readLong();
        this.status = in.readString();
        this.source = in.readString();
        this.couponCode = in.readString();
        this.expectedCheckinTime = in.readString();
        this.bookingNo = in.readString();
        this.finalAmount = in.readInt();
        this.city = in.readString();
        this.guestId = in.readInt();
        this.noOfGuest = in.readInt();
        this.singleBed = in.readInt();
        this.doubleBed = in.readInt();
        this.extraBed = in.readInt();
        this.notify = in.readString();
        this.hotel = in.readParcelable(Hotel.class.getClassLoader());
        this.bookingRoomList = in.createTypedArrayList(BookingRoom.CREATOR);
        this.payableAmount = in.readLong();
        this.hotelImage = in.readString();
        this.maskNumber = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.distance = in.readDouble();
        this.guestName = in.readString();
        this.guestPhone = in.readString();
        // readValue returns Object, so the cast restores the Integer, or null if null was written.
        this.payableAmountPrepaid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tagsList = in.createStringArrayList();
        this.autoUpgrade = in.readString();
        this.pricingInfoList = in.createTypedArrayList(PricingInfo.CREATOR);
        this.cancellationReasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noPrepaid = in.readByte() != 0;
        this.countryName = in.readString();
        this.country = in.readString();
        this.currencySymbol = in.readString();
        this.prepaidDuplicate = in.readByte() != 0;
        this.prepaidProbability = in.readByte() != 0;
        this.withinCorporateLimit = in.readByte() != 0;
        this.payableViaCompanyWallet = in.readByte() != 0;
        this.bills = in.createTypedArrayList(Bills.CREATOR);
        this.amountRefunded = in.readInt();
        this.mealPrice = in.readInt();
        this.cancellationChargesList = in.createTypedArrayList(CancellationCharges.CREATOR);
        this.refundInfo = in.readParcelable(RefundInfo.class.getClassLoader());
        this.wifiDetails = in.readParcelable(WifiDetails.class.getClassLoader());
        this.updatedAt = in.readString();
        this.additionChargeInfo = in.createTypedArrayList(AdditionChargeInfo.CREATOR);
        this.guaranteedEarlyCheckInOpted = in.readByte() != 0;
        this.totalAmountIncludingExtraCost = in.readLong();
        this.tickets = in.createTypedArrayList(BookingTicket.CREATOR);
        this.captainsInfo = in.readParcelable(CaptainsInfo.class.getClassLoader());
        this.shouldShowInvoice = in.readByte() != 0;
        this.disableShareRatingWithFriends = in.readByte() != 0;
        this.paymentPage = in.readByte() != 0;
        this.relationshipMode = in.readByte() != 0;
        this.guestsConfigs = in.createTypedArrayList(BookingGuestsConfig.CREATOR);
        this.approverInfo = in.readParcelable(CorporateApproverInfo.class.getClassLoader());
        this.approvalInfo = in.readParcelable(CorporateApprovalInfo.class.getClassLoader());
        this.roomCategoryId = in.readInt();
        this.roomCategory = in.readParcelable(RoomCategoryBooking.class.getClassLoader());
        this.roomCount = in.readInt();
        this.notes = in.readString();
        this.deviseRole = in.readString();
        this.memberCouponId = in.readInt();
        // Read last to match the final write in writeToParcel.
        this.statusId = in.readInt();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
