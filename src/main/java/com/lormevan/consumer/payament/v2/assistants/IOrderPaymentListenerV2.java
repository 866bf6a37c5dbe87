/*
 * Receives the outcomes of a payment assistant: order updates, payment page results and failures,
 * booking success, membership sub-orders, applied coupons and errors. BookingPaymentAssistant and
 * its base class call onOrderUpdated, onBookingSuccess, onError and both payment page methods.
 */
package com.lormevan.consumer.payament.v2.assistants;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.OrderCoupon;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

public interface IOrderPaymentListenerV2 {
    void onOrderUpdated(Order order);

    /** The gateway params the order was created with. */
    void onOrderResponse(PaymentResponseModel gatewayResponse);

    void onPaymentPageResponse(PaymentPageResponse paymentPageResponse);

    void onPaymentPageError(int status, ServerErrorModel err);

    /**
     * guestCount is the value stored by the assistant's most recent startPayment call.
     */
    void onBookingSuccess(Order order, int guestCount);

    void onMembershipSubOrder(WizardMembershipSubOrder wizardMembershipSubOrder, String data);

    void onCouponApplied(OrderCoupon orderCoupon);

    /**
     * Called with the parsed request error, or a default error when a booking request is missing.
     */
    void onError(ServerErrorModel err);
}
