/*
 * Holds one booking as read from server JSON through the SerializedName mappings, and answers
 * display and payment questions about it: which hotel name to show, how many tickets are open,
 * whether early check-in can still be bought, and what amount to prepay. Status checks compare the
 * integer statusKey with fixed codes (0, 1, 2, 4, 8), and every corporate rule goes through
 * isCorporateBooking, which reads only the source string. As an Order it hands payment code the
 * order id, amounts, currency and gateway parameters, and lets that code overwrite amounts through
 * updatePayableAmount and updatePrepaidAmount. It is Parcelable, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and encoding.
 */
package com.lormevan.consumer.api.model;

import unnamed.UserSession;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.booking.model.BookingGuest;
import com.lormevan.consumer.booking.model.BookingHotelPolicy;
import com.lormevan.consumer.booking.model.BookingInsuranceBanner;
import com.lormevan.consumer.booking.model.BookingLocationBanner;
import com.lormevan.consumer.booking.model.BookingReferModel;
import com.lormevan.consumer.booking.model.BookingServices;
import com.lormevan.consumer.booking.model.DiscountHash;
import com.lormevan.consumer.booking.model.FaqData;
import com.lormevan.consumer.booking.model.FoodMetaData;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.booking.model.UpdateCategory;
import com.lormevan.consumer.booking.model.WizardBaseData;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PoliciesListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DeviceInfo;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BookingHelper;
import unnamed.DateUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;
import unnamed.AbConfigManager;

public class Booking extends BaseModel implements
        android.os.Parcelable, Order {

    /**
     * Not written by writeToParcel, so a Booking rebuilt from a Parcel always has this null.
     */
    @SerializedName("order_params")
    public PaymentResponseModel orderParams;

    @SerializedName("status")
    public String status;
    public int id;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("created_at")
    public String createdAt;
    public String checkin;
    public String checkout;
    public int discount;
    public double amount;
    /**
     * Integer status code that drives most rules here: 0 gates the company wallet option, 1 gates
     * the wifi handling and isCurrentStay, 2 and 4 gate the email option, and 8 marks a corporate
     * booking awaiting approval.
     */
    @SerializedName("status_key")
    public int statusKey;
    public String source;
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("expected_checkin_time")
    public String expectedCheckinTime;
    /** The app contest the booking takes part in, reported with the purchase. */
    @SerializedName("contest_id")
    public String contestId;
    /**
     * Read from the booking_no key and returned by getOrderId as the order id, so payment code
     * sees this string and not the numeric id.
     */
    @SerializedName("booking_no")
    public String invoiceNumber;
    @SerializedName("final_amount")
    public double finalAmount;
    public String city;
    @SerializedName("guest_id")
    public int guestId;
    @SerializedName("no_of_guest")
    public int noOfGuest;
    @SerializedName("single")
    public int singleBed;
    @SerializedName("double")
    public int doubleBed;
    @SerializedName("extra")
    public int extraBed;
    public String notify;
    public Hotel hotel;
    @SerializedName("booking_rooms")
    public List<BookingRoom> bookingRoomList;
    @SerializedName("payable_amount")
    public double payableAmount;
    @SerializedName("paylater_amount")
    public double paylaterAmount;
    @SerializedName("hotel_image")
    public String hotelImage;
    @SerializedName("mask_number")
    public String maskNumber;
    public double lat;
    public double lon;
    public double distance;
    @SerializedName("guest_name")
    public String guestName;
    @SerializedName("guest_email")
    public String guestEmail;
    /**
     * Boxed so that a missing key stays null. Both null and 0 make getPrePayAmount fall back to
     * payableAmount. It is parceled with writeValue so that null survives the round trip.
     */
    @SerializedName("payable_amount_prepaid")
    public Integer payableAmountPrepaid;
    @SerializedName("tags")
    public List<String> tagsList;
    @SerializedName("auto_upgrade")
    public String autoUpgrade;
    @SerializedName("pricing_info")
    public List<PricingInfo> pricingInfoList;
    /**
     * Boxed and nullable, and parceled with writeValue and readValue so that an absent reason
     * stays null instead of becoming 0.
     */
    @SerializedName("cancellation_reason")
    public Integer cancellationReasonId;
    @SerializedName("pg_json")
    public PaymentGatewayData paymentGatewayJson;
    @SerializedName("no_prepaid")
    public boolean noPrepaid;
    @SerializedName("country_name")
    public String countryName;
    public String country;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("prepaid_duplicate")
    public boolean prepaidDuplicate;

    @SerializedName("prepaid_probability")
    public boolean prepaidProbability;

    @SerializedName("gateway_params")
    public PaymentResponseModel gatewayParams;
    @SerializedName("within_corporate_limit")
    public boolean withinCorporateLimit;
    @SerializedName("payable_via_company_wallet")
    public boolean payableViaCompanyWallet;
    @SerializedName("bills_hash")
    public List<Bills> bills;

    @SerializedName("payments_hash")
    public List<PaymentsHash> paymentHashList;

    @SerializedName("amount_refunded")
    public int amountRefunded;

    @SerializedName("amount_refundable")
    public double refundableAmount;

    @SerializedName("total_amount_refunded")
    public double totalAmountRefunded;

    @SerializedName("meal_price")
    public int mealPrice;

    @SerializedName("cancellation_charges_breakup_hash")
    public List<CancellationCharges> cancellationChargesList;

    @SerializedName("refunds_hash")
    public RefundInfo refundInfo;
    @SerializedName("wifi_details")
    public WifiDetails wifiDetails;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;
    @SerializedName("guaranteed_early_checkin_opted")
    public boolean guaranteedEarlyCheckInOpted;
    @SerializedName("total_amount_including_extra_cost")
    public long totalAmountIncludingExtraCost;

    public List<BookingTicket> tickets;
    @SerializedName("relationship_mode")
    public boolean relationshipMode;

    @SerializedName("mor_flag")
    public boolean claimRefund;

    @SerializedName("captains_list")
    public CaptainsInfo captainsInfo;
    @SerializedName("should_show_invoice")
    public boolean shouldShowInvoice;
    @SerializedName("disable_share_rating_with_friends")
    public boolean disableShareRatingWithFriends;

    @SerializedName("guests_config")
    public ArrayList<BookingGuestsConfig> guestsConfigs;
    @SerializedName("approver_info")
    public CorporateApproverInfo approverInfo;

    @SerializedName("approval_info")
    public CorporateApprovalInfo approvalInfo;

    @SerializedName("room_category_id")
    public int roomCategoryId;

    @SerializedName("room_category")
    public RoomCategoryBooking roomCategory;

    @SerializedName("bundle_id")
    public int bundleId;

    @SerializedName("room_upgrade_info")
    public String roomUpgradeInfo;

    @SerializedName("hotel_policy")
    public BookingHotelPolicy hotelPolicy;

    @SerializedName("faq_items")
    public FaqData faqData;

    @SerializedName("is_modifiable")
    public boolean isModifiable;

    @SerializedName("food_metadata")
    public FoodMetaData foodMetaData;

    @SerializedName("booking_referral_info")
    public BookingReferModel bookingReferModel;

    @SerializedName("oyo_wizard")
    public WizardInfo wizardInfo;

    /**
     * Not written by writeToParcel, so it is null after a Parcel round trip.
     */
    @SerializedName("wizard_hotel_toggle")
    public WizardBaseData wizardBaseData;

    /**
     * Has no SerializedName, unlike wizardInfo, which has the same type; the two are parceled as
     * separate entries.
     */
    public WizardInfo wizardInfoRequest;
    @SerializedName("is_corporate")
    public boolean isCorporate;

    public BookingGuest guest;

    @SerializedName("upgrade_category")
    public UpdateCategory updateCategory;

    @SerializedName("menu_metadata")
    public FoodMetaData menuMetaData;
    @SerializedName("opted_services")
    public HotelService optedServices;

    @SerializedName("services")
    public BookingServices servicesRequest;

    /**
     * Read from the meals_hash key but typed like paymentHashList. getOyoMoney never searches it,
     * because it scans only paymentHashList.
     */
    @SerializedName("meals_hash")
    public List<PaymentsHash> serviceList;

    @SerializedName("available_services")
    public HotelService availableServices;

    @SerializedName("oyo_now")
    public boolean isOyoNowBooking;
    @SerializedName("discounts_hash")
    public List<DiscountHash> discountHashList;

    @SerializedName("book_for_amount")
    public double clientBookingAmount;
    /**
     * Boxed so that "not sent" can be told apart from 0. writeToParcel marks it with a presence
     * byte before the value.
     */
    @SerializedName("pre_login_amount")
    public Double preLoginAmount;

    @SerializedName("shifting_info")
    public HotelShiftingInfo shiftingInfo;

    @SerializedName("booking_req_banner")
    public BookingReqBanner bookingReqBanner;

    @SerializedName("pre_login_discount")
    public PreLoginDiscount preLoginDiscount;
    /**
     * Not written by writeToParcel, so it is null after a Parcel round trip.
     */
    @SerializedName("not_modifiable_reason")
    public NonModifiableReason nonModifiableReason;

    @SerializedName("permission_banner")
    public BookingLocationBanner bookingLocationBanner;

    @SerializedName("insurance_banner")
    public BookingInsuranceBanner bookingInsuranceBanner;

    @SerializedName("is_exclusive_booking")
    public boolean isExclusiveBooking;

    @SerializedName("tax_amount")
    public double taxAmount;
    @SerializedName("paylater_info")
    public PayLaterInfo payLaterInfo;

    @SerializedName("card_data")
    public PayLaterCardInfo payLaterCardInfo;

    @SerializedName("booking_policies")
    public PoliciesListModel policyModel;

    @SerializedName("payment_timeout_details")
    public PaymentTimeOutDetails paymentTimeoutDetails;

    @SerializedName("booking_status_tag")
    public String bookingStatusTag;

    @SerializedName("is_slot_booking")
    public boolean isSlotBooking;

    @SerializedName("slot_info")
    public ArrayList<Slot> slotInfo;


    @SerializedName("quotation_id")
    public String quotationId;

    @SerializedName("get_payment_status")
    public String paymentStatus;

    /**
     * Nullable, and parceled through writeValue so that null is kept.
     */
    @SerializedName("deal_id")
    public Integer dealId;

    @SerializedName("get_amount_paid")
    public double amountPaid;

    @SerializedName("cancel_discount_id")
    public String bookingCancelDiscountId;

    @SerializedName("pending_payments_list")
    public List<PendingPaymentData> pendingPaymentList;

    @SerializedName("get_real_amount_paid")
    public double realAmountPaid;

    @SerializedName("pah_on_payment_failure")
    public boolean isPayAtHotelAvailable;

    @SerializedName("display_tarrif_amount")
    public String displayTariffAmount;

    @SerializedName("display_final_amount")
    public String displayFinalAmount;

    @SerializedName("display_payable_amount")
    public String displayPayableAmount;

    @SerializedName("display_cancellation_charges")
    public CancelChargeAmounts cancelChargeAmounts;

    @SerializedName("display_tax_amount")
    public String displayTaxAmount;

    @SerializedName("display_coupon_discount")
    public String displayCouponDiscount;

    @SerializedName("display_prepaid_discount")
    public String displayPrepaidDiscount;

    /**
     * Leaves every field at its Java default: numbers 0, booleans false and references null. A
     * null payableAmountPrepaid then makes getPrePayAmount return payableAmount, which is 0.0.
     */
    public Booking() {
    }

    /**
     * Accepts only the strings "0", "1", "2", "3", "4" and "7" and returns them as ints. Any other
     * string gives -1: "8" gives -1 even though isBookingForCorporateApproval checks statusKey 8.
     * Switching on a String dereferences it, so the argument must be non-null.
     */
    public static int getBookingStatus(String statusKey) {
        switch (statusKey) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            case "0":
                return 0;
            case "4":
                return 4;
            case "7":
                return 7;
        }
        return -1;
    }

    /**
     * Safe to call with a null booking or a null policy. It is true only when the guest policy
     * collection has at least one entry.
     */
    public static boolean showHotelPolicyCard(Booking booking) {
        return booking != null && booking.hotelPolicy != null
                && !AppUtils2.isEmptyCollection(booking.hotelPolicy.guestPolicy);
    }

    public boolean isCurrentStay() {
        return 1 == statusKey;
    }

    /**
     * A null ticket list counts as zero. This method and getNumResolvedTickets split the list by
     * isOpen, so the two results always add up to the list size. For example, 3 tickets with 1
     * open give 1 here and 2 resolved.
     */
    public int getNumOpenTickets() {
        int count = 0;
        if (tickets != null) {
            for (BookingTicket ticket : tickets) {
                if (ticket.isOpen()) {
                    count++;
                }
            }
        }

        return count;
    }

    public int getNumResolvedTickets() {
        int count = 0;
        if (tickets != null) {
            for (BookingTicket ticket : tickets) {
                if (!ticket.isOpen()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns 0 when there is no prepaid price, when payableAmount is 0 (which also keeps the
     * percentage helper from dividing by zero), or when the prepaid price is above the payable
     * one. For example, payable 1000 and prepaid 900 pass every guard and go to
     * discountPercent(1000, 900), while prepaid 1100 returns 0.
     */
    public double percentageDiscount() {
        if (payableAmountPrepaid == null || payableAmount == 0.0 || payableAmount < payableAmountPrepaid) {
            return 0.0;
        }
        return AppUtils2.discountPercent(payableAmount, payableAmountPrepaid);
    }

    /**
     * When canShowOriginalHotelName is true it returns hotel.alternateName; otherwise it returns
     * hotel.name. It returns null only when no hotel is attached.
     */
    public String getHotelName() {
        if (hotel != null) {
            return canShowOriginalHotelName() ? hotel.alternateName : hotel.name;
        } else {
            return null;
        }
    }

    public HotelService getAvailableServices() {
        return availableServices;
    }

    public BookingInsuranceBanner getBookingInsuranceBanner() {
        return bookingInsuranceBanner;
    }

    public BookingLocationBanner getBookingLocationBanner() {
        return bookingLocationBanner;
    }

    /**
     * A null or empty guestName falls back to the full name held by the UserSession singleton, so
     * the result does not always come from this booking.
     */
    public String getGuestName() {
        return TextUtils.isEmpty(guestName) ? UserSession.getInstance().getFullName() : guestName;
    }

    /**
     * The conditions are evaluated left to right, so getRoomsWifiCredential only runs after
     * wifiDetails has been checked for null and auto-connect has been found enabled. All of them
     * must hold, and statusKey must be 1.
     */
    public boolean shouldHandleWifiDetails() {
        return 1 == statusKey && !AppUtils2.isEmptyCollection(bookingRoomList)
                && wifiDetails != null && wifiDetails.wifiAutoConnect && getRoomsWifiCredential() != null;
    }

    /**
     * Lowercases the device type before comparing it with a lowercase tag, so the match ignores
     * case. wifiDetails is dereferenced without a null check, so this must only be called when
     * wifiDetails is set.
     */
    public boolean shouldOpenI2E1Page() {
        return wifiDetails.wifiDeviceType != null && "i2e1".equals(wifiDetails.wifiDeviceType.toLowerCase());
    }

    /**
     * Needs all five conditions: a corporate source, a positive prepay amount from
     * getPrePayAmount, the corporate limit flag, the company wallet flag and statusKey 0.
     */
    public boolean shouldShowCorporateAccountPaymentMode() {
        return isCorporateBooking() && getPrePayAmount() > 0 && withinCorporateLimit && payableViaCompanyWallet && 0 == statusKey;
    }

    /**
     * Applies only to corporate bookings or bookings flagged to show an invoice. Then status 2
     * always qualifies, while status 4 qualifies only when nothing is left to pay. For example, a
     * corporate booking with status 4 and payableAmount 0 gives true, but with payableAmount 150
     * it gives false.
     */
    public boolean shouldShowEmailOption() {
        if (isCorporateBooking() || shouldShowInvoice) {
            return 2 == statusKey
                    || (4 == statusKey && payableAmount <= 0);
        }
        return false;
    }

    /**
     * A case-insensitive match against three fixed source strings. A null source gives false
     * because of the explicit null check.
     */
    public boolean isOnlineTravelAgent() {
        return source != null && (source.equalsIgnoreCase("Online Travel Agent")
                || source.equalsIgnoreCase("Web_TravelAgent")
                || source.equalsIgnoreCase("Web_Corporate"));
    }

    /**
     * Status 8 is tested on the int field directly; getBookingStatus would map the string "8" to
     * -1.
     */
    public boolean isBookingForCorporateApproval() {
        return isCorporateBooking() && 8 == statusKey;
    }

    /**
     * Returns only the first captain. hasCaptains runs first so that get(0) is never called on a
     * null or empty list.
     */
    public OyoCaptain getCaptainInfo() {
        if (hasCaptains()) {
            return captainsInfo.captains.get(0);
        }
        return null;
    }

    public boolean hasCaptains() {
        return captainsInfo != null && !AppUtils2.isEmptyCollection(captainsInfo.captains);
    }

    /**
     * Compares checkin as a string with today's date string, so the two must share a format. A
     * past date also counts, so the result is true on the day of check-in and on any day after it.
     */
    public boolean hasCheckinDateArrived() {
        return DateUtils.currentDate().equals(checkin) || DateUtils.isExpiryInFuture(checkin);
    }

    /**
     * All three parts are needed. It feeds getHotelName, so it decides between alternateName and
     * name.
     */
    public boolean canShowOriginalHotelName() {
        return this.isCorporateBooking() && hotel != null && hotel.showOriginalName;

    }

    public int getRoomCount() {
        return bookingRoomList == null ? 0 : bookingRoomList.size();
    }

    /**
     * Returns the first credential that lists any room id at all; those ids are not matched
     * against bookingRoomList. Returns null when wifiDetails is missing, when it has no
     * credentials, or when no credential has room ids.
     */
    public WifiCredential getRoomsWifiCredential() {
        WifiCredential requiredCredential = null;
        if (wifiDetails != null && !AppUtils2.isEmptyCollection(wifiDetails.wifiCredentials)) {

            for (WifiCredential credential : wifiDetails.wifiCredentials) {
                if (!AppUtils2.isEmptyCollection(credential.roomIds)) {
                    requiredCredential = credential;
                    break;
                }
            }
        }

        return requiredCredential;
    }

    /**
     * Case-insensitive match against two fixed source strings. Because the literal is the
     * receiver, a null source gives false instead of throwing. isCorporateBooking feeds
     * getUserMode, getHotelName, the email option and the wallet option.
     */
    public boolean isCorporateBooking() {
        return "CorporateGuest".equalsIgnoreCase(source)
                || "OYO For Business".equalsIgnoreCase(source);
    }

    public double getClientBookingAmount() {
        return clientBookingAmount;
    }

    public void setClientBookingAmount(double clientBookingAmount) {
        this.clientBookingAmount = clientBookingAmount;
    }

    @Override
    public String getOrderId() {
        return invoiceNumber;
    }

    /**
     * Parses with Integer.valueOf and stores the result in the numeric id. A null or non-numeric
     * string throws NumberFormatException.
     */
    public void setOrderId(String orderId) {
        id = Integer.valueOf(orderId);
    }

    @Override
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @Override
    public double getPayableAmount() {
        return payableAmount;
    }

    @Override
    public PaymentResponseModel getGatewayParams() {
        return gatewayParams;
    }

    /**
     * This mode string follows isCorporateBooking: a corporate source gives the corporate value,
     * and every other source, null included, gives the consumer value.
     */
    @Override
    public String getUserMode() {
        return isCorporateBooking() ? "CorporateGuest" : "Consumer_Guest";
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Prepaid amount when it is set and non-zero, otherwise the payable amount.
     */
    public double getPrePayAmount() {
        // The null check comes first, so the Integer is never unboxed while null. For example,
        // with payableAmount 1200: prepaid null gives 1200, prepaid 0 gives 1200, and prepaid 1000
        // gives 1000.
        return payableAmountPrepaid != null && payableAmountPrepaid != 0 ?
                payableAmountPrepaid : payableAmount;
    }

    public List<PaymentsHash> getServiceList() {
        return serviceList;
    }


    /**
     * Lowercases the wallet name from the session config, then returns the amount of the first
     * payment entry whose lowercased name contains it. For example, a wallet name "Wallet" matches
     * an entry named "Wallet Credit". It returns 0 when the name is empty, when the list is null
     * or when nothing matches.
     */
    public double getOyoMoney() {
        String walletName = DeviceInfo.getWalletCountryConfig().walletName.toLowerCase();
        double walletAmount = 0;
        if (!StringUtils4.isNullOrEmpty(walletName) && (paymentHashList != null)) {
            for (PaymentsHash hash : paymentHashList) {
                if (hash.name.toLowerCase().contains(walletName)) {
                    walletAmount = hash.amount;
                    break;
                }
            }
        }
        return walletAmount;
    }

    public void setPaymentHashList(List<PaymentsHash> paymentHashList) {
        this.paymentHashList = paymentHashList;
    }

    public HotelShiftingInfo getShiftingInfo() {
        return shiftingInfo;
    }

    public void setShiftingInfo(HotelShiftingInfo shiftingInfo) {
        this.shiftingInfo = shiftingInfo;
    }

    public BookingReqBanner getBookingReqBanner() {
        return bookingReqBanner;
    }

    public void setBookingReqBanner(BookingReqBanner bookingReqBanner) {
        this.bookingReqBanner = bookingReqBanner;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    /**
     * Two bookings are equal when they agree on id, statusKey, checkout, the net amount computed
     * by BookingHelper, payableAmount, expected check-in time, auto-upgrade, hotel id and
     * updatedAt. Bookings that differ only in other fields, such as guestName or tickets, compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Booking)) {
            return false;
        }
        Booking other = (Booking) obj;
        // The checks are joined with && and run in order, so the later ones, including the
        // BookingHelper calls, run only when id and statusKey already match.
        return other.id == this.id
                && other.statusKey == this.statusKey
                && StringUtils4.equalsSafe(other.checkout, this.checkout)
                && (BookingHelper.getNetAmount(other) == BookingHelper.getNetAmount(this))
                && (other.payableAmount == this.payableAmount)
                && (StringUtils4.equalsSafe(other.expectedCheckinTime, this.expectedCheckinTime))
                && (StringUtils4.equalsSafe(other.autoUpgrade, this.autoUpgrade))
                && (other.hotel == this.hotel || (other.hotel != null && this.hotel != null && other.hotel.id == this.hotel.id))
                && (StringUtils4.equalsSafe(other.updatedAt, this.updatedAt));

    }

    /**
     * Defaults to "12:00" when there is no early check-in charge, no slot, or an empty slot end.
     */
    private String getEarlyCheckInSlotEndTime() {
        String endTime = "12:00";
        AdditionChargeInfo info = getEarlyCheckInChargesInfo();
        if (info != null) {
            if (info.slot != null && !TextUtils.isEmpty(info.slot.end)) {
                endTime = info.slot.end;
            }
        }

        return endTime;
    }

    /**
     * First checks whether today's slot end time (HH:mm) has passed. Only then does it count the
     * days from now to checkin, and it stays crossed only when that count is 0 or less. For
     * example, with an end of 12:00 read at 14:00 and a count of 1, the result is false, so early
     * check-in is still offered for a later stay.
     */
    public boolean isEarlyCheckInEndTimeCrossed() {
        boolean crossed = DateUtils.isTimeBeforeNow(getEarlyCheckInSlotEndTime(), "HH:mm");
        if (crossed) {
            int daysCount = DateUtils.daysBetweenCalendars(Calendar.getInstance(),
                    DateUtils.parseCalendarWithPattern(checkin, "yyyy-MM-dd"));
            crossed = daysCount <= 0;
        }
        return crossed;

    }

    /**
     * Defaults to "06:00" under the same fallback rules as the end time.
     */
    public String getEarlyCheckInSlotStarTime() {

        String startTime = "06:00";
        AdditionChargeInfo info = getEarlyCheckInChargesInfo();
        if (info != null) {
            if (info.slot != null && !TextUtils.isEmpty(info.slot.start)) {
                startTime = info.slot.start;
            }
        }

        return startTime;
    }

    /**
     * The order matters. The flag and empty-list checks run first, the helper's result is checked
     * for null before .available is read, and the time check comes before that read. The helper is
     * called twice and must return the same entry both times.
     */
    public boolean isEarlyCheckInAvailable() {
        return !guaranteedEarlyCheckInOpted
                && !AppUtils2.isEmptyCollection(additionChargeInfo)
                && AppUtils.findEarlyCheckin(additionChargeInfo) != null
                && !isEarlyCheckInEndTimeCrossed() && AppUtils.findEarlyCheckin(additionChargeInfo).available;
    }

    public boolean isGuaranteedEarlyCheckInOpted() {
        return guaranteedEarlyCheckInOpted;
    }

    /**
     * Shared lookup used by both slot time getters and by isEarlyCheckInAvailable's checks. It
     * returns whatever AppUtils.findEarlyCheckin finds in additionChargeInfo.
     */
    public AdditionChargeInfo getEarlyCheckInChargesInfo() {
        return AppUtils.findEarlyCheckin(additionChargeInfo);
    }

    /**
     * Returns the first bill whose type equals "early_checkin" exactly, with case counted. It
     * returns null when bills is null or nothing matches.
     */
    public Bills getEarlyCheckInBills() {
        if (bills == null) {
            return null;
        }
        for (Bills bill : bills) {
            if ("early_checkin".equals(bill.billType)) {
                return bill;
            }
        }
        return null;
    }

    /**
     * Prefers countryName. If that is null or empty it returns country, which may itself be null.
     */
    public String getCountryName() {
        return !TextUtils.isEmpty(countryName) ? countryName : country;
    }

    public String getHotelCountryId() {
        return hotel == null ? null : hotel.getCountryId();
    }

    public String getContestId() {
        return contestId;
    }

    /** The hotel's check-in time as the server formats it for display. */
    public String getFormattedCheckInTime() {
        return hotel == null ? null : hotel.formattedCheckinTime;
    }

    /**
     * Reads the menu metadata, while canOrderFood and canOrderBreakfast read foodMetaData. All
     * three match "order" ignoring case and return false when their metadata is null.
     */
    public boolean canOrderOnline() {
        return menuMetaData != null
                && "order".equalsIgnoreCase(menuMetaData.food);
    }

    public boolean canOrderFood() {
        return foodMetaData != null
                && "order".equalsIgnoreCase(foodMetaData.food);
    }

    public boolean canOrderBreakfast() {
        return foodMetaData != null
                && "order".equalsIgnoreCase(foodMetaData.breakfast);
    }

    public FoodMetaData getMenuMetaData() {
        return menuMetaData;
    }


    public HotelService getOptedServices() {
        return optedServices;
    }

    public void setOptedServices(HotelService optedServices) {
        this.optedServices = optedServices;
    }

    public BookingServices getServicesRequest() {
        return servicesRequest;
    }

    public void setServicesRequest(BookingServices servicesRequest) {
        this.servicesRequest = servicesRequest;
    }

    public void setServiceList(List<PaymentsHash> serviceList) {
        this.serviceList = serviceList;
    }

    public void setPreLoginAmount(Double preLoginAmount) {
        this.preLoginAmount = preLoginAmount;
    }

    public PreLoginDiscount getPreLoginDiscount() {
        return preLoginDiscount;
    }

    public boolean isExclusiveBooking() {
        return isExclusiveBooking;
    }

    public PayLaterInfo getPayLaterInfo() {
        return payLaterInfo;
    }

    public void setDiscountHashList(List<DiscountHash> discountHashList) {
        this.discountHashList = discountHashList;
    }


    public List<DiscountHash> getDiscountHashList() {
        return discountHashList;
    }

    /**
     * Counts the card as verified as soon as any non-null token is present; the token's value is
     * not checked.
     */
    public boolean isCardVerified() {
        return payLaterCardInfo != null && payLaterCardInfo.getToken() != null;
    }

    public PaymentTimeOutDetails getPaymentTimeoutDetails() {
        return paymentTimeoutDetails;
    }

    /**
     * Returns an empty string, never null, when the hotel or its ISO code is missing.
     */
    @Override
    public String getCountryIsoCodeForOrder() {
        if (hotel != null && !StringUtils4.isNullOrEmpty(hotel.countryIsoCode)) {
            return this.hotel.countryIsoCode;
        }

        return "";
    }

    public boolean isRelationshipModeBooking() {
        return relationshipMode;
    }

    public boolean isSlotBooking() {
        return isSlotBooking;
    }

    public ArrayList<Slot> getSlotInfo() {
        return slotInfo;
    }

    public void setSlotInfo(ArrayList<Slot> slotInfo) {
        this.slotInfo = slotInfo;
    }

    public void setSlotBooking(boolean slotBooking) {
        isSlotBooking = slotBooking;
    }

    /**
     * Static, and depends only on the assist mode in the version config: any non-zero mode gives
     * true, whatever the booking.
     */
    public static boolean showNeedHelpButton() {
        return AbConfigManager.getInstance().getAssistMode() != 0;
    }

    /**
     * Prefers the embedded roomCategory, even when its name is null. Otherwise it looks
     * roomCategoryId up in the hotel's categories. For example, with roomCategory null,
     * roomCategoryId 5 and hotel categories 3 and 5, it returns the name of category 5. It returns
     * null when nothing matches.
     */
    public String getSelectedCategoryName() {
        if (roomCategory != null)
            return roomCategory.name;

        if (hotel != null && !AppUtils2.isEmptyCollection(hotel.roomCategories)) {

            for (RoomCategoryModel roomCategoryModel : hotel.roomCategories) {
                if (roomCategoryId == roomCategoryModel.id) {
                    return roomCategoryModel.name;
                }
            }
        }
        return null;
    }

    /**
     * Adds noOfPerson across rooms instead of reading the noOfGuest field. For example, rooms with
     * 2 and 3 people give 5. A null list gives 0.
     */
    public int getGuestCount() {
        if (bookingRoomList == null) return 0;

        int count = 0;
        for (BookingRoom bookingRoom : bookingRoomList) {
            count += bookingRoom.noOfPerson;
        }

        return count;
    }

    /**
     * Both dates are parsed with the yyyy-MM-dd pattern. The display pattern passed to SearchDate
     * does not affect the count, which is whatever daysBetweenCalendars reports between the two
     * calendars.
     */
    public int getNumberofNights() {
        SearchDate fromDate = new SearchDate(checkin, "yyyy-MM-dd",
                "EEE, dd MMM");
        SearchDate toDate = new SearchDate(checkout, "yyyy-MM-dd",
                "EEE, dd MMM");

        return DateUtils.daysBetweenCalendars(fromDate.getCalendar(), toDate.getCalendar());
    }

    public String getSelectedExpectedCheckInTime() {

        // Turns an empty string into null, so callers only need a null check.
        return !TextUtils.isEmpty(expectedCheckinTime) ? expectedCheckinTime : null;
    }

    /**
     * Returns the room number of the first room only, or null when there are no rooms.
     */
    public String getRoomNumber() {
        if (!AppUtils2.isEmptyCollection(bookingRoomList)) {
            return bookingRoomList.get(0).roomNumber;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and encoding here must match the Parcel constructor exactly. Booleans are written
     * as single bytes, nullable Integers through writeValue, and lists through writeTypedList,
     * which also records a null list. orderParams, wizardBaseData and nonModifiableReason are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.hotelId);
        dest.writeString(this.createdAt);
        dest.writeString(this.checkin);
        dest.writeString(this.checkout);
        dest.writeInt(this.discount);
        dest.writeDouble(this.amount);
        dest.writeString(this.status);
        dest.writeInt(this.statusKey);
        dest.writeString(this.source);
        dest.writeString(this.couponCode);
        dest.writeString(this.expectedCheckinTime);
        dest.writeString(this.invoiceNumber);
        dest.writeDouble(this.finalAmount);
        dest.writeString(this.city);
        dest.writeInt(this.guestId);
        dest.writeInt(this.noOfGuest);
        dest.writeInt(this.singleBed);
        dest.writeInt(this.doubleBed);
        dest.writeInt(this.extraBed);
        dest.writeString(this.notify);
        dest.writeParcelable(this.hotel, flags);
        dest.writeTypedList(this.bookingRoomList);
        dest.writeDouble(this.payableAmount);
        dest.writeDouble(this.paylaterAmount);
        dest.writeString(this.hotelImage);
        dest.writeString(this.maskNumber);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.distance);
        dest.writeString(this.guestName);
        dest.writeString(this.guestEmail);
        dest.writeValue(this.payableAmountPrepaid);
        dest.writeStringList(this.tagsList);
        dest.writeString(this.autoUpgrade);
        dest.writeTypedList(this.pricingInfoList);
        dest.writeValue(this.cancellationReasonId);
        dest.writeParcelable(this.paymentGatewayJson, flags);
        dest.writeByte(this.noPrepaid ? (byte) 1 : (byte) 0);
        dest.writeString(this.countryName);
        dest.writeString(this.country);
        dest.writeString(this.currencySymbol);
        dest.writeByte(this.prepaidDuplicate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prepaidProbability ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.gatewayParams, flags);
        dest.writeByte(this.withinCorporateLimit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payableViaCompanyWallet ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.bills);
        dest.writeTypedList(this.paymentHashList);
        dest.writeInt(this.amountRefunded);
        dest.writeDouble(this.refundableAmount);
        dest.writeDouble(this.totalAmountRefunded);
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
        dest.writeByte(this.relationshipMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.claimRefund ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.guestsConfigs);
        dest.writeParcelable(this.approverInfo, flags);
        dest.writeParcelable(this.approvalInfo, flags);
        dest.writeInt(this.roomCategoryId);
        dest.writeParcelable(this.roomCategory, flags);
        dest.writeInt(this.bundleId);
        dest.writeString(this.roomUpgradeInfo);
        dest.writeParcelable(this.hotelPolicy, flags);
        dest.writeParcelable(this.faqData, flags);
        dest.writeByte(this.isModifiable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.foodMetaData, flags);
        dest.writeParcelable(this.bookingReferModel, flags);
        dest.writeParcelable(this.wizardInfo, flags);
        dest.writeParcelable(this.wizardInfoRequest, flags);
        dest.writeByte(this.isCorporate ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.guest, flags);
        dest.writeParcelable(this.updateCategory, flags);
        dest.writeParcelable(this.menuMetaData, flags);
        dest.writeParcelable(this.optedServices, flags);
        dest.writeParcelable(this.servicesRequest, flags);
        dest.writeTypedList(this.serviceList);
        dest.writeParcelable(this.availableServices, flags);
        dest.writeByte(this.isOyoNowBooking ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.discountHashList);
        dest.writeDouble(this.clientBookingAmount);
        // A presence byte comes before the double so that the reader can restore null; without it,
        // a null would have no value to write.
        if (preLoginAmount != null) {
            dest.writeByte((byte) 1);
            dest.writeDouble(preLoginAmount);
        } else {
            dest.writeByte((byte) 0);
        }
        dest.writeParcelable(this.shiftingInfo, flags);
        dest.writeParcelable(this.bookingReqBanner, flags);
        dest.writeParcelable(this.preLoginDiscount, flags);
        dest.writeParcelable(this.bookingLocationBanner, flags);
        dest.writeParcelable(this.bookingInsuranceBanner, flags);
        dest.writeByte(this.isExclusiveBooking ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.taxAmount);
        dest.writeParcelable(this.payLaterInfo, flags);
        dest.writeParcelable(this.payLaterCardInfo, flags);
        dest.writeParcelable(this.policyModel, flags);
        dest.writeParcelable(this.paymentTimeoutDetails, flags);
        dest.writeString(bookingStatusTag);
        dest.writeByte(this.isSlotBooking ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.slotInfo);
        dest.writeString(this.quotationId);
        dest.writeString(this.paymentStatus);
        dest.writeValue(this.dealId);
        dest.writeDouble(this.amountPaid);
        dest.writeString(this.bookingCancelDiscountId);
        dest.writeTypedList(this.pendingPaymentList);
        dest.writeDouble(realAmountPaid);
        dest.writeByte(this.isPayAtHotelAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayTariffAmount);
        dest.writeString(this.displayFinalAmount);
        dest.writeString(this.displayPayableAmount);
        dest.writeParcelable(this.cancelChargeAmounts, flags);
        dest.writeString(this.displayTaxAmount);
        dest.writeString(this.displayCouponDiscount);
        dest.writeString(this.displayPrepaidDiscount);
        dest.writeString(this.contestId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each read consumes bytes, so
     * adding, removing or reordering one field on only one side shifts every later field.
     */
    public Booking(Parcel in) {
        this.id = in.readInt();
        this.hotelId = in.readInt();
        this.createdAt = in.readString();
        this.checkin = in.readString();
        this.checkout = in.readString();
        this.discount = in.readInt();
        this.amount = in.readDouble();
        this.status = in.readString();
        this.statusKey = in.readInt();
        this.source = in.readString();
        this.couponCode = in.readString();
        this.expectedCheckinTime = in.readString();
        this.invoiceNumber = in.readString();
        this.finalAmount = in.readDouble();
        this.city = in.readString();
        this.guestId = in.readInt();
        this.noOfGuest = in.readInt();
        this.singleBed = in.readInt();
        this.doubleBed = in.readInt();
        this.extraBed = in.readInt();
        this.notify = in.readString();
        this.hotel = in.readParcelable(Hotel.class.getClassLoader());
        this.bookingRoomList = in.createTypedArrayList(BookingRoom.CREATOR);
        this.payableAmount = in.readDouble();
        this.paylaterAmount = in.readDouble();
        this.hotelImage = in.readString();
        this.maskNumber = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.distance = in.readDouble();
        this.guestName = in.readString();
        this.guestEmail = in.readString();
        // readValue returns an Object that is cast back. A null written by writeValue comes back
        // as null instead of 0.
        this.payableAmountPrepaid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tagsList = in.createStringArrayList();
        this.autoUpgrade = in.readString();
        this.pricingInfoList = in.createTypedArrayList(PricingInfo.CREATOR);
        this.cancellationReasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentGatewayJson = in.readParcelable(PaymentGatewayData.class.getClassLoader());
        this.noPrepaid = in.readByte() != 0;
        this.countryName = in.readString();
        this.country = in.readString();
        this.currencySymbol = in.readString();
        this.prepaidDuplicate = in.readByte() != 0;
        this.prepaidProbability = in.readByte() != 0;
        this.gatewayParams = in.readParcelable(PaymentResponseModel.class.getClassLoader());
        this.withinCorporateLimit = in.readByte() != 0;
        this.payableViaCompanyWallet = in.readByte() != 0;
        this.bills = in.createTypedArrayList(Bills.CREATOR);
        this.paymentHashList = in.createTypedArrayList(PaymentsHash.CREATOR);
        this.amountRefunded = in.readInt();
        this.refundableAmount = in.readDouble();
        this.totalAmountRefunded = in.readDouble();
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
        this.relationshipMode = in.readByte() != 0;
        this.claimRefund = in.readByte() != 0;
        this.guestsConfigs = in.createTypedArrayList(BookingGuestsConfig.CREATOR);
        this.approverInfo = in.readParcelable(CorporateApproverInfo.class.getClassLoader());
        this.approvalInfo = in.readParcelable(CorporateApprovalInfo.class.getClassLoader());
        this.roomCategoryId = in.readInt();
        this.roomCategory = in.readParcelable(RoomCategoryBooking.class.getClassLoader());
        this.bundleId = in.readInt();
        this.roomUpgradeInfo = in.readString();
        this.hotelPolicy = in.readParcelable(BookingHotelPolicy.class.getClassLoader());
        this.faqData = in.readParcelable(FaqData.class.getClassLoader());
        this.isModifiable = in.readByte() != 0;
        this.foodMetaData = in.readParcelable(FoodMetaData.class.getClassLoader());
        this.bookingReferModel = in.readParcelable(BookingReferModel.class.getClassLoader());
        this.wizardInfo = in.readParcelable(WizardInfo.class.getClassLoader());
        this.wizardInfoRequest = in.readParcelable(WizardInfo.class.getClassLoader());
        this.isCorporate = in.readByte() != 0;
        this.guest = in.readParcelable(BookingGuest.class.getClassLoader());
        this.updateCategory = in.readParcelable(UpdateCategory.class.getClassLoader());
        this.menuMetaData = in.readParcelable(FoodMetaData.class.getClassLoader());
        this.optedServices = in.readParcelable(HotelService.class.getClassLoader());
        this.servicesRequest = in.readParcelable(BookingServices.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(PaymentsHash.CREATOR);
        this.availableServices = in.readParcelable(HotelService.class.getClassLoader());
        this.isOyoNowBooking = in.readByte() != 0;
        this.discountHashList = in.createTypedArrayList(DiscountHash.CREATOR);
        this.clientBookingAmount = in.readDouble();
        // Mirrors the presence byte written for preLoginAmount: 0 means null and no double
        // follows.
        if (in.readByte() == 0) {
            preLoginAmount = null;
        } else {
            preLoginAmount = in.readDouble();
        }
        this.shiftingInfo = in.readParcelable(HotelShiftingInfo.class.getClassLoader());
        this.bookingReqBanner = in.readParcelable(BookingReqBanner.class.getClassLoader());
        this.preLoginDiscount = in.readParcelable(PreLoginDiscount.class.getClassLoader());
        this.bookingLocationBanner = in.readParcelable(BookingLocationBanner.class.getClassLoader());
        this.bookingInsuranceBanner = in.readParcelable(BookingInsuranceBanner.class.getClassLoader());
        this.isExclusiveBooking = in.readByte() != 0;
        this.taxAmount = in.readDouble();
        this.payLaterInfo = in.readParcelable(PayLaterInfo.class.getClassLoader());
        this.payLaterCardInfo = in.readParcelable(PayLaterCardInfo.class.getClassLoader());
        this.policyModel = in.readParcelable(PoliciesListModel.class.getClassLoader());
        this.paymentTimeoutDetails = in.readParcelable(PaymentTimeOutDetails.class.getClassLoader());
        this.bookingStatusTag = in.readString();
        this.isSlotBooking = in.readByte() != 0;
        this.slotInfo = in.createTypedArrayList(Slot.CREATOR);
        this.quotationId = in.readString();
        this.paymentStatus = in.readString();
        this.dealId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amountPaid = in.readDouble();
        this.bookingCancelDiscountId = in.readString();
        this.pendingPaymentList = in.createTypedArrayList(PendingPaymentData.CREATOR);
        this.realAmountPaid = in.readDouble();
        this.isPayAtHotelAvailable = in.readByte() != 0;
        this.displayTariffAmount = in.readString();
        this.displayFinalAmount = in.readString();
        this.displayPayableAmount = in.readString();
        this.cancelChargeAmounts = in.readParcelable(CancelChargeAmounts.class.getClassLoader());
        this.displayTaxAmount = in.readString();
        this.displayCouponDiscount = in.readString();
        this.displayPrepaidDiscount = in.readString();
        this.contestId = in.readString();
    }

    /**
     * The static CREATOR that the Parcelable framework needs. createFromParcel delegates to the
     * Parcel constructor, and newArray allocates an empty typed array.
     */
    public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel source) {
            return new Booking(source);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    /**
     * Widens the int to a double and overwrites the server value. This changes getPrePayAmount
     * when no prepaid price is set, and also changes percentageDiscount and the status-4 branch of
     * shouldShowEmailOption.
     */
    @Override
    public void updatePayableAmount(int updatedAmount) {
        payableAmount = updatedAmount;
    }

    /**
     * Boxes the int into payableAmountPrepaid. Passing 0 makes getPrePayAmount fall back to
     * payableAmount and makes percentageDiscount work from a prepaid price of 0.
     */
    public void updatePrepaidAmount(int updatedAmount) {
        payableAmountPrepaid = updatedAmount;
    }

}
