/*
 * Supplies the texts and view models that a payment page shows for a hotel booking, all read from
 * the Booking held by the BookingPaymentConfig given to the constructor. The useNewDataVm flag
 * picks one of two designs. It decides the title wording, whether isStandardCheckout returns true,
 * and whether getPaymentConfig builds a PaymentBookingNewDataVM or a PaymentBookingDataVM. Failure
 * CTAs and the failure message come from the booking's gatewayParams. getPriceBreakup returns
 * pending-transaction data only while the booking still has an active payment window.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingNewDataVM;

public class BookingPaymentDataProvider extends BaseCouponBinder {

    public final BookingPaymentConfig paymentConfig;
    /**
     * Read once, when the object is created, so a later change in the A/B config does not affect
     * an existing provider.
     */
    public boolean useNewDataVm = AbConfigManager.getInstance().isPaymentPageTrustEnabled();
    /**
     * Holds whatever setTitle last stored and starts as null.
     */
    public String overrideAmountText;
    /**
     * Only its isRtl() is used here, to decide the order of the amount and the label in getTitle.
     */
    public AnimationHelper amountFormatter = new AnimationHelper();

    public BookingPaymentDataProvider(final BookingPaymentConfig config) {
        this.paymentConfig = config;
    }


    @Override
    public CTA getSecondaryCta() {
        // Returns null when there is no booking or no gatewayParams, so callers must handle a
        // missing secondary action.
        return getBooking() != null && getBooking().gatewayParams != null ? getBooking().gatewayParams.secondaryFailureCta : null;
    }

    @Override
    public CTA getPrimaryCta() {
        // Follows the same null rules as getSecondaryCta, but for the primary failure action.
        return getBooking() != null && getBooking().gatewayParams != null ? getBooking().gatewayParams.primaryFailureCta : null;
    }

    @Override
    public String getTitle() {
        // A non-empty override from setTitle wins over both designs. Null or empty falls
        // through.
        if (!StringUtils4.isEmpty(overrideAmountText))
            return overrideAmountText;
        // The new design shows the amount to pay. displayPayableAmount is used first, and the
        // pre-pay amount formatted with the currency symbol is used only when StringUtils4 reports
        // displayPayableAmount empty.
        if (this.useNewDataVm) {
            String amountText = getBooking().displayPayableAmount;
            if (StringUtils4.isEmpty(amountText)) {
                amountText = StringUtils4.formatPrice(getBooking().currencySymbol, getBooking().getPrePayAmount());
            }

            // When amountFormatter.isRtl() is true the bold amount comes before the to_pay label.
            // Otherwise it comes after.
            return amountFormatter.isRtl() ? AppUtils.fromHtmlCompat("<b>" + amountText + "</b> " + ResourceUtils.getString(R.string.to_pay)).toString() :
                    AppUtils.fromHtmlCompat(ResourceUtils.getString(R.string.to_pay) + " <b>" + amountText + "</b>").toString();
        }
        // The old design shows the fixed complete_payment label instead of an amount.
        return ResourceUtils.getString(R.string.complete_payment);
    }

    @Override
    public void setTitle(String s) {
        // Stored without any check; getTitle decides whether the value is used.
        overrideAmountText = s;
    }

    @Override
    public boolean isStandardCheckout() {
        return this.useNewDataVm;
    }

    @Override
    public PendingTxnData getPriceBreakup() {
        Booking booking = getBooking();
        // The lines below read the timeout and gatewayParams without their own null checks, so
        // they depend on this guard.
        if (!BookingUtils.hasActivePaymentWindow(booking)) {
            return null;
        }
        // Minutes left, found by comparing the timeout with System.currentTimeMillis(). Integer
        // division truncates, so 150000 ms remaining gives "2" and anything under 60000 ms gives
        // "0".
        String timer = String.valueOf((booking.getPaymentTimeoutDetails().getTimeout().longValue() - System.currentTimeMillis()) / 1000 / 60);
        // If the gateway's selectedModeMessage is empty, the generic already-selected string is
        // used instead.
        String message = TextUtils.isEmpty(booking.gatewayParams.selectedModeMessage) ? ResourceUtils.getString(R.string.you_have_already_selected_this_mode) : booking.gatewayParams.selectedModeMessage;
        return new PendingTxnData(booking.gatewayParams, ResourceUtils.getFormattedString(R.string.mins_left, timer), message);
    }

    @Override
    public String getFailureMessage() {
        // The server error string is the result when there is no booking, when there are no
        // gatewayParams, or when paymentFailureMessage is empty.
        String failureMessage = ResourceUtils.getString(R.string.server_error_message);
        Booking booking = getBooking();
        if (booking != null && booking.gatewayParams != null) {
            failureMessage = booking.gatewayParams.paymentFailureMessage;
            if (StringUtils4.isEmpty(failureMessage)) {
                failureMessage = ResourceUtils.getString(R.string.server_error_message);
            }
        }
        return failureMessage;
    }

    @Override
    public PaymentPageItemConfig getPaymentConfig() {
        Booking booking = getBooking();
        // Keyed on the same flag that makes getTitle show the amount and makes isStandardCheckout
        // return true.
        if (useNewDataVm) {
            PaymentBookingNewDataVM item = new PaymentBookingNewDataVM();
            if (booking.hotel != null) {
                // A positive booking id takes the hotel name from the booking itself. Otherwise
                // the name is looked up from the hotel object through HotelShortlistManager.
                if (booking.id > 0) {
                    item.hotelName = booking.getHotelName();
                } else {
                    item.hotelName = HotelShortlistManager.getHotelName(booking.hotel);
                }
                item.hotelAddress = HotelShortlistManager.getShortAddress(booking.hotel);
                // Shortens the times to the hour according to the two patterns, so "02:00 PM"
                // becomes "2 PM".
                item.checkinTime = DateUtils.reformatDate(booking.hotel.formattedCheckinTime, "hh:mm aa", "h aa");
                item.checkoutTime = DateUtils.reformatDate(booking.hotel.formattedCheckoutTime, "hh:mm aa", "h aa");
                item.badges = booking.hotel.badges;
            }
            item.checkin = DateUtils.normalizeDateFormat(booking.checkin, "MMM dd");
            item.checkout = DateUtils.normalizeDateFormat(booking.checkout, "MMM dd");
            String amountText = getBooking().displayPayableAmount;
            if (StringUtils4.isEmpty(amountText)) {
                amountText = StringUtils4.formatPrice(booking.currencySymbol, getBooking().getPrePayAmount());
            }
            item.payableAmount = amountText;
            // Nights are counted from the raw check-in and check-out strings, parsed as
            // yyyy-MM-dd. The display copies above are written to the item, and the booking's own
            // strings are passed here. The same count fills both the nights text and nightCount.
            int nights = DateUtils.daysBetweenStrings(booking.checkin, booking.checkout, "yyyy-MM-dd");
            item.nights = ResourceUtils.getFormattedString(R.string.night_symbol, nights);
            item.roomsGuests = paymentConfig.getRoomsConfig().toRoomConfigString();
            item.nightCount = nights;
            item.hotelImage = booking.hotelImage;
            item.slotText = BookingUtils.getSlotDateTimeText(booking);
            item.slotsTimeText = BookingUtils.getSlotTimeText(booking);
            item.checkInHeader = ResourceUtils.getString(R.string.check_in_date);
            item.checkoutHeader = ResourceUtils.getString(R.string.check_out_date);
            // The room count is passed twice: once to choose the plural form and once as the
            // format argument.
            item.roomCountText = ResourceUtils.getQuantityString(R.plurals.room_count, paymentConfig.getRoomsConfig().getRoomCount(), paymentConfig.getRoomsConfig().getRoomCount());
            item.guestCount = paymentConfig.getRoomsConfig().getTotalGuestsCount();
            item.guestName = booking.guestName;
            item.guestEmail = booking.guestEmail;
            item.bookingForHeader = ResourceUtils.getString(R.string.primary_guest_hotel_page);
            item.roomTypeHeader = ResourceUtils.getString(R.string.room_type);
            item.roomCategory = booking.getSelectedCategoryName();
            // roomCount comes from paymentConfig directly, while roomCountText uses the count from
            // its rooms config.
            item.roomCount = paymentConfig.getRoomCount();
            item.totalAmountTitle = ResourceUtils.getString(R.string.booking_amount);
            item.totalAmountSubtitle = ResourceUtils.getString(R.string.inclusive_of_taxes);
            item.booking = booking;
            return item;
        } else {
            // The old design fills the same fields from the same sources, but puts dates in "dd
            // MMM" order. It leaves out the check-in and check-out times, badges and guest email.
            PaymentBookingDataVM item = new PaymentBookingDataVM();
            if (booking.hotel != null) {
                if (booking.id > 0) {
                    item.hotelName = booking.getHotelName();
                } else {
                    item.hotelName = HotelShortlistManager.getHotelName(booking.hotel);
                }
                item.hotelAddress = HotelShortlistManager.getShortAddress(booking.hotel);
            }
            item.checkin = DateUtils.normalizeDateFormat(booking.checkin, "dd MMM");
            item.checkout = DateUtils.normalizeDateFormat(booking.checkout, "dd MMM");
            String amountText = getBooking().displayPayableAmount;
            if (StringUtils4.isEmpty(amountText)) {
                amountText = StringUtils4.formatPrice(booking.currencySymbol, getBooking().getPrePayAmount());
            }
            item.payableAmount = amountText;
            int nights = DateUtils.daysBetweenStrings(booking.checkin, booking.checkout, "yyyy-MM-dd");
            item.nights = ResourceUtils.getFormattedString(R.string.night_symbol, nights);
            item.roomsGuests = paymentConfig.getRoomsConfig().toRoomConfigString();
            item.nightCount = nights;
            item.hotelImage = booking.hotelImage;
            item.slotText = BookingUtils.getSlotDateTimeText(booking);
            item.slotsTimeText = BookingUtils.getSlotTimeText(booking);
            item.checkInHeader = ResourceUtils.getString(R.string.check_in_date);
            item.checkoutHeader = ResourceUtils.getString(R.string.check_out_date);
            item.roomCountText = ResourceUtils.getQuantityString(R.plurals.room_count, paymentConfig.getRoomsConfig().getRoomCount(), paymentConfig.getRoomsConfig().getRoomCount());
            item.guestCount = paymentConfig.getRoomsConfig().getTotalGuestsCount();
            item.guestName = booking.guestName;
            item.bookingForHeader = ResourceUtils.getString(R.string.primary_guest_hotel_page);
            item.roomTypeHeader = ResourceUtils.getString(R.string.room_type);
            item.roomCategory = booking.getSelectedCategoryName();
            item.roomCount = paymentConfig.getRoomCount();
            item.totalAmountTitle = ResourceUtils.getString(R.string.booking_amount);
            item.totalAmountSubtitle = ResourceUtils.getString(R.string.inclusive_of_taxes);
            item.booking = booking;
            return item;
        }
    }

    /**
     * Nothing is cached; every getter in the class asks paymentConfig for the booking again.
     */
    public final Booking getBooking() {
        return paymentConfig.getBooking();
    }
}
