/*
 * Drives the upcoming booking widget on the home page. setConfig stores the booking config and
 * binds the view with a payment state derived from its timeout details and gateway params. Click
 * handlers read the booking or its inline data from that config, open deep links or URLs through
 * the navigator, and send tracking events. Payment calls go to a payment presenter and a
 * verification helper, both created lazily by the navigator through synchronized getters.
 * finishWithResult stores the payment outcome, and onBackRequested broadcasts a booking update
 * only after a successful one.
 */
package com.lormevan.consumer.home.v2.presenters;

import android.app.Activity;
import android.os.Bundle;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentTimeOutDetails;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.booking.presenter.BaseDirectionsPresenter;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData;
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetCtaState;
import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;
import com.lormevan.consumer.search_v2.network.model.SearchCta;

import unnamed.AppUtils;
import unnamed.BankSelectionListener;
import unnamed.BooleanUtils;
import unnamed.BookingNavigator;
import unnamed.BookingContainerView;
import unnamed.BookingUtils;
import unnamed.DeepLinkUrlBuilder;
import unnamed.DirectionsRequest;
import unnamed.DirectionsPrompt;
import unnamed.HotelDeepLinkParams;
import unnamed.LiveEvent;
import unnamed.PaymentVerificationHelper;
import unnamed.PriorityProvider;
import unnamed.StringUtils4;
import unnamed.UpcomingBookingContract;
import unnamed.UpcomingBookingTracker;
import unnamed.DeepLinkUrlProvider;
import unnamed.WebLinkDeepLinkParams;

/**
 * Handles all functionalities of the upcoming booking widget
 */
public class UpcomingBookingPresenter extends BasePresenter
        implements UpcomingBookingContract, PaymentViewV2 {

    public final BookingNavigator navigator;
    public final UpcomingBookingTracker tracker;
    public final BookingContainerView view;
    public final DeepLinkUrlProvider urlBuilder;
    /**
     * Built once by initDirectionsSheet in the constructor; showDirectionsSheet depends on it
     * being set.
     */
    public DirectionsPrompt actionDialog;
    /**
     * Null until setConfig runs; most handlers check for null before reading it.
     */
    public UpcomingBookingV2Config bookingConfig;
    /**
     * Created on first use by getPaymentRouter; read it through that getter, not directly.
     */
    public PaymentVerificationHelper paymentRouter;
    /**
     * Created on first use by getPaymentPresenter, which also attaches this presenter as the
     * payment view.
     */
    public IAttachablePaymentPresenter paymentPresenter;
    /**
     * Null means no pending result. finishWithResult sets it, and onBookingPayment or a handled
     * back press clears it.
     */
    public Integer resultCode;

    public UpcomingBookingPresenter(BookingNavigator navigator, UpcomingBookingTracker tracker,
                                    BookingContainerView view) {
        this.navigator = navigator;
        this.tracker = tracker;
        this.view = view;
        this.urlBuilder = new DeepLinkUrlBuilder();
        // Must run after navigator is assigned, because the sheet builder asks the navigator for
        // its activity.
        initDirectionsSheet();
    }

    @Override
    public void onChangePayMode(CTA ctaData) {
        // The payment presenter is started before the selected mode is read for tracking.
        getPaymentPresenter().start();
        if (bookingConfig != null) {
            // Tracking is skipped when no config has been set yet, but the payment presenter still
            // starts.
            tracker.trackPaymentStarted(bookingConfig,
                    getPaymentPresenter().getSelectedPaymentMode());
        }
    }

    @Override
    public String getPaymentModeId() {
        return getPaymentPresenter().getSelectedPaymentMode();
    }

    @Override
    public void restoreVerificationFragment() {
        // Does nothing while the activity is finishing.
        if (navigator.isActivityFinishing()) return;
        getPaymentRouter().removeVerificationFragment();
    }

    @Override
    public void onFooterCtaClick(SearchCta cta) {
        if (cta == null) return;

        // A directions CTA only opens the directions sheet; it returns before the deep link and
        // tracking steps.
        if ("directions".equals(cta.getType())) {
            showDirectionsSheet();
            return;
        }

        navigator.openDeepLink(cta.getActionUrl());
        // The event name ends with the CTA type. For example, type "call" is tracked as "Upcoming
        // Booking Clicked call".
        tracker.trackEvent(bookingConfig, "Upcoming Booking Clicked " + cta.getType());
    }

    @Override
    public PaymentVerificationStatusListener getVerificationListener() {
        return getPaymentRouter().getStatusListener();
    }

    @Override
    public void showDefaultFragment() {
        getPaymentRouter().showVerificationSheet();
    }

    @Override
    public void showVerificationFragment(PriorityProvider priorityProvider) {
        getPaymentRouter().showVerificationFragment(priorityProvider);
    }

    @Override
    public void finishWithResult(boolean success, Bundle bundle) {
        // Only the success flag is kept and the bundle is ignored; onBackRequested reads the
        // stored code later.
        resultCode = success ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    @Override
    public void onPayNowClick() {
        // The gateway is tried first. Because of the short-circuit, the pay-now URL is opened only
        // when no gateway was opened.
        boolean gateway = submitPaymentGateway();
        boolean url = !gateway && openPayNowUrl();
        // The click is tracked only if one of the two paths actually opened something.
        if (gateway || url) {
            tracker.trackEvent(bookingConfig, "Pay now clicked in upcoming booking");
        }
    }

    @Override
    public void onPaymentStarted() {
        // Passes a null CTA; onChangePayMode does not read it.
        onChangePayMode(null);
    }

    @Override
    public void onImageClick(Integer hotelStub) {
        Booking booking = getBooking();
        // Uses the hotel id from the booking when present, then the passed stub, and otherwise 0.
        // For example, no booking and stub 42 gives 42.
        int hotelId = booking != null && booking.hotel != null ?
                booking.hotel.id : hotelStub != null ? hotelStub : 0;

        // Zero means there is no hotel to open, so no URL is built.
        if (hotelId == 0) return;
        HotelDeepLinkParams request = new HotelDeepLinkParams(String.valueOf(hotelId));
        String url = urlBuilder.buildUrl(request);
        navigator.openUrl(url);
    }

    @Override
    public void onBackRequested() {
        getPaymentRouter().dismissBottomSheet();
        // The bottom sheet is dismissed on every back press, but the broadcast happens only after
        // a RESULT_OK outcome.
        if (resultCode == null || resultCode != Activity.RESULT_OK) return;

        Booking booking = getBooking();
        if (booking != null) AppUtils.broadcastBookingUpdate(booking);
        // Clearing the code keeps a later back press from broadcasting the same update again.
        resultCode = null;
    }

    @Override
    public void onPaymentResult(Integer entityId, String fragTag) {
        onBookingPayment(getBooking(), entityId, fragTag);
    }

    @Override
    public void onBookingPayment(Booking booking, Integer entityId, String fragTag) {
        if (booking == null) return;
        // Drops any earlier outcome before a new payment is submitted.
        resultCode = null;
        // Going through the getter attaches the payment view on first use if needed.
        getPaymentPresenter().onBookingReceived(booking);
        getPaymentPresenter().submitPayment(BooleanUtils.toDouble(entityId), fragTag);
    }

    public final Booking getBooking() {
        // Each link of the chain is checked, so a missing config, missing data or missing booking
        // all return null.
        if (bookingConfig != null && bookingConfig.getData() != null &&
                bookingConfig.getData().getBookingObject() != null) {
            return bookingConfig.getData().getBookingObject();
        }

        return null;
    }


    public final BookingInlineData getBookingData() {
        return bookingConfig != null ? bookingConfig.getData() : null;
    }

    /**
     * Synchronized lazy creation means one helper instance serves the presenter for its whole
     * life.
     */
    public final synchronized PaymentVerificationHelper getPaymentRouter() {
        if (paymentRouter == null) {
            paymentRouter = navigator.createPaymentPresenter();
        }

        return paymentRouter;
    }

    public final ClickToActionModel getPayNowCta2() {
        // Returns null when the inline data or its pay-now CTA is absent.
        if (bookingConfig.getData() != null && bookingConfig.getData().getPayNowCta() != null) {
            return bookingConfig.getData().getPayNowCta();
        }

        return null;
    }

    /**
     * Passing this registers the presenter as the PaymentViewV2 that receives payment callbacks.
     */
    public final synchronized IAttachablePaymentPresenter getPaymentPresenter() {
        if (paymentPresenter == null) {
            paymentPresenter = navigator.attachPaymentView(this);
        }

        return paymentPresenter;
    }

    @Override
    public void onDetailsClick() {
        Booking booking = getBooking();
        BookingInlineData bookingData = getBookingData();
        // Returns only when both are missing; inline data alone is enough.
        if (booking == null && bookingData == null) return;

        // Inline data wins and passes only its booking ID; the full booking object is sent only
        // when there is no inline data.
        if (bookingData != null) {
            navigator.openBookingDetails(null, null, bookingData.getBookingID());
        } else {
            navigator.openBookingDetails(booking, null, booking.id);
        }

        tracker.trackEvent(bookingConfig, "Upcoming Booking Clicked");
    }

    public int resolvePaymentTimeoutState(
            PaymentTimeOutDetails details,
            PaymentResponseModel paymentModel) {
        // Returns 2 while the payment window is active and 1 otherwise; setConfig passes the value
        // to view.bindInlineConfig.
        return BookingUtils.isPaymentWindowActive(details, paymentModel) ? 2 : 1;
    }


    @Override
    public void onPaymentConfigSelected(PaymentOptionItemConfig paymentOptionItemConfig) {
    }

    @Override
    public void onOptionChanged(PaymentOptionItemConfig paymentOptionItemConfig) {
        // Each guard returns silently, so any missing piece or a null option leaves the widget
        // unchanged.
        if (bookingConfig == null) return;
        if (bookingConfig.getData() == null) return;
        if (bookingConfig.getData().getPartialPaymentWidgetConfig() == null) return;

        BookingPartialPaymentWidgetConfig widgetConfig =
                bookingConfig.getData().getPartialPaymentWidgetConfig();
        if (widgetConfig.getData() == null) return;
        if (widgetConfig.getData().getPaymentModeData() == null) return;
        if (paymentOptionItemConfig == null) return;

        // Set updated payment mode info
        widgetConfig.getData().getPaymentModeData()
                .setPaymentMode(paymentOptionItemConfig);

        // Put widget into updated state
        BookingPaymentWidgetCtaState ctaState = new BookingPaymentWidgetCtaState(2, 4,
                paymentOptionItemConfig);
        // The diff is tagged "booking_partial_payment" and carries the new CTA state with the
        // selected option; it is sent together with the inline data.
        DiffWidgetConfig updatedConfig = new DiffWidgetConfig(
                "booking_partial_payment",
                ctaState);

        // Notify the view
        view.bindInlinePayload(bookingConfig.getData(), updatedConfig);

        // Track event
        tracker.trackPaymentModeChanged(bookingConfig,
                paymentOptionItemConfig.getPaymentMode());
    }

    public final void openDirections() {
        BookingInlineData bookingData = getBookingData();

        // Needs inline data; without it, nothing is tracked or opened.
        if (bookingConfig == null || bookingData == null) {
            return;
        }

        // Falls back to -200.0 when the latitude is missing; the longitude below uses the same
        // fallback.
        double latitude = -200.0;
        if (bookingData.getLatitude() != null) {
            latitude = bookingData.getLatitude();
        }

        double longitude = -200.0;
        if (bookingData.getLongitude() != null) {
            longitude = bookingData.getLongitude();
        }

        String address = bookingData.getDirection();
        HotelShiftingInfo hotelShiftingInfo = bookingData.getShiftingInfo();
        String hotelName = bookingData.getHotelName();

        tracker.trackEvent(bookingConfig, "Upcoming booking get direction clicked");

        // Copied into final locals so the anonymous class below can capture them.
        final double finalLatitude = latitude;
        final double finalLongitude = longitude;
        BaseDirectionsPresenter presenter = new BaseDirectionsPresenter() {
            @Override
            public void onDirectionsReady() {
                UpcomingBookingPresenter.this.navigator.openMap(finalLatitude, finalLongitude, hotelName);
            }

            public LiveEvent<DirectionsRequest> getDirectionsLiveEvent() {
                return new LiveEvent<>();
            }
        };

        DirectionsRequest request = new DirectionsRequest();
        request.location.latitude = latitude;
        request.location.longitude = longitude;
        // The directions dialog splits the address into sentences itself, so it goes on as given.
        request.location.address = address;

        request.location.shiftingInfo = hotelShiftingInfo;
        // Only the address and coordinates reach navigator.openDirections, wrapped in
        // BookingInfoDirectionsData.
        this.navigator.openDirections(new BookingInfoDirectionsData(request.location.address, latitude, longitude));
    }

    @Override
    public void showNetBankingOptions(NetBankingData netBankingData, BankSelectionListener listener) {
        getPaymentRouter().submitNetBankingData(netBankingData, listener);
    }

    public final boolean openPayNowUrl() {
        ClickToActionModel payNowCta = getPayNowCta2();
        // A missing or blank action URL returns false, which makes onPayNowClick skip tracking.
        if (payNowCta == null || StringUtils4.isBlank(payNowCta.getActionUrl())) return false;

        navigator.openUrl(payNowCta.getActionUrl());
        return true;
    }

    public final boolean submitPaymentGateway() {
        Booking booking = getBooking();
        BookingInlineData bookingData = getBookingData();

        PaymentResponseModel response;
        PaymentTimeOutDetails timeOutDetails;
        // Inline data is preferred over the booking object; with neither, there is no gateway to
        // open.
        if (bookingData != null) {
            response = bookingData.getGatewayParams();
            timeOutDetails = bookingData.getPaymentTimeoutDetails();
        } else if (booking != null) {
            response = booking.gatewayParams;
            timeOutDetails = booking.getPaymentTimeoutDetails();
        } else {
            return false;
        }

        boolean openGateway = false;
        // Check if payment window is active
        if (BookingUtils.isPaymentWindowActive(timeOutDetails, response) &&
                response != null && !StringUtils4.isBlank(response.method)) {

            // Only GET gateways are opened as a URL
            switch (response.method.toLowerCase()) {
                // The method is lower-cased first, so "GET" and "get" both match. A blank gateway
                // URL leaves the result false.
                case "get":
                    if (!StringUtils4.isBlank(response.gatewayUrl)) {
                        openUrl(response.gatewayUrl);
                        openGateway = true;
                    }
                    break;
                // POST and any other method leave openGateway false, so onPayNowClick falls back
                // to the pay-now URL.
                case "post":
                    break;
            }
        }

        return openGateway;
    }

    public void showDirectionsSheet() {
        // Uses the sheet built in the constructor; confirming it runs openDirections.
        actionDialog.show();
    }

    public final void initDirectionsSheet() {
        final DirectionsPrompt.Builder builder = new DirectionsPrompt.Builder();
        builder.setActivity(navigator.getActivity());
        // A method reference, so the prompt callback always acts on the presenter's current
        // bookingConfig.
        builder.setCallback(this::openDirections);
        builder.setSource("Home Page");
        actionDialog = builder.build();
    }

    @Override
    public void setConfig(UpcomingBookingV2Config config) {
        // An equal config is ignored to avoid rebinding; the first config is always taken.
        if (bookingConfig != null && bookingConfig.equals(config)) {
            // Unchanged config, no need to update the view.
            return;
        }

        bookingConfig = config;
        // A config without data is still stored, but the view is not bound.
        if (bookingConfig.getData() == null) {
            return;
        }

        int bookingState = resolvePaymentTimeoutState(bookingConfig.getData()
                .getPaymentTimeoutDetails(), bookingConfig.getData().getGatewayParams());

        view.bindInlineConfig(bookingConfig, bookingState);
    }

    public final void openUrl(String actionUrl) {
        WebLinkDeepLinkParams request = new WebLinkDeepLinkParams(actionUrl);
        // The raw URL is wrapped as a web-link deep link before navigation, as
        // submitPaymentGateway does with the gateway URL.
        String deepLinkUrl = urlBuilder.buildUrl(request);
        navigator.openUrl(deepLinkUrl);
    }

    @Override
    public PaymentOptionItemConfig getPaymentOptionConfig() {
        // Goes through the getter, which attaches the payment view on first use.
        return getPaymentPresenter().getPendingConfig();
    }

    @Override
    public void onPaymentModeSelected(PaymentModeData paymentModeData) {
        getPaymentPresenter().onPaymentModeChanged(paymentModeData);
    }
}
