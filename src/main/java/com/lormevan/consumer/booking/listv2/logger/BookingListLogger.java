/*
 * Sends analytics events for the booking list screen through EcommerceAnalytics.sendEvent, each
 * with a category, an action, an optional label and a map of numbered dimensions. An instance can
 * carry the booking card it reports on. Card-based events read booking fields from that card and
 * fall back to a null label or map when the card or its booking is missing. Unless a category is
 * given, it is "My Bookings Page".
 */
package com.lormevan.consumer.booking.listv2.logger;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.booking.model.widgets.BookingDetailCardData;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import unnamed.BookingUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EcommerceAnalytics;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UserSession;

public final class BookingListLogger extends EcommerceAnalytics {

    /**
     * May be null; every method that reads it checks both the card and its booking data first.
     */
    public final BookingDetailCardData cardData;
    public final String categoryName;

    /**
     * Mask 3 sets both low bits, so the mask constructor makes the card null and uses the default
     * category.
     */
    public BookingListLogger() {
        this(null, null, 3, null);
    }

    public final BookingDetailCardData getCardData() {
        return this.cardData;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public BookingListLogger(final BookingDetailCardData cardData, final String categoryName) {
        this.cardData = cardData;
        this.categoryName = categoryName;
    }

    /**
     * These dimensions are shared by most events: 44 is set to false and 130 to the text "My
     * bookings".
     */
    public final GaDimensionMap buildBaseParams() {
        return new GaDimensionMap()
                .putNonNullValue(44, false)
                .putNonNullValue(130, "My bookings");
    }

    /**
     * Hotel id and name are passed as null when the booking has no hotel.
     */
    public final GaDimensionMap buildBookingParams(final Booking booking) {
        return new GaDimensionMap().putNonNullValue(1, booking.city)
                .putNonNullValue(3, booking.hotel == null ? null : booking.hotel.id)
                .putNonNullValue(4, booking.hotel == null ? null : booking.hotel.name)
                .putNonNullValue(25, booking.id)
                .putNonNullValue(6, booking.checkin)
                .putNonNullValue(7, booking.checkout);
    }

    public final void onBookingCardSelected() {
        GaDimensionMap baseParams = buildBaseParams();
        // Dimension 85 is true only when the card and its booking exist and the booking is a slot
        // booking; otherwise it is false.
        baseParams.put(85, !(cardData == null || cardData.getBookingData() == null) && cardData.getBookingData().isSlotBooking());
        sendEvent(getCategoryName(), "Booking card selected",
                (cardData == null || cardData.getBookingData() == null) ? null : BookingUtils.getBookingStatusLabel(cardData.getBookingData().statusKey),
                baseParams
        );
    }

    public final void onFeedbackClicked() {
        // With no card or no booking, the dimension map is null, not the base dimensions.
        sendEvent(getCategoryName(), "Feedback Click", null,
                (cardData == null || cardData.getBookingData() == null) ? null : buildBookingParams(cardData.getBookingData())
        );
    }


    public final void onPriceBreakupClicked() {
        // Nothing is sent when there is no card or booking.
        if (!(cardData == null || cardData.getBookingData() == null)) {
            GaDimensionMap baseParams = buildBookingParams(cardData.getBookingData());
            if (baseParams != null) {
                // Dimension 127 gets getTime() of the on-hold expiry, or null when there is no
                // on-hold object or no expiry time.
                baseParams.putNonNullValue(127, (cardData.getOnHoldObject() == null || cardData.getOnHoldObject().getExpiryTime() == null) ? null : cardData.getOnHoldObject().getExpiryTime().getTime());
            }
            sendEvent(getCategoryName(), "Price breakup Clicked", null, baseParams);
        }
    }

    public final void onWidgetViewed(final int position, final String widgetType, final String widgetTitle, final Booking booking) {
        Intrinsics.checkNotNullParameter(widgetType, "widgetType");
        // The label is the position as text, so position 2 gives "2".
        sendEvent(getCategoryName(), "Widget Viewed", String.valueOf(position),
                buildBaseParams()
                        .putNonNullValue(25, String.valueOf(booking == null ? null : Integer.valueOf(booking.id)))
                        .putNonNullValue(208, String.valueOf(booking != null ? booking.invoiceNumber : null))
                        .putNonNullValue(188, widgetTitle)
                        .putNonNullValue(187, widgetType)
                        .putNonNullValue(45, String.valueOf(UserSession.getInstance().getUserId()))
                        .putNonNullValue(29, booking == null ? null : BookingUtils.getBookingStatusLabel(booking.statusKey))
        );
    }

    public final void onPayNowClicked(final Integer amount) {
        // The amount label goes through String.valueOf too, so a null amount gives the label
        // "null", and a missing booking gives "null" for dimension 25.
        sendEvent(getCategoryName(), "Pay Now Clicked", String.valueOf(amount), new GaDimensionMap()
                .putNonNullValue(185, "Pay Now")
                .putNonNullValue(25, String.valueOf(cardData == null || cardData.getBookingData() == null ? null : cardData.getBookingData().id))
                .putNonNullValue(45, String.valueOf(UserSession.getInstance().getUserId()))
                .putNonNullValue(29, cardData == null || cardData.getBookingData() == null ? null : BookingUtils.getBookingStatusLabel(cardData.getBookingData().statusKey)));
    }

    public final void onOyoAssistClicked() {
        sendEvent(getCategoryName(), "Oyo Assist clicked", null, buildBaseParams());
    }

    public final void onDirectionsClicked() {
        sendEvent(getCategoryName(), "Directions clicked", null, buildBaseParams());
    }

    public final void onCtaClicked(final String labelText) {
        sendEvent(getCategoryName(), "CTA Clicked", labelText, buildBaseParams());
    }

    public final void onNeighbouringOyosClicked() {
        sendEvent(getCategoryName(), "View neighbouring OYOs clicked", null, buildBaseParams());
    }

    public final void onBookingCancelled() {
        if (!(cardData == null || cardData.getBookingData() == null)) {
            GaDimensionMap baseParams = buildBookingParams(cardData.getBookingData());
            if (baseParams != null) {
                baseParams.putNonNullValue(127, (cardData.getOnHoldObject() == null || cardData.getOnHoldObject().getExpiryTime() == null) ? null : cardData.getOnHoldObject().getExpiryTime().getTime());
            }
            sendEvent(getCategoryName(), "Booking Cancelled", null, baseParams);
        }
    }

    public final void onRefundCtaClicked(final boolean isClaim) {
        // isClaim picks between the two action names; the label and dimensions are null when there
        // is no card or booking.
        sendEvent(getCategoryName(), isClaim ? "Claim Refund CTA Clicked" : "Refund Status CTA Clicked",
                (cardData == null || cardData.getBookingData() == null) ? null : BookingUtils.getBookingStatusLabel(cardData.getBookingData().statusKey),
                (cardData == null || cardData.getBookingData() == null) ? null : buildBookingParams(cardData.getBookingData())
        );
    }

    public final void onBookAgainClicked() {
        sendEvent(getCategoryName(), "Book again clicked", null, buildBaseParams());
    }

    public final void onPaymentSheetOpened(final String selectedPaymentMethodName) {
        GaDimensionMap baseParams = buildBaseParams();
        // The name of the currently selected payment method goes into dimension 119.
        baseParams.putOptionalValue(119, selectedPaymentMethodName);
        sendEvent(getCategoryName(), "Bottom Sheet Opened",
                "Change Payment Method",
                baseParams
        );
    }

    public final void onPaymentMethodSelected(final String methodSelected) {
        sendEvent(getCategoryName(), "Payment Method Selected", methodSelected, buildBaseParams());
    }

    public final void onMyBookingsPageOpened(final boolean isSuccess, final boolean isEmpty) {
        // Uses its own category, not the instance's. A failure gives "Failure" whatever isEmpty
        // is; a success gives "Zero bookings" when the list is empty and "Bookings exist"
        // otherwise.
        sendEvent(
                "My Bookings Page",
                "Page Open",
                isSuccess ? (isEmpty ? "Zero bookings" : "Bookings exist") : "Failure",
                buildBaseParams()
        );
    }

    /**
     * Applies default arguments: bit 1 of mask replaces the card with null and bit 2 replaces the
     * category with "My Bookings Page". Example: mask 2 keeps the given card but uses the default
     * category.
     */
    public BookingListLogger(BookingDetailCardData bookingDetailCardData, String category, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : bookingDetailCardData, (mask & 2) != 0 ? "My Bookings Page" : category);
    }
}
