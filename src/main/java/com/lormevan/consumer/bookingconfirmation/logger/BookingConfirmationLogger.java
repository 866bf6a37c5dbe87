/*
 * Reports analytics for the booking confirmation page and related booking screens through two
 * channels: the inherited sendEvent, which takes a category, action, label and GaDimensionMap, and
 * trackEvent on the MoeWrapper analytics helper, which takes AnalyticsParams built from the
 * booking. The shared state is the booking (replaceable with setBooking), fallback bookingId and
 * statusKey values, and a categoryName fixed at construction that most events use as their
 * category. buildGlobalDimensions assembles a broad per-booking dimension set, which most log
 * methods take and extend with widget- or label-specific dimensions; buildDimensions builds a
 * smaller set for clicks and payment views. logPageOpen chains three reports: a sendEvent, a
 * "booking" event through Analytics, and the page-viewed event.
 */
package com.lormevan.consumer.bookingconfirmation.logger;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryBooking;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.booking.model.BookingGuest;
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvents;
import unnamed.AnalyticsEvents2;
import unnamed.AnalyticsParams;
import unnamed.MoeWrapper;
import unnamed.BcpLoggingPayload;
import unnamed.BookingDeeplinks;
import unnamed.BookingUtils;
import unnamed.BooleanUtils;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EcommerceAnalytics;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Record;
import unnamed.StringUtils;
import unnamed.TrackedJsonObject;
import unnamed.UserSession;
import unnamed.WizardHelper;

public class BookingConfirmationLogger extends EcommerceAnalytics {
    /**
     * May be null; some methods then return without logging, and others send an empty dimension
     * map.
     */
    public Booking booking;
    /**
     * Read only by buildDimensions, and only when booking is null.
     */
    public Integer bookingId;
    /**
     * Non-null; besides serving as the category, it decides which page-viewed event
     * logBookingPageViewed sends.
     */
    public final String categoryName;
    /**
     * Like bookingId, read only by buildDimensions when booking is null.
     */
    public Integer statusKey;

    public BookingConfirmationLogger() {
        // Mask 15 sets all four default bits: null booking, null ids and category "Booking
        // Confirmed Page".
        this(null, null, null, null, 15, null);
    }

    /** The booking confirmation page's logger for one booking, under the page's own category. */
    public BookingConfirmationLogger(Booking booking) {
        this(booking, null, null, "Booking Confirmed Page");
    }

    public BookingConfirmationLogger(Booking booking, Integer bookingId, Integer statusKey, String categoryName) {
        // categoryName is required; the other three may be null.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.booking = booking;
        this.bookingId = bookingId;
        this.statusKey = statusKey;
        this.categoryName = categoryName;
    }

    /**
     * Carries only the booking id in dimension 25; booking is dereferenced, so it must be
     * non-null.
     */
    public final GaDimensionMap bookingDimensions(Booking booking) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putDimension(25, booking.id);
        return gaDimensionMap;
    }

    public final GaDimensionMap buildDimensions(Integer position, String str, String str2) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        Booking booking = getBooking();
        // Booking id and status key come from the booking when there is one, otherwise from the
        // bookingId and statusKey fields; either may end up null.
        Integer currentBookingId = booking == null ? null : Integer.valueOf(booking.id);
        if (currentBookingId == null) {
            currentBookingId = getBookingId();
        }
        gaDimensionMap.setDimension(25, currentBookingId);
        Booking booking2 = getBooking();
        Integer currentStatusKey = booking2 == null ? null : Integer.valueOf(booking2.statusKey);
        if (currentStatusKey == null) {
            currentStatusKey = getStatusKey();
        }
        gaDimensionMap.setDimension(29, currentStatusKey);
        gaDimensionMap.setDimension(45, UserSession.getInstance().getUserId());
        gaDimensionMap.putDimension(186, position);
        gaDimensionMap.putDimension(191, str);
        gaDimensionMap.setDimension(107, str2);
        return gaDimensionMap;
    }

    public final GaDimensionMap buildGlobalDimensions(Booking booking) {
        // A null booking yields an empty map rather than null, so callers can add dimensions
        // without a null check.
        if (booking == null) {
            return new GaDimensionMap();
        }
        // Starts from the map that AnalyticsEvents.bookingEvent returns, or from a fresh map if
        // that is null.
        GaDimensionMap gaDimensionMap = AnalyticsEvents.bookingEvent(booking);
        if (gaDimensionMap == null) {
            gaDimensionMap = new GaDimensionMap();
        }
        // Check-in and check-out are parsed as "yyyy-MM-dd" and creation time as an ISO timestamp
        // with milliseconds and zone offset.
        SearchDate checkinDate = new SearchDate(booking.checkin, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate checkoutDate = new SearchDate(booking.checkout, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate createdDate = new SearchDate(booking.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "EEE, dd MMM");
        // nights counts days from check-in to check-out, and daysBeforeCheckin counts days from
        // creation to check-in.
        int nights = DateUtils.daysBetween(checkinDate.getCalendar(), checkoutDate.getCalendar());
        int daysBeforeCheckin = DateUtils.daysBetween(createdDate.getCalendar(), checkinDate.getCalendar());
        RoomsConfig roomsConfig = RoomsConfig.get(booking.bookingRoomList);
        int guestCount = roomsConfig.getGuestCount();
        int roomCount = roomsConfig.getRoomCount();
        Hotel hotel = booking.hotel;
        GaDimensionMap withAddress = gaDimensionMap.setDimension(2, hotel == null ? null : hotel.address);
        Hotel hotel2 = booking.hotel;
        // Dimension 108 is rooms times nights; for example, 3 rooms for 2 nights gives 6.
        // Dimension 129 is the occupancy string from buildRoomOccupancy.
        GaDimensionMap withStayDetails = withAddress.setDimension(11, hotel2 == null ? null : hotel2.category)
                .setDimension(128, daysBeforeCheckin).setDimension(108, roomCount * nights).setDimension(6, booking.checkin)
                .setDimension(7, booking.checkout).setDimension(8, guestCount).setDimension(45, UserSession.getInstance().getUserId())
                .setDimension(131, roomsConfig.getChildrenCount()).setDimension(9, roomCount).setDimension(43, booking.getCountryName())
                .setDimension(12, booking.couponCode).setDimension(25, booking.id).setDimension(10, nights)
                .setDimension(129, buildRoomOccupancy(booking.bookingRoomList));
        Boolean hasPrepaidDiscount = BookingUtils.hasPrepaidDiscount(booking);
        // A null from hasPrepaidDiscount throws here, because it is unboxed just below.
        Intrinsics.checkNotNullExpressionValue(hasPrepaidDiscount, "hasPrepaidDiscount(booking)");
        GaDimensionMap withPrepaidLabel = withStayDetails.setDimension(107, hasPrepaidDiscount.booleanValue() ? "Prepaid discount available" : "Prepaid discount not available");
        WizardInfo wizardInfo = booking.wizardInfo;
        // Without wizard info the type is "N/A"; dimension 156 joins the wizard percentage and
        // amount with a "|".
        GaDimensionMap withWizard = withPrepaidLabel.setDimension(155, wizardInfo != null ? wizardInfo.type : "N/A")
                .setDimension(156, BookingUtils.getWizardPercentage(booking) + "|" + BookingUtils.getWizardAmount(booking));
        RoomCategoryBooking roomCategoryBooking = booking.roomCategory;
        GaDimensionMap withRoomCategory = withWizard.setDimension(149, roomCategoryBooking == null ? null : Integer.valueOf(roomCategoryBooking.id));
        Hotel hotel3 = booking.hotel;
        // A missing hotel gives null for the price in dimension 13 and for the prepaid flag in
        // dimension 17.
        GaDimensionMap withAmounts = withRoomCategory.setDimension(13, hotel3 == null ? null : Double.valueOf(hotel3.getSingleBedHotelPrice()))
                .setDimension(120, BookingUtils.getRemainingAmountAfterWizard(booking)).setDimension(26, booking.discount)
                .setDimension(20, booking.getOyoMoney()).setDimension(14, booking.getPrePayAmount())
                .setDimension(85, booking.isSlotBooking());
        Hotel hotel4 = booking.hotel;
        // Category name and status key are added last, as dimensions 130 and 29.
        withAmounts.setDimension(17, hotel4 == null ? null : Boolean.valueOf(hotel4.isPrepaidHotel())).setDimension(130, getCategoryName())
                .setDimension(29, booking.statusKey);
        return gaDimensionMap;
    }

    // Counts rooms by occupancy: one person, two persons, any other number.
    public final String buildRoomOccupancy(List<? extends BookingRoom> list) {
        int singleCount = 0;
        int doubleCount = 0;
        int otherCount = 0;
        // A null list leaves all three counts at zero.
        if (list != null) {
            for (BookingRoom bookingRoom : list) {
                int noOfPerson = bookingRoom.noOfPerson;
                if (noOfPerson != 1) {
                    if (noOfPerson != 2) {
                        otherCount++;
                    } else {
                        doubleCount++;
                    }
                } else {
                    singleCount++;
                }
            }
        }
        // For example, rooms holding 1, 2, 2 and 3 persons give "SO:1,DO:2,TO:1".
        return "SO:" + singleCount + ",DO:" + doubleCount + ",TO:" + otherCount;
    }

    /**
     * Builds the "booking" event. Hotel id, booking id and invoice number are put as given, even
     * when null.
     */
    public final void logBookingEvent(String requestId, Integer index, Integer hotelId, Integer bookingId, String invoiceNumber) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("requestId", requestId);
        // The index is sent only when unboxIntOrMinusOne returns a value above -1, and then plus
        // one; for example, 0 is sent as 1.
        if (BooleanUtils.unboxIntOrMinusOne(index) > -1) {
            trackedJsonObject.put("index", BooleanUtils.unboxIntOrMinusOne(index) + 1);
        }
        trackedJsonObject.put("hotelId", hotelId);
        trackedJsonObject.put("bookingId", bookingId);
        trackedJsonObject.put("invId", invoiceNumber);
        Analytics.getInstance().trackEvent("booking", trackedJsonObject);
    }

    /**
     * A non-null marker throws. Mask bit value 4 sets label to null and bit value 8 sets
     * customLabel to null.
     */
    public static void logEvent$default(BookingConfirmationLogger bookingConfirmationLogger, String category, String action, String label, String customLabel, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEvent");
        }
        if ((mask & 4) != 0) {
            label = null;
        }
        if ((mask & 8) != 0) {
            customLabel = null;
        }
        bookingConfirmationLogger.logEvent(category, action, label, customLabel);
    }

    public final Booking getBooking() {
        return this.booking;
    }

    public final Integer getBookingId() {
        return this.bookingId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Integer getStatusKey() {
        return this.statusKey;
    }

    public final void logBadRatingSubmitted(String label, String customLabel) {
        // The custom label goes in dimension 49, and the label is the action's label.
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking).setDimension(49, customLabel);
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(boo\u2026USTOM_LABEL, customLabel)");
        sendEvent(this.categoryName, "Bad Rating Submitted", label, dimensions);
    }

    /**
     * Skipped with no booking. Once a booking exists, its hotel, when present, is read for city id
     * and sold-out status.
     */
    public final void logBookingPageViewed() {
        Booking booking = this.booking;
        if (booking == null) {
            return;
        }
        RoomsConfig roomsConfig = RoomsConfig.get(booking.bookingRoomList);
        AnalyticsParams params = AnalyticsEvents2.bookingParams(booking);
        params.putString("platform", "android");
        params.putString("guest_name", booking.guestName);
        params.putInt("rooms", booking.getRoomCount());
        params.putInt("guests", booking.getGuestCount());
        params.putInt("adults", roomsConfig.getAdultsCount());
        params.putInt("children", roomsConfig.getChildrenCount());
        Hotel hotel = booking.hotel;
        // isPrepaid stays true only when both the status key and the prepay amount are zero;
        // either being nonzero makes it false.
        boolean isPrepaid = true;
        // True only when the hotel exists and has wizard info.
        params.putBoolean("wizard_hotel", (hotel == null ? null : hotel.wizardInfo) != null);
        params.putString("city", booking.city);
        if (hotel != null) {
            params.putInt("city_id", hotel.cityId);
        }
        params.putString("checkout", booking.checkout);
        if (hotel != null) {
            params.putBoolean("sold_out", hotel.isSoldOut());
        }
        if (booking.statusKey != 0 || booking.getPrePayAmount() != 0) {
            isPrepaid = false;
        }
        params.putBoolean("is_prepaid", isPrepaid);
        // The category, compared case-insensitively, picks the event: "Booking Confirmed Page"
        // sends the confirmation-page event, and any other category sends the post-booking
        // homepage event.
        if (StringUtils.equalsIgnoreCase(getCategoryName(), "Booking Confirmed Page", true)) {
            MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("booking_confirmation_page_viewed", params);
        } else {
            MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("post_booking_homepage_viewed", params);
        }
    }

    /**
     * The widget id list is the label and the payload's widget name and extra data are added as
     * dimensions; the explore-more event then fires as well.
     */
    public final void logBottomSheetExpanded(BcpLoggingPayload loggingPayload, String widgetIdList) {
        Intrinsics.checkNotNullParameter(loggingPayload, "loggingPayload");
        Intrinsics.checkNotNullParameter(widgetIdList, "widgetIdList");
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking);
        dimensions.setDimension(188, loggingPayload.getWidgetName());
        dimensions.setDimension(107, loggingPayload.getExtraData());
        sendEvent(this.categoryName, "Bottom Sheet Expanded", widgetIdList, dimensions);
        logExploreMoreClicked();
    }

    /**
     * Does nothing for a null booking. Otherwise it sends two events: "purchase_cancellation"
     * through trackEvent, then "Booking Cancelled" through sendEvent, with the category taken from
     * the booking's status label.
     */
    public final void logCancellation(Booking booking, BcpCancelLoggerModel bcpCancelLoggerModel) {
        if (booking == null) {
            return;
        }
        Boolean hasPrepaidDiscount = BookingUtils.hasPrepaidDiscount(booking);
        RoomsConfig roomsConfig = RoomsConfig.get(booking.bookingRoomList);
        AnalyticsParams params = AnalyticsEvents2.bookingParams(booking);
        params.putInt("rooms", booking.getRoomCount());
        params.putInt("guests", booking.getGuestCount());
        params.putInt("adults", roomsConfig.getAdultsCount());
        params.putInt("children", roomsConfig.getChildrenCount());
        params.putString("guest_name", booking.guestName);
        params.putString("platform", "android");
        params.putDouble("revenue", booking.amount);
        params.putDouble("wizard_discount", BookingUtils.getWizardAmount(booking));
        Hotel hotel = booking.hotel;
        // True only for a hotel whose category is "Home" in any case.
        params.putBoolean("home_hotel", hotel != null && StringUtils.equalsIgnoreCase("Home", hotel.category, true));
        params.putString("city", booking.city);
        Hotel hotel2 = booking.hotel;
        params.putBoolean("wizard_hotel", hotel2 != null && hotel2.wizardInfo != null);
        params.putDouble("oyo_money", booking.getOyoMoney());
        params.putString("checkin", booking.checkin);
        params.putString("checkout", booking.checkout);
        params.putString("status", booking.status);
        params.putBoolean("wizard_member", WizardHelper.getInstance().isMember());
        // True only when the opted services and their online food order are both present.
        params.putBoolean("online_food_order_available", booking.getOptedServices() != null && booking.getOptedServices().getOnlineFoodOrder() != null);
        Hotel hotel3 = booking.hotel;
        // A missing hotel or guest is sent as an empty string, not null.
        params.putString("oyo_id", hotel3 == null ? "" : hotel3.oyoId);
        BookingGuest bookingGuest = booking.guest;
        params.putString("guest_phone", bookingGuest == null ? "" : bookingGuest.guestPhone);
        params.putBoolean("has_auto_prepaid_discount", hasPrepaidDiscount);
        Record cancelItemVM = bcpCancelLoggerModel == null ? null : bcpCancelLoggerModel.getCancelItemVM();
        String cancellationReason = cancelItemVM == null ? null : cancelItemVM.name;
        // A missing model, item or name becomes "" for trackEvent; the sendEvent below uses
        // "unknown" in that case.
        if (cancellationReason == null) {
            cancellationReason = "";
        }
        params.putString("cancellation_reason", cancellationReason);
        params.putString("source", booking.source);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("purchase_cancellation", params);
        String bookingStatusLabel = new BookingDeeplinks().getBookingStatusLabel(booking.statusKey);
        Record cancelItemVM2 = bcpCancelLoggerModel != null ? bcpCancelLoggerModel.getCancelItemVM() : null;
        String cancelReasonName = cancelItemVM2 != null ? cancelItemVM2.name : null;
        // The cancel charge is the event value, null when there is no cancel model; only the
        // booking id dimension is attached.
        sendEvent(bookingStatusLabel, "Booking Cancelled", cancelReasonName == null ? "unknown" : cancelReasonName, bookingDimensions(booking), bcpCancelLoggerModel == null ? null : Long.valueOf(bcpCancelLoggerModel.getCancelCharge()));
    }

    /**
     * clickType is the action, and the next argument is the label; the rest feed buildDimensions.
     */
    public final void logClickEvent(String clickType, String str, Integer position, String str2, String str3) {
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        sendEvent(this.categoryName, clickType, str, buildDimensions(position, str2, str3));
    }

    public final void logCouponCodeClicked(String couponCode) {
        sendEvent(this.categoryName, "coupon_code_clicked", couponCode, buildGlobalDimensions(this.booking));
    }

    /**
     * "pay_later" maps to "pay later", "pay_now" to "Pay Now", and any other value to "Cancel".
     * The category is a fixed string, not categoryName, and the only dimension is 49.
     */
    public final void logDiscountPopupClicked(String clickType) {
        String label;
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        GaDimensionMap dimensions = new GaDimensionMap().putDimension(49, "Offer string");
        if (Intrinsics.areEqual(clickType, "pay_later")) {
            label = "pay later";
        } else {
            label = Intrinsics.areEqual(clickType, "pay_now") ? "Pay Now" : "Cancel";
        }
        sendEvent("Booking confirmed page", "Discount Popup Clicked", label, dimensions);
    }

    public final void logDiscountPopupViewed() {
        // Uses the same fixed category as logDiscountPopupClicked, with no label or dimensions.
        sendEvent("Booking confirmed page", "Discount popup viewed");
    }

    /**
     * Dimensions are built only when customLabel is non-null, with the label in dimension 49;
     * otherwise sendEvent gets a null map.
     */
    public final void logEvent(String category, String action, String label, String customLabel) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        GaDimensionMap dimensions;
        if (customLabel == null) {
            dimensions = null;
        } else {
            dimensions = buildGlobalDimensions(getBooking());
            if (dimensions != null) {
                dimensions.putDimension(49, customLabel);
            }
        }
        sendEvent(category, action, label, dimensions);
    }

    public final void logExploreMoreClicked() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("explore_more_clicked", new AnalyticsParams());
    }

    public final void logInAppRatingComplete(boolean activityPaused) {
        // The label ends in "Yes" or "NO" depending on activityPaused.
        sendEvent(this.categoryName, "In-App Rating Flow Complete", "Activity Paused for Rating: " + (activityPaused ? "Yes" : "NO"), buildGlobalDimensions(this.booking));
    }

    public final void logPageClosed(boolean closedWithCross, Booking booking) {
        // Dimensions come from the booking passed in, not from the field; the label is "Cross" or
        // "Back".
        sendEvent(this.categoryName, "Page Closed", closedWithCross ? "Cross" : "Back", buildGlobalDimensions(booking));
    }

    /**
     * elapsedMillis is the event value, and the label is the status label, null without a booking.
     * Hotel id, booking id and invoice number for the booking event are null when the booking or
     * hotel is missing.
     */
    public final void logPageOpen(long elapsedMillis, String requestId, Integer index) {
        String statusLabel = this.booking == null ? null : BookingUtils.getBookingStatusLabel(this.booking.statusKey);
        sendEvent(this.categoryName, "Page Open", statusLabel, buildGlobalDimensions(this.booking), Long.valueOf(elapsedMillis));
        Booking booking = this.booking;
        Integer hotelId;
        Hotel hotel;
        if (booking != null && (hotel = booking.hotel) != null) {
            hotelId = hotel.id;
        } else {
            hotelId = null;
        }
        Booking booking2 = this.booking;
        Integer currentBookingId = booking2 == null ? null : Integer.valueOf(booking2.id);
        Booking booking3 = this.booking;
        logBookingEvent(requestId, index, hotelId, currentBookingId, booking3 == null ? null : booking3.invoiceNumber);
        logBookingPageViewed();
    }

    public final void logPaymentViewed(Integer widgetId, Integer position, String str, String str2) {
        // String.valueOf turns a null widgetId into the text "null".
        sendEvent(this.categoryName, "Payment Viewed", String.valueOf(widgetId), buildDimensions(position, str, str2));
    }

    /**
     * Does nothing without a booking; sends only room, guest, adult and child counts on top of the
     * booking params.
     */
    public final void logPayNowPostpaidClicked() {
        Booking booking = this.booking;
        if (booking == null) {
            return;
        }
        RoomsConfig roomsConfig = RoomsConfig.get(booking.bookingRoomList);
        AnalyticsParams params = AnalyticsEvents2.bookingParams(booking);
        params.putInt("rooms", booking.getRoomCount());
        params.putInt("guests", booking.getGuestCount());
        params.putInt("adults", roomsConfig.getAdultsCount());
        params.putInt("children", roomsConfig.getChildrenCount());
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("pay_now_postpaid_clicked", params);
    }

    public final void logPlayStoreSelected(String customLabel) {
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking).setDimension(49, customLabel);
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(boo\u2026USTOM_LABEL, customLabel)");
        // Sent with no label; only the custom label in dimension 49 distinguishes calls.
        sendEvent(this.categoryName, "Play Store Selected", null, dimensions);
    }

    public final void logPlayStoreUnselected(String customLabel) {
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking).setDimension(49, customLabel);
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(boo\u2026USTOM_LABEL, customLabel)");
        sendEvent(this.categoryName, "Play Store Unselected", null, dimensions);
    }

    /**
     * Does nothing without a booking. The label is the session user id as text, the value is the
     * booking id, dimension 107 is the invoice number and dimension 49 is "Pop-up".
     */
    public final void logRatingPopupDisplayed() {
        Booking booking = this.booking;
        if (booking == null) {
            return;
        }
        Long userId = UserSession.getInstance().getUserId();
        GaDimensionMap dimensions = buildGlobalDimensions(booking).setDimension(107, booking.invoiceNumber).putDimension(49, "Pop-up");
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(thi\u2026Labels.BCP_RATING_POP_UP)");
        sendEvent(getCategoryName(), "Rating Popup Displayed", String.valueOf(userId), dimensions, Long.valueOf(booking.id));
    }

    public final void logReferNowClicked() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("post_booking_refer_now_clicked", new AnalyticsParams());
    }

    public final void logSeeAllOffersClicked() {
        sendEvent(this.categoryName, "See all offers clicked");
    }

    /**
     * Same as logWidgetEvent with the action fixed to "Widget Clicked".
     */
    public final void logWidgetClicked(BcpLoggingPayload loggingPayload) {
        Intrinsics.checkNotNullParameter(loggingPayload, "loggingPayload");
        logWidgetEvent(loggingPayload, "Widget Clicked");
    }

    /**
     * The caller picks one extra dimension index and value, added to the global set along with
     * widget name and type; the label is the widget id.
     */
    public final void logWidgetClickedCustom(int widgetId, String widgetName, String widgetType, int customDimenIndex, String customDimenValue) {
        Intrinsics.checkNotNullParameter(customDimenValue, "customDimenValue");
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking).putDimension(customDimenIndex, customDimenValue).putDimension(188, widgetName).putDimension(187, widgetType);
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(boo\u2026.INDEX_WIDGET_TYPE, type)");
        sendEvent(this.categoryName, "Widget Clicked", String.valueOf(widgetId), dimensions);
    }

    /**
     * The label is the payload's widget id as text, or null. Click type, widget name, widget type,
     * custom label and extra data are each set into their own dimension.
     */
    public final void logWidgetEvent(BcpLoggingPayload loggingPayload, String action) {
        Intrinsics.checkNotNullParameter(loggingPayload, "loggingPayload");
        Integer widgetId = loggingPayload.getWidgetId();
        String string = widgetId == null ? null : widgetId.toString();
        String widgetName = loggingPayload.getWidgetName();
        String clickType = loggingPayload.getClickType();
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking);
        dimensions.setDimension(185, clickType);
        dimensions.setDimension(188, widgetName);
        dimensions.setDimension(187, loggingPayload.getWidgetType());
        dimensions.setDimension(49, loggingPayload.getCustomLabel());
        dimensions.setDimension(107, loggingPayload.getExtraData());
        sendEvent(this.categoryName, action, string, dimensions);
    }

    /**
     * Unlike logWidgetEvent, it sets no click type or widget type.
     */
    public final void logWidgetViewed(BcpLoggingPayload loggingPayload) {
        Intrinsics.checkNotNullParameter(loggingPayload, "loggingPayload");
        Integer widgetId = loggingPayload.getWidgetId();
        String string = widgetId == null ? null : widgetId.toString();
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking);
        dimensions.setDimension(188, loggingPayload.getWidgetName());
        dimensions.setDimension(49, loggingPayload.getCustomLabel());
        dimensions.setDimension(107, loggingPayload.getExtraData());
        sendEvent(this.categoryName, "Widget Viewed", string, dimensions);
    }

    public final void logWidgetViewedCustom(int widgetId, String widgetName, String widgetType, int customDimenIndex, String customDimenValue) {
        Intrinsics.checkNotNullParameter(customDimenValue, "customDimenValue");
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking).putDimension(customDimenIndex, customDimenValue).putDimension(188, widgetName).putDimension(187, widgetType);
        Intrinsics.checkNotNullExpressionValue(dimensions, "getGlobalGaDimension(boo\u2026.INDEX_WIDGET_TYPE, type)");
        sendEvent(this.categoryName, "Widget Viewed", String.valueOf(widgetId), dimensions);
    }

    public final void onPaymentMethodSelected(String paymentName) {
        sendEvent(this.categoryName, "Payment Method Selected", paymentName, buildGlobalDimensions(this.booking));
    }

    public final void onPaymentSheetOpened(String paymentName) {
        String category = this.categoryName;
        GaDimensionMap dimensions = buildGlobalDimensions(this.booking);
        // The payment name is dimension 119, and the label is always "Change Payment Method".
        dimensions.setDimension(119, paymentName);
        sendEvent(category, "Bottom Sheet Opened", "Change Payment Method", dimensions);
    }

    /**
     * Replaces the booking that every later log call reads, including the choice between early
     * return and empty dimensions.
     */
    public final void setBooking(Booking booking) {
        this.booking = booking;
    }

    public BookingConfirmationLogger(Booking booking, Integer bookingId, Integer statusKey, String categoryName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit values 1, 2 and 4 set booking, bookingId and statusKey to null, and bit value 8
        // sets the category to "Booking Confirmed Page".
        this((mask & 1) != 0 ? null : booking, (mask & 2) != 0 ? null : bookingId, (mask & 4) == 0 ? statusKey : null, (mask & 8) != 0 ? "Booking Confirmed Page" : categoryName);
    }
}
