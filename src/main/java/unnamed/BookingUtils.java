/*
 * Static helpers that turn a Booking into Gson-built JSON request bodies, display strings, amounts
 * and yes/no flags for booking screens. No state is shared between calls; each method reads its
 * arguments and returns a fresh value. Some helpers build on others: getBalanceAmount uses
 * getWizardAmount, needsGatewayRedirect goes through hasActivePaymentWindow to
 * isPaymentWindowActive, and getGuestSummaryText uses getSlotDateTimeText for slot bookings.
 * createBookingPageRequest is the one method that changes its input, writing display fields onto
 * the booking's hotel before handing that hotel on in the request. Localised text comes from
 * ResourceUtils and date text from DateUtils.
 */
package unnamed;

import com.google.gson.JsonObject;
import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.api.model.BookingRoomCategory;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentTimeOutDetails;
import com.lormevan.consumer.api.model.PaymentsHash;
import com.lormevan.consumer.api.model.RoomCategoryBooking;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Slot;
import com.lormevan.consumer.payament.model.PaylaterBookingInfo;
import com.lormevan.consumer.search.calendar.CalendarData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class BookingUtils {
    /**
     * Puts the status and the optional reason inside a "booking" object. For example, key 5 gives
     * {"booking":{"status":"Cancelled Booking","cancellation_reason":5}}. Any negative key leaves
     * the reason out, so -1 can be passed when there is no reason.
     */
    public static String buildNestedCancellationPayload(int cancellationReasonKey) {
        JsonObject jsonObject = new JsonObject();

        JsonObject innerObj = new JsonObject();
        innerObj.addProperty("status", "Cancelled Booking");
        if (cancellationReasonKey >= 0) {
            innerObj.addProperty("cancellation_reason", cancellationReasonKey);
        }
        jsonObject.add("booking", innerObj);
        return jsonObject.toString();
    }

    /**
     * Flat form of buildNestedCancellationPayload with no wrapping object. A negative key such as
     * -1 gives just {"status":"Cancelled Booking"}.
     */
    public static String buildCancellationPayload(int cancellationReasonKey) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", "Cancelled Booking");
        if (cancellationReasonKey >= 0) {
            jsonObject.addProperty("cancellation_reason", cancellationReasonKey);
        }
        return jsonObject.toString();
    }

    /**
     * Builds a comma-separated tag string that always starts with "booking". Each
     * additional-charge key is appended first, then each service type that is not null. Charge key
     * "a" and service type "b" give "booking,a,b". A null booking gives "", and a booking with
     * neither list gives just "booking".
     */
    public static String getBookingAnalyticsTags(Booking booking) {
        if (booking == null) return "";
        StringBuilder val = new StringBuilder("booking");

        if (!AppUtils2.isNullOrEmpty(booking.additionChargeInfo)) {
            for (AdditionChargeInfo additionChargeInfo : booking.additionChargeInfo) {
                val.append(",").append(additionChargeInfo.key);
            }
        }
        if (!AppUtils2.isNullOrEmpty(booking.getServiceList())) {
            for (PaymentsHash service : booking.getServiceList()) {
                if (service.serviceType == null) continue;
                val.append(",").append(service.serviceType);
            }
        }
        return val.toString();
    }

    /**
     * Makes one ToggleSettings row per room. The explicit list is used unless it is null or empty,
     * in which case the booking's own room list is used instead. The method returns null only when
     * both arguments are null. When neither source holds any rooms, it returns an empty list.
     */
    public static List<ToggleSettings> buildRoomInfoList(Booking booking, List<BookingRoom> bookingRoomList) {
        if (booking == null && bookingRoomList == null) {
            return null;
        }
        if (bookingRoomList == null || bookingRoomList.isEmpty()) {
            bookingRoomList = booking.bookingRoomList;
        }

        List<ToggleSettings> roomInfoList = new ArrayList<>();
        if (bookingRoomList != null) {
            for (BookingRoom bookingRoom : bookingRoomList) {

                ToggleSettings roomInfo = new ToggleSettings();
                String name;
                String roomIconCode;

                // Takes the room's own category first and falls back to the booking-level
                // category. When neither is present, the name and icon code are empty strings.
                BookingRoomCategory bookingRoomCategory = bookingRoom.roomCategory;
                if (bookingRoomCategory != null) {
                    name = bookingRoomCategory.name;
                    roomIconCode = bookingRoomCategory.iconCode;
                } else {
                    RoomCategoryBooking bookingRoomCat = booking != null ? booking.roomCategory : null;
                    name = bookingRoomCat != null ? bookingRoomCat.name : "";
                    roomIconCode = bookingRoomCat != null ? bookingRoomCat.iconCode : "";
                }
                roomInfo.label = name;
                // Calling equals on the literal keeps this false when the icon code is null.
                roomInfo.active = "saver".equals(roomIconCode);

                roomInfo.enabled = bookingRoom.isUpgraded;
                // The count picks the plural form and is also the formatted number. With 2 adults
                // and 1 child the row reads as the adult plural, then ", ", then the child plural.
                // The child part is left out when there are 0 children.
                String occupancy = ResourceUtils.getQuantityString(
                        R.plurals.adult_count_cap, bookingRoom.adults, String.valueOf(bookingRoom.adults)
                );
                if (bookingRoom.children > 0) {
                    occupancy += ", " + ResourceUtils.getQuantityString(
                            R.plurals.child_count_cap, bookingRoom.children, String.valueOf(bookingRoom.children)
                    );
                }

                roomInfo.description = occupancy;
                roomInfoList.add(roomInfo);
            }
        }
        return roomInfoList;
    }

    /**
     * Maps status keys 0 to 4 to English labels, with key 3 being the cancelled state that
     * createBookingPageRequest checks. Any other key comes back as its number, so 7 gives "7".
     */
    public static String getBookingStatusLabel(int statusKey) {
        switch (statusKey) {
            case 0:
                return "Upcoming";
            case 1:
                return "Current";
            case 2:
                return "Check Out";
            case 4:
                return "No Show";
            case 3:
                return "Cancelled";
        }
        return String.valueOf(statusKey);
    }

    /**
     * Subtracts the wizard amount from the total and floors the result at zero. The total is
     * totalAmountIncludingExtraCost when that is positive, otherwise finalAmount. With extra-cost
     * total 0, final 1000 and wizard 1200, the difference is -200 and 0 is returned. Only
     * wizardInfo is read here, not wizardInfoRequest.
     */
    public static double getRemainingAmountAfterWizard(Booking booking) {
        double wizardAmount = 0;
        if (booking.wizardInfo != null) {
            wizardAmount = booking.wizardInfo.amount;
        }

        double totalAmount = booking.totalAmountIncludingExtraCost > 0 ? booking.totalAmountIncludingExtraCost : booking.finalAmount;

        double remainingAmount = totalAmount - wizardAmount;
        return remainingAmount <= 0 ? 0 : remainingAmount;
    }

    public static double getFinalAmount(Booking booking) {
        return booking.finalAmount;
    }

    /**
     * Unlike getRemainingAmountAfterWizard, this result is not floored. Final 1000 with a wizard
     * amount of 1200 gives -200.
     */
    public static double getBalanceAmount(Booking booking) {
        return booking.finalAmount - getWizardAmount(booking);
    }

    /**
     * Builds a request to reopen the booked hotel's page. For a cancelled booking (status 3) whose
     * check-in is still ahead, the booking's own dates are reused; in every other case the default
     * calendar dates are used. The method reads bookingData and its hotel directly, so both are
     * expected to be non-null.
     */
    public static BookingPageRequest createBookingPageRequest(Booking bookingData, String source) {
        BookingPageRequest request = new BookingPageRequest();
        SearchParams searchParams;

        // For a cancelled booking whose check-in has not passed yet, reuse its dates
        boolean isCancelledBooking = bookingData != null && 3 == bookingData.statusKey;
        searchParams = new SearchParams();
        if (isCancelledBooking && SearchDate.getDefaultSearchDate(new Date())
                .compare(SearchDate.getDefaultSearchDate(bookingData.checkin)) <= 0) {
            searchParams.setDates(bookingData.checkin, bookingData.checkout);
        } else {
            CalendarData cal = CalendarData.createDefault();
            searchParams.setDates(cal.getCheckInDate(), cal.getCheckOutDate());
            searchParams.setRoomsConfig(cal.getRoomsConfig());
        }

        // This runs after either branch, so the rooms config always comes from the booking's room
        // and guest counts. It replaces the calendar config set at 163.
        searchParams.setRoomsConfig(RoomsConfig.get(bookingData.getRoomCount(), bookingData.getGuestCount()));

        // These writes change the booking's own hotel object, which becomes request.hotel, so the
        // caller's booking sees them too. The currency symbol is always copied. Country and image
        // are copied only when they are non-empty, so an empty value keeps what the hotel already
        // had.
        bookingData.hotel.currencySymbol = bookingData.currencySymbol;
        if (!TextUtils.isEmpty(bookingData.getCountryName())) {
            bookingData.hotel.setCountryName(bookingData.getCountryName());
        }

        if (!TextUtils.isEmpty(bookingData.hotelImage)) {
            bookingData.hotel.bestImage = bookingData.hotelImage;
        }
        request.hotel = bookingData.hotel;
        request.source = source;

        request.searchParams = searchParams;
        request.isBookingPage = true;
        request.screenName = "Cancelled booking page";
        request.screenLabel = "Booking page";

        return request;
    }

    /**
     * wizardInfo takes precedence over wizardInfoRequest. The result is 0 for a null booking or
     * when neither is set.
     */
    public static double getWizardPercentage(Booking booking) {
        if (booking == null) {
            return 0;
        }

        if (booking.wizardInfo != null) {
            return booking.wizardInfo.percentage;
        }

        if (booking.wizardInfoRequest != null) {
            return booking.wizardInfoRequest.percentage;
        }

        return 0;
    }

    /**
     * Uses the same precedence as getWizardPercentage, but returns the amount instead of the
     * percentage.
     */
    public static double getWizardAmount(Booking booking) {
        if (booking == null) {
            return 0;
        }

        if (booking.wizardInfo != null) {
            return booking.wizardInfo.amount;
        }

        if (booking.wizardInfoRequest != null) {
            return booking.wizardInfoRequest.amount;
        }

        return 0;
    }

    /**
     * True only when payableAmount is positive, the prepaid amount is present and positive, and
     * payable is larger than prepaid. Payable 1000 with prepaid 900 gives true. Payable 900 with
     * prepaid 1000 gives false, and a null prepaid amount gives false.
     */
    public static Boolean hasPendingPayment(Booking booking) {
        if (booking == null) {
            return false;
        }

        return booking.payableAmount > 0.0d && booking.payableAmountPrepaid != null && booking.payableAmountPrepaid > 0.0d &&
                (booking.payableAmount > booking.payableAmountPrepaid);
    }

    /** True when paying now costs less than the payable amount. */
    public static Boolean hasPrepaidDiscount(Booking booking) {
        // No positivity checks are made here. Prepaid 0 against payable 500 gives true, while
        // hasPendingPayment gives false for the same booking.
        return booking.payableAmountPrepaid != null && booking.payableAmountPrepaid < booking.payableAmount;
    }

    /**
     * Checks whether the payment window is open and gateway Params are provided
     *
     * @param bookingData Booking data to be verified
     * @return true: If valid payment details are available
     */
    public static boolean hasActivePaymentWindow(Booking bookingData) {
        return isPaymentWindowActive(bookingData.getPaymentTimeoutDetails(), bookingData.gatewayParams);
    }

    /**
     * The timeout is compared with System.currentTimeMillis, so it must be in epoch milliseconds.
     * A timeout equal to now counts as expired. Gateway params must also be non-null.
     */
    public static boolean isPaymentWindowActive(final PaymentTimeOutDetails paymentTimeoutDetails, final PaymentResponseModel gatewayParams) {
        return paymentTimeoutDetails != null && (paymentTimeoutDetails.getTimeout() != null) &&
                (paymentTimeoutDetails.getTimeout() - System.currentTimeMillis() > 0) &
                (gatewayParams != null);
    }

    /**
     * Checks if the payment has to redirect to the gateway URL with a GET request.
     */
    public static boolean needsGatewayRedirect(Booking bookingData) {
        // Only when the payment window is active is the gateway method read, compared
        // case-insensitively. "GET" or "get" with a non-empty gateway URL gives true. "POST" gives
        // false, as do any other method, an empty method and a GET with no URL.
        boolean isPaymentValid = hasActivePaymentWindow(bookingData);

        if (isPaymentValid) {
            PaymentResponseModel paymentResponse = bookingData.gatewayParams;

            if (!StringUtils4.isEmpty(paymentResponse.method)) {
                switch (paymentResponse.method.toLowerCase()) {
                    case "post":
                        return false;
                    case "get":
                        return !StringUtils4.isEmpty(paymentResponse.gatewayUrl);
                }
            }
        }
        return false;
    }

    /**
     * The booked rooms, as "2 Deluxe Rooms" or, without a room category, "2 Rooms"; null when the
     * booking lists no rooms.
     */
    public static String getRoomSummary(Booking booking) {
        int roomCount = booking.getRoomCount();
        if (roomCount == 0) {
            return null;
        }
        String category = booking.getSelectedCategoryName();
        // The room count is passed twice, once to choose the plural form and once as the number in
        // the text.
        return TextUtils.isEmpty(category)
                ? ResourceUtils.getQuantityString(R.plurals.room_count_cap, roomCount, roomCount)
                : ResourceUtils.getQuantityString(R.plurals.room_count_with_category_cap, roomCount, roomCount, category);
    }

    /**
     * For a slot booking the first part is the slot date-time text. Otherwise it is check-in and
     * check-out, each formatted as "dd MMM" and joined with " - ". That part is then joined to the
     * guest text with " • ". The right-to-left flag is passed to both joins.
     */
    public static String getGuestSummaryText(Booking bookingData) {
        boolean isRTL = new AnimationHelper().isRtl();
        String slotDateTime = bookingData.isSlotBooking() ?
                BookingUtils.getSlotDateTimeText(bookingData) :
                StringUtils4.join(isRTL, " - ", DateUtils.formatDate(bookingData.checkin, "dd MMM"), DateUtils.formatDate(bookingData.checkout, "dd MMM"));
        int noOfGuests = bookingData.noOfGuest;
        // Counts below 2, including 0, use the single-guest string.
        String textGuestCount = (noOfGuests < 2) ? ResourceUtils.getFormattedString(R.string.single_guest, noOfGuests) :
                ResourceUtils.getFormattedString(R.string.multiple_guest, noOfGuests);

        return StringUtils4.join(isRTL, " • ", slotDateTime, textGuestCount);
    }

    /**
     * Returns a two-element array of primary name and secondary name. When
     * canShowOriginalHotelName is true, the hotel is read without a null check. Otherwise a null
     * hotel gives both slots null. When the hotel's useOyoName flag is set, the primary slot is
     * null and the hotel name moves to the secondary slot. In the remaining case the result is the
     * name and the alternate name.
     */
    public static String[] getHotelNames(Booking bookingData) {
        String[] getHotelNames = new String[2];
        if (bookingData.canShowOriginalHotelName()) {
            getHotelNames[0] = bookingData.hotel.name;
            getHotelNames[1] = bookingData.hotel.alternateName;
        } else {
            if (bookingData.hotel == null) {
                getHotelNames[0] = null;
                getHotelNames[1] = null;
            } else if (bookingData.hotel.useOyoName) {
                getHotelNames[0] = null;
                getHotelNames[1] = bookingData.hotel.name;
            } else {
                getHotelNames[0] = bookingData.hotel.name;
                getHotelNames[1] = bookingData.hotel.alternateName;
            }

        }
        return getHotelNames;
    }

    /**
     * Splits text on single spaces and groups the words into sentences. A sentence closes at a
     * word that ends with "." and is not listed in Constants.ABBREVIATION_SUFFIXES. The first word
     * of each sentence gets an upper-case first character, and line breaks are removed. Empty
     * input gives null. For "hello world. next one", with neither word listed, the result is
     * ["Hello world.", "Next one."]. The trailing "Next one" gets its dot at 364.
     */
    public static ArrayList<String> toSentenceCase(final String infoText) {
        if (StringUtils4.isEmpty(infoText)) {
            return null;
        }
        final String[] wordsArray = infoText.split(" ");
        ArrayList<String> formattedTextArrayList = new ArrayList<>();
        final HashSet<String> abbreviations = new HashSet<>(Arrays.asList(Constants.ABBREVIATION_SUFFIXES));
        StringBuilder formattedSentenceString = new StringBuilder();

        for (String word : wordsArray) {

            // Runs of spaces produce empty tokens from split; those tokens are skipped here.
            if (TextUtils.isEmpty(word.trim())) {
                continue;
            }
            // A word ending with a dot that is no known abbreviation ends the sentence.
            if (word.charAt(word.length() - 1) == '.' &&
                    !abbreviations.contains(word)) {
                String[] stringArray = word.split("[.]");

                // String.split drops trailing empty strings, so a word that is only dots, such as
                // ".", splits to an empty array. In that case only the dot is appended.
                if (stringArray.length != 0) {
                    formattedSentenceString.append(" ").append(stringArray[0]);
                }

                formattedSentenceString.append(".");
                String finalString = formattedSentenceString.toString();

                if (!TextUtils.isEmpty(finalString.trim())) {
                    // Both "\r\n" and "\n" line breaks are removed from each finished sentence.
                    formattedTextArrayList.add(finalString.replaceAll("\\r?\\n", ""));
                }

                formattedSentenceString.setLength(0);

                // A word holding one inner dot, like "end.Next", closes the sentence at the dot
                // and starts the next sentence with the part after the dot.
                if (stringArray.length == 2) {
                    formattedSentenceString.append(String.valueOf(stringArray[1].charAt(0)).toUpperCase().charAt(0))
                            .append(stringArray[1].substring(1));
                }
            } else if (formattedSentenceString.toString().equals("")) {
                // Only the first character of the word is capitalised.
                formattedSentenceString.append(String.valueOf(word.charAt(0)).toUpperCase().charAt(0)).append(word.substring(1));
            } else {
                formattedSentenceString.append(" ").append(word);
            }
        }
        if (formattedSentenceString.length() != 0) {
            formattedTextArrayList.add(formattedSentenceString.append(".").toString().replaceAll("\\r?\\n", ""));
        }
        return formattedTextArrayList;
    }

    /**
     * Gets pay later booking information if available, null otherwise.
     *
     * @param booking The booking data from back end
     * @return pay later booking info, null if not available
     */
    public static PaylaterBookingInfo getPaylaterInfo(final Booking booking) {
        // Returns null for a null booking or a pay-later amount of zero or less. Otherwise the
        // info object is built from the pay-later and payable amounts.
        if (booking != null && booking.paylaterAmount > 0) {
            return new PaylaterBookingInfo(
                    booking.paylaterAmount,
                    booking.payableAmount,
                    0,
                    "pay_later"
            );
        }
        return null;
    }

    /*
     * Builds the check-in date and the time range of the first slot of a slot booking.
     */
    public static String getSlotDateTimeText(Booking booking) {
        if (!booking.isSlotBooking() || AppUtils2.isNullOrEmpty(booking.getSlotInfo())) {
            return null;
        }
        // Only the first slot is used, even when the booking lists several.
        Slot slot = AppUtils2.isValidIndex(booking.getSlotInfo(), 0) ? booking.getSlotInfo().get(0) : null;
        if (slot == null) {
            return null;
        }
        StringBuilder slotDateTime = new StringBuilder();
        // The output shape is "<dd MMM>, <start h>-<end h aa> ", followed by the slot's text when
        // there is any. The trailing space stays even when the slot has no text.
        String timeDate = DateUtils.convertFormat(booking.checkin, "yyyy-MM-dd", "dd MMM");
        String startTime = DateUtils.convertFormat(slot.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "h");
        String endTime = DateUtils.convertFormat(slot.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss", "h aa");
        slotDateTime.append(timeDate)
                .append(',')
                .append(' ')
                .append(startTime)
                .append('-')
                .append(endTime)
                .append(" ");

        if (!StringUtils4.isEmpty(slot.getText())) {
            slotDateTime.append(slot.getText());
        }


        return slotDateTime.toString();
    }

    /*
     * Builds the time range of the first slot of a slot booking.
     */

    public static String getSlotTimeText(Booking booking) {
        // Uses the same checks and first-slot rule as getSlotDateTimeText. The output is "<start
        // h>-<end h aa> " plus any slot text, with no date.
        if (!booking.isSlotBooking() || AppUtils2.isNullOrEmpty(booking.getSlotInfo())) {
            return null;
        }
        Slot slot = AppUtils2.isValidIndex(booking.getSlotInfo(), 0) ? booking.getSlotInfo().get(0) : null;
        if (slot == null) {
            return null;
        }
        StringBuilder slotDateTime = new StringBuilder();

        String startTime = DateUtils.convertFormat(slot.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "h");
        String endTime = DateUtils.convertFormat(slot.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss", "h aa");
        slotDateTime.append(startTime)
                .append('-')
                .append(endTime)
                .append(" ");

        if (!StringUtils4.isEmpty(slot.getText())) {
            slotDateTime.append(slot.getText());
        }


        return slotDateTime.toString();
    }

    /**
     * Produces {"booking":{"guest_alias":<alias>}}.
     */
    public static String buildGuestAliasPayload(String alias) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guest_alias", alias);

        JsonObject payload = new JsonObject();
        payload.add("booking", jsonObject);

        return payload.toString();
    }
}
