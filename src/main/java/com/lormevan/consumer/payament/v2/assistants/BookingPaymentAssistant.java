/*
 * Drives payment for a hotel booking whose booking, booking request, payments, source and payment
 * response all live in the shared BookingPaymentConfig. For a prepaid payment, startPayment builds
 * a request body and posts it through the inherited fetchWithAnalytics, and bookingListener passes
 * the result to the base class's listener. For a postpaid booking, startPostpaidBooking shows a
 * holding dialog, and continuing re-fetches the booking with this assistant as the
 * BookingListener. The amount to charge is chosen in a fixed order: a positive setAmount override
 * first, then the page values' amount, then the booking's prepay amount. setParamsProvider,
 * setPageValues and setCtaRequest only take effect on later calls to startPayment, getPrepayAmount
 * or initiatePrepay.
 */
package com.lormevan.consumer.payament.v2.assistants;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest;
import com.lormevan.consumer.api.model.FromPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.Payments;
import com.lormevan.consumer.api.model.SourcePaymentGateway;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.hotel_v2.model.BookingPaymentData;
import com.lormevan.consumer.hotel_v2.model.BookingRequirements;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.v2.models.BookingAvailablePaymentModesDataV2;
import com.lormevan.consumer.payament.v2.models.PaymentPageValues;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;

import java.util.Map;

import unnamed.ApiQueryBuilder;
import unnamed.AppUtils;
import unnamed.UserModeUtils;
import unnamed.BackgroundExecutor;
import unnamed.BookingConfirmPresenter;
import unnamed.BookingHoldingListener;
import unnamed.BookingUtils;
import unnamed.DebugLogger2;
import unnamed.ErrorLogger;
import unnamed.AppInitFilteredDataSource;
import unnamed.PaymentAnalyticsTracker;
import unnamed.PaymentEventListener;
import unnamed.PaymentUtils;
import unnamed.ResponseListener;
import unnamed.StringUtils4;

/**
 * Also serves as the interactor's BookingListener, so onBookingFetched receives the booking that
 * startPostpaidBooking re-fetches.
 */
public class BookingPaymentAssistant extends OrderPaymentAssistantV2 implements OrderPaymentInteractor.BookingListener {

    /**
     * Most getters below call config.getBooking() without a null check, so the config must hold a
     * booking before they run; only getOutstandingAmount tolerates a missing one.
     */
    public final BookingPaymentConfig config;
    public final PaymentAnalyticsTracker callbacks;
    public PaymentParamsProvider paymentParamsProvider;
    public String sourceName;
    public PaymentPageValues pageValues;
    /**
     * Set by each startPayment call and handed to onBookingSuccess; it stays 1 if a response
     * arrives before any startPayment call.
     */
    public int guestCount = 1;
    /**
     * An amount override: zero or negative means no override, which is why resetAmount sets it to
     * 0.
     */
    public double amount;
    /**
     * When non-null, initiatePrepay fetches the page with this request and skips building mode
     * data from the booking.
     */
    public CTARequest ctaRequest;

    public BookingPaymentAssistant(BookingPaymentConfig config, OrderPaymentInteractor interactor,
                                   BookingConfirmPresenter navigator) {
        super(interactor, navigator);
        this.config = config;
        callbacks = new PaymentAnalyticsTracker(config);
        // The prepaid amount is set only when both the payable amount and the prepaid discount are
        // present, e.g. 1200 payable minus 200 discount gives 1000.
        if (config.getBookingRequest() != null && config.getBookingRequest().bookingPaymentData != null) {
            BookingPaymentData paymentData = config.getBookingRequest().bookingPaymentData;
            if (paymentData.getPayableAmount() != null && paymentData.getPrepaidDiscount() != null) {
                config.getBooking().updatePrepaidAmount((paymentData.getPayableAmount() - paymentData.getPrepaidDiscount()));
            }
        }
    }

    /**
     * Receives the booking posted by startPayment; if no listener is set, the result is dropped.
     */
    public final ResponseListener<Booking> bookingListener = new ResponseListener<Booking>() {

        @Override
        public void onResponse(Booking booking) {
            if (listener != null) {
                listener.onBookingSuccess(booking, BookingPaymentAssistant.this.guestCount);
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if (listener != null) {
                // Converts the Volley error into the ServerErrorModel that the listener expects.
                listener.onError(ErrorLogger.parseError(volleyError));
            }
        }
    };

    @Override
    public void updateOrder(Order order) {
        // Any Order that is not a Booking fails this cast with a ClassCastException.
        config.setBooking((Booking) order);
    }

    @Override
    public void setCtaRequest(CTARequest ctaRequest) {
        this.ctaRequest = ctaRequest;
    }

    private void runBookingEvents(BookingHoldingListener bookingHoldingListener) {
        navigator.showDialog(bookingHoldingListener);
    }

    /**
     * Runs on a background thread from onBookingFetched and reads only fields of the fetched
     * booking.
     */
    private void trackBookingSuccess(Booking booking) {
        callbacks.trackBookingResult("Booking Success", "Continue To Book",
                booking.id);
        callbacks.postPurchaseWithMealFlags(booking, hasOptedMeal(booking), hasMealCombo(booking));
        callbacks.postEcommercePurchase(booking);
        callbacks.trackAppPurchase(booking.id, booking.payableAmount, booking.getContestId(),
                booking.getFormattedCheckInTime(), booking.getHotelCountryId());
        callbacks.measurePurchase(booking.payableAmount, booking.invoiceNumber);
    }

    /**
     * True only when every link of the chain, from available services to combo plan to combo meal
     * info, is non-null; the result is never null.
     */
    public final Boolean hasMealCombo(Booking booking) {
        return (booking.getAvailableServices() != null &&
                booking.getAvailableServices().getMealComboPlanServiceModel() != null
                && booking.getAvailableServices().getMealComboPlanServiceModel().getComboMealInfo() != null);
    }

    public final Boolean hasOptedMeal(Booking booking) {
        return booking.getOptedServices() != null && booking.getOptedServices().getOptedMealInfo()
                != null;
    }

    private void finishBooking(Booking booking) {
        showBookingSuccess(booking);
    }

    /**
     * Analytics run in the background and the success screen runs on the main thread, with no
     * ordering between them; startVersionFetch runs on the calling thread.
     */
    @Override
    public void onBookingFetched(final Booking booking) {
        BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                trackBookingSuccess(booking);
            }
        });
        AppInitFilteredDataSource.INSTANCE.startVersionFetch();

        BackgroundExecutor.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                finishBooking(booking);
            }
        });
    }

    @Override
    public String getCheckoutUrl() {
        // Always null for bookings.
        return null;
    }

    @Override
    public PaymentEventListener getCallbacks() {
        return callbacks;
    }

    @Override
    public void setParamsProvider(String sourceName, PaymentParamsProvider paymentParamsProvider) {
        this.sourceName = sourceName;
        this.paymentParamsProvider = paymentParamsProvider;
    }

    /**
     * Resolves the amount and the payment source, then builds a body either through the params
     * provider or from the config's booking request, and posts it to a URL chosen by sourceName.
     */
    @Override
    public void startPayment(int guestCount, boolean isPayNow, boolean useOyoWallet,
                             String paymentGateway, UserPaymentMethod selectedCard, PaymentsMetadata normalModeTrackData,
                             String cvv, PayLaterPaymentInfo paylaterInfo, PaymentParamsConfig paymentParamsConfig) {
        this.guestCount = guestCount;
        String data = null;
        // A pay-later amount wins over getPrepayAmount: with a pay-later amount of 500 and an
        // override of 800, 500 is charged. A missing pay-later info or amount falls back to
        // getPrepayAmount.
        double payAmount = paylaterInfo == null ? getPrepayAmount() :
                paylaterInfo.getAmount() == null ? getPrepayAmount() : paylaterInfo.getAmount();
        PaymentUtils paymentUtils = new PaymentUtils();
        // A missing card is passed as id -1.
        FromPaymentMethod fromPaymentMethod = paymentUtils.createFromPaymentMethod(payAmount,
                (selectedCard != null) ? selectedCard.id : -1,
                paymentParamsConfig);
        SourcePaymentGateway gateway = null;
        // A gateway is built only when createFromPaymentMethod returned null, so the two are never
        // both non-null.
        if (fromPaymentMethod == null) {
            gateway = paymentUtils.createGateway(paymentGateway, payAmount, normalModeTrackData,
                    paymentParamsConfig);
        }
        // Without a provider, or when the provider returns an empty string, the fallback below
        // builds the body.
        if (paymentParamsProvider != null) {
            Map<String, Object> params = ApiQueryBuilder.paymentModeParams(this.guestCount, isPayNow);
            data = paymentParamsProvider.buildPaymentParams(fromPaymentMethod, gateway, params);
        }

        if (StringUtils4.isEmpty(data)) {
            CreateOrUpdateBookingRequest createBookingRequest = config.getBookingRequest();
            Payments payments = config.getPayments();
            // Without a booking request there is nothing to send, so an error is reported and no
            // request is made.
            if (createBookingRequest == null) {
                listener.onError(ErrorLogger.defaultError());
                DebugLogger2.reportInfo(getClass().getSimpleName(), "createBookingRequest is null");
                return;
            }
            // With no Payments in the config, every wallet deduction is 0 and payAmount fills the
            // fourth slot. Otherwise the stored deductions are used as they are.
            double money2 = payments == null ? 0.0d : payments.ownerMoneyDeduction;
            createBookingRequest.payments = paymentUtils.createPaymentsFromSources(money2,
                    (payments == null ? 0.0d : payments.deductFromConsumerWallet),
                    (payments == null ? 0.0d : payments.deductFromCorporateWallet),
                    (payments == null ? payAmount : payments.deductFromOyoCash),
                    fromPaymentMethod, gateway);
            // The card pay option type is set only after payments has been assigned, because it is
            // written onto that object.
            if (paylaterInfo != null && paylaterInfo.getCardPayOption() != null) {
                createBookingRequest.payments.cardPayOptionType =
                        paylaterInfo.getCardPayOption().getType();
            }
            data = createBookingRequest.toJson();
        }

        // An empty sourceName selects the bookings query built from user mode, guest count and
        // pay-now. A non-empty one selects the source channel query.
        String apiUrl = StringUtils4.isEmpty(sourceName)
                ? ApiQueryBuilder.bookingsQuery(UserModeUtils.getUserMode(), guestCount, isPayNow)
                : ApiQueryBuilder.sourceChannelQuery(sourceName);

        fetchWithAnalytics(Booking.class, apiUrl, data, bookingListener);
    }


    @Override
    public String getCurrencySymbol() {
        // The page values' currency symbol is used if it is non-empty; otherwise the booking's
        // symbol is used.
        return pageValues != null && !StringUtils4.isEmpty(pageValues.getCurrencySymbol()) ? pageValues.getCurrencySymbol()
                : config.getBooking().currencySymbol;
    }

    @Override
    public PaymentResponseModel getGatewayParams() {
        return config.getBooking().gatewayParams;
    }

    @Override
    public Order getOrder() {
        return config.getBooking();
    }

    @Override
    public String getOrderId() {
        return config.getBooking().getOrderId();
    }

    @Override
    public String getPaymentMode() {
        return config.getSource();
    }

    @Override
    public Boolean isEligible() {
        return BookingUtils.hasActivePaymentWindow(config.getBooking());
    }

    @Override
    public IOrderPaymentConfig getConfig() {
        return config;
    }

    @Override
    public void initiatePrepay() {

        // A CTA request takes precedence and returns early, so the booking-derived data below is
        // not built.
        if (ctaRequest != null) {
            interactor.fetchPaymentPage(ctaRequest, this);
            return;
        }

        int roomCategoryId;
        Booking booking = config.getBooking();
        // The nested room category's id is preferred, and the flat roomCategoryId is used only
        // when that object is null.
        roomCategoryId = booking.roomCategory == null ? booking.roomCategoryId : booking.roomCategory.id;
        PayNowBookingRequirements prepayBookingDetails = null;
        BookingRequirements payNowBookingRequirements = null;
        // The request-level requirements stay null when the config has no booking request.
        if (config.getBookingRequest() != null) {
            prepayBookingDetails = config.getBookingRequest().prepayBookingDetails;
            payNowBookingRequirements = config.getBookingRequest().payNowBookingRequirements;
        }

        // A missing hotel gives hotel id 0 and country "".
        BookingAvailablePaymentModesDataV2 rateData =
                new BookingAvailablePaymentModesDataV2(booking.id, booking.hotel == null ? 0 : booking.hotel.id, booking.couponCode,
                        booking.checkin, booking.checkout, roomCategoryId,
                        config.paylaterInfo, booking.getSlotInfo(), prepayBookingDetails, payNowBookingRequirements,
                        booking.hotel == null ? "" : booking.hotel.getCountryId(),
                        booking.getPrePayAmount(), booking.currencySymbol, "Android App",
                        config.isPaymentInitiated());

        interactor.fetchPaymentPageForModes(rateData, this);
    }

    @Override
    public void fetchVerification(String params, boolean isPrepaid, final VerificationListener listener) {
        // Builds the verify URL from the config booking's order id. fetchVerificationWithOrder
        // does the same for a given booking id.
        String url = ApiQueryBuilder.bookingUrlWithOptionsQuery(getOrderId(), false, true);
        interactor.verifyOrder(Booking.class, url, params, isPrepaid, listener);
    }


    @Override
    public PaymentResponseModel getOrderParams() {
        return config.getBooking().orderParams;
    }


    @Override
    public void onOrderReady(Order order) {
        if (listener != null) {
            listener.onOrderUpdated(order);
        }
    }

    @Override
    public PaymentEventListener getPostpaidCallbacks() {
        // Fills the analytics dimensions, then returns the same tracker that getCallbacks returns.
        callbacks.populateGaDimensions();
        return callbacks;
    }

    /**
     * Tracks the click, then shows a holding dialog on the main thread. Continue re-fetches the
     * booking into onBookingFetched, and cancel tracks the interruption in the background.
     */
    public void startPostpaidBooking() {
        callbacks.trackBookNowClick("Booking Initiated", "postpaid");

        final BookingHoldingListener bookingHoldingListener = new BookingHoldingListener() {
            private void trackCancellation() {
                callbacks.postBookNowCancel();
                callbacks.trackBookingInterrupted();
            }

            @Override
            public void onContinue() {
                interactor.fetchBooking(getOrderId(), BookingPaymentAssistant.this);
            }

            @Override
            public void onCancel() {
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        trackCancellation();
                    }
                });
            }
        };
        BackgroundExecutor.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                runBookingEvents(bookingHoldingListener);
            }
        });
    }

    @Override
    public void fetchVerificationWithOrder(String postParams, boolean isPrepaid, final VerificationListener listener,
                                           String bookingId) {
        String url = ApiQueryBuilder.bookingUrlWithOptionsQuery(bookingId, false, true);
        interactor.verifyOrder(Booking.class, url, postParams, isPrepaid, listener);
    }

    @Override
    public PaymentResponseModel getFallbackGatewayParams() {
        // Returns whatever setOrderParams last stored in the config.
        return config.getPaymentResponse();
    }

    @Override
    public String getBookingDate() {
        return config.getBooking().checkin;
    }

    @Override
    public double getDiscountAmount() {
        BookingPaymentData paymentData = config.getBookingRequest() != null ? config.getBookingRequest().bookingPaymentData : null;
        // Gives 0 when there is no booking request, no payment data or no prepaid discount.
        return paymentData != null && paymentData.getPrepaidDiscount() != null ? paymentData.getPrepaidDiscount() : 0;
    }

    @Override
    public void setPaymentMethod(String source) {
        config.setSource(source);
    }

    public final void showBookingSuccess(Booking booking) {
        // Dismisses the holding dialog before handing the booking on with an empty second
        // argument.
        navigator.dismissDialog();
        navigator.scheduleBooking(booking, "");
    }

    @Override
    public void setPayNow(boolean isPayNow) {
        config.setPaymentInitiated(isPayNow);
    }

    @Override
    public String getDisplayAmount() {
        // Returns the booking's display text only when getPrepayAmount would fall through to the
        // booking. With amount 0 and no page amount the text is returned; with an override of 300
        // the result is null.
        return !(amount > 0) && (pageValues == null || pageValues.getAmount() == null) ? config.getBooking()
                .displayPayableAmount : null;
    }

    @Override
    public double getPrepayAmount() {

        // Example: an override of 300 gives 300; an override of 0 with a page amount of 450 gives
        // 450; otherwise the booking's prepay amount is used.
        return (amount > 0) ? amount : (pageValues != null && pageValues.getAmount() != null) ? pageValues
                .getAmount() : config.getBooking().getPrePayAmount();
    }

    @Override
    public void setPageValues(PaymentPageValues pageValues) {
        // A null argument is ignored, so earlier page values are kept and cannot be cleared here.
        if (pageValues == null) {
            return;
        }
        this.pageValues = pageValues;
    }

    @Override
    public String getCountryId() {
        // Uses the page values' country id as a string, otherwise the hotel's country, or "" when
        // the booking has no hotel.
        return (pageValues != null && pageValues.getCountryId() != null) ? pageValues.getCountryId().toString()
                : config.getBooking().hotel == null ? "" : config.getBooking().hotel.getCountryId();
    }

    public void setOrderParams(PaymentResponseModel params) {
        config.setPaymentResponse(params);
    }


    @Override
    public double getOutstandingAmount() {
        Booking booking = config.getBooking();
        if (booking != null) {
            // What is left to pay, e.g. 1500 payable minus 1000 prepaid gives 500.
            return booking.payableAmount - booking.payableAmountPrepaid;
        }
        return 0.0;
    }

    @Override
    public void resetAmount() {
        amount = 0.0;
    }

    @Override
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public double getPayableAmount2() {
        // The booking's full payable amount, unaffected by the override or page values, unlike
        // getPrepayAmount.
        return config.getBooking().getPayableAmount();
    }
}
