package com.lormevan.consumer.payament.v2.assistants;

import com.lormevan.consumer.api.model.FromPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.SourcePaymentGateway;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageValues;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;

import java.util.Map;

import unnamed.PaymentEventListener;
import unnamed.PaymentPageTracker;
import unnamed.PaymentTracker;

/**
 * Drives one order's payment: collects listener, params provider and amounts, then starts or
 * verifies the payment.
 */
public interface PaymentAssistant {
    void updateOrder(Order order);

    void setListener(IOrderPaymentListenerV2 iOrderPaymentListenerV2);

    void setCtaRequest(CTARequest ctaRequest);

    Order getOrder();

    String getOrderId();

    Boolean isEligible();

    PaymentEventListener getCallbacks();

    PaymentEventListener getPostpaidCallbacks();

    /**
     * The method name given here decides which endpoint startPayment posts to; an empty one means
     * the default bookings endpoint.
     */
    void setParamsProvider(String paymentMethod, PaymentParamsProvider paymentParamsProvider);

    /**
     * Stores the guest count for the success callback, builds the request body and posts it; the
     * result reaches the listener.
     */
    void startPayment(int guestCount, boolean payNow, boolean useOyoWallets, String paymentGateway,
                      UserPaymentMethod selectedCard, PaymentsMetadata normalModeTrackData, String cvv,
                      PayLaterPaymentInfo payLaterPaymentInfo, PaymentParamsConfig paymentParamsConfig);

    void fetchVerification(final String requestJson, final boolean payNow,
                           final OrderPaymentAssistantV2.VerificationListener verificationListener);

    void fetchVerificationWithOrder(String params, boolean isPayNow, OrderPaymentAssistantV2.VerificationListener listener, String orderId);

    IOrderPaymentConfig getConfig();

    void initiatePrepay();

    String getCheckoutUrl();

    PaymentResponseModel getGatewayParams();

    PaymentResponseModel getOrderParams();

    void setPaymentMethod(String source);

    void setPayNow(boolean isPayNow);

    String getPaymentMode();

    String getCurrencySymbol();

    void onOrderReady(Order order);

    double getPayableAmount2();

    /**
     * Amount to charge now, which an amount set through setAmount overrides while it is above
     * zero.
     */
    double getPrepayAmount();

    double getOutstandingAmount();

    String getDisplayAmount();

    void resetAmount();

    /**
     * Only values above zero take effect; zero or less leaves the page or booking amount in use.
     */
    void setAmount(double amount);

    String getCountryId();

    void setPageValues(PaymentPageValues paymentPageValues);

    /** The note the payer gave with the payment (the booking list hands it in with the amount). */
    void setPaymentNote(String paymentNote);

    // Names the callers use for the methods above.
    default double getPayableAmount() { return getPrepayAmount(); }
    default void setOrder(Order order) { updateOrder(order); }
    default void completeOrder(Order order) { onOrderReady(order); }
    default void setTopUpAmount(double amount) { setAmount(amount); }
    default String getPayableAmountText() { return getDisplayAmount(); }
    default double getGrossAmount() { return getPayableAmount2(); }
    /**
     * Takes up the order just set (bind, or a booking handed in before its payment is submitted):
     * an amount override left from an earlier order goes, so the new order's amount applies. The
     * payment page itself is fetched when the page starts (initiatePrepay), once a view is attached.
     */
    default void loadOrder() { resetAmount(); }
    default void exitPayment() { resetAmount(); }

    /** Params of an earlier payment response, tried when the order carries no gateway params. */
    default PaymentResponseModel getFallbackGatewayParams() { return null; }

    /** Check-in date of a booking; orders without a stay give null. */
    default String getBookingDate() { return null; }

    /** Discount for paying now, which the exit dialog tells the user they would lose. */
    default double getDiscountAmount() { return 0; }

    /**
     * The screen the payment page runs on. No assistant keeps it: the payment mode (setPaymentMethod,
     * getPaymentMode) is the order's prepaid payment type, which the requests send.
     */
    default void setPageSource(String pageSource) { }

    /**
     * What the payment page's wallets are asked for, the order's country (the presenter sends one value as both its
     * check and the request's country_id); an order not made yet has one too.
     */
    default String getPaymentReference() { return getCountryId(); }

    /** What the payment page of this order reports to analytics. */
    default PaymentTracker getTracker() { return new PaymentPageTracker(this); }

    /**
     * Supplies the request body for startPayment; returning null or an empty string makes the
     * assistant build the body from the stored booking request.
     */
    interface PaymentParamsProvider {
        String buildPaymentParams(FromPaymentMethod fromPaymentMethod, SourcePaymentGateway sourcePaymentGateway, Map<String, Object> params);
    }

    /**
     * The params provider a request submitted through the payment page travels with; the page
     * hands both on to setParamsProvider.
     */
    interface RequestListener extends PaymentParamsProvider {
    }
}
