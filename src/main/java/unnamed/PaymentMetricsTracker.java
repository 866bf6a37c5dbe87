/*
 * Builds payment health events and logs them under payment_validation. Each event has type
 * metric_health_event, a statusCode, a meta field holding the payment method or key, and sometimes
 * a reason holding the transaction id. A statusCode starts with an order type prefix: 101 or 103,
 * NA for unknown types, or 102 for validation. A suffix follows: 200 for success, the error code
 * for failure, 200-NULLRESP for a missing response, or 200 plus a failure code for the gateway
 * form.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.CreateOrderResponse;

public final class PaymentMetricsTracker {
    /**
     * Companion has no members besides its constructors; the marker constructor just delegates to
     * the plain one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Compares with equals, so a subclass of Booking or CreateOrderResponse gets NA, the same as
     * any other class.
     */
    public final <T> String getOrderTypeCode(Class<T> orderClass) {
        if (Booking.class.equals(orderClass)) {
            return "101";
        }
        return CreateOrderResponse.class.equals(orderClass) ? "103" : "NA";
    }

    public final String getTxnId(PaymentResponseModel paymentResponseModel) {
        return paymentResponseModel == null ? null : paymentResponseModel.paymentTxnId;
    }

    /**
     * Every event starts from this object; the callers add statusCode and meta, and the gateway
     * form also adds reason.
     */
    public final TrackedJsonObject createMetricEvent() {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("type", "metric_health_event");
        return trackedJsonObject;
    }

    /**
     * Precedence: an explicit failure code wins; otherwise a status equal to failure, ignoring
     * case, gives failure; otherwise, including a null model, the result is NA.
     */
    public final String getFailureCode(PaymentResponseModel paymentResponseModel) {
        String failureCode = paymentResponseModel == null ? null : paymentResponseModel.paymentFailureCode;
        if (failureCode != null) {
            return failureCode;
        }
        if (StringsKt.equals("failure", paymentResponseModel == null ? null : paymentResponseModel.status, true)) {
            return "failure";
        }
        return "NA";
    }

    public final void trackValidationFailure(int errorCode, String paymentMethod) {
        // Validation events always use prefix 102, whatever the order type; a null paymentMethod
        // throws here before anything is logged.
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        // For example, errorCode = 400 gives statusCode "102-400".
        trackedJsonObjectCreateMetricEvent.put("statusCode", "102-" + errorCode);
        trackedJsonObjectCreateMetricEvent.put("meta", paymentMethod);
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final void trackNullResponse(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        // A missing validation response is reported as the success code with NULLRESP appended.
        trackedJsonObjectCreateMetricEvent.put("statusCode", "102-200-NULLRESP");
        trackedJsonObjectCreateMetricEvent.put("meta", paymentMethod);
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final void trackSuccess(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        trackedJsonObjectCreateMetricEvent.put("statusCode", "102-200");
        trackedJsonObjectCreateMetricEvent.put("meta", paymentMethod);
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final void trackOrderSuccessWithGateway(Order order, String paymentKey) {
        // For example, type 1 with no failure code, status FAILURE and no transaction id gives
        // statusCode 101-200-failure and reason NA.
        Intrinsics.checkNotNullParameter(order, "order");
        String typeCode = getTypeCode(order.getType());
        String failureCode = getFailureCode(order.getGatewayParams());
        String txnId = getTxnId(order.getGatewayParams());
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        trackedJsonObjectCreateMetricEvent.put("statusCode", typeCode + "-200-" + failureCode);
        trackedJsonObjectCreateMetricEvent.put("meta", StringUtils4.orDefault(paymentKey, "NA"));
        trackedJsonObjectCreateMetricEvent.put("reason", StringUtils4.orDefault(txnId, "NA"));
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final void trackOrderSuccess(Order order, String paymentKey) {
        Intrinsics.checkNotNullParameter(order, "order");
        String typeCode = getTypeCode(order.getType());
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        // Unlike the gateway form, no failure code and no reason are added.
        trackedJsonObjectCreateMetricEvent.put("statusCode", typeCode + "-200");
        trackedJsonObjectCreateMetricEvent.put("meta", StringUtils4.orDefault(paymentKey, "NA"));
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final <T> void trackOrderFailure(Class<T> orderClass, int errorCode, String paymentKey) {
        Intrinsics.checkNotNullParameter(orderClass, "orderClass");
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        // For example, Booking with errorCode = 500 gives "101-500".
        trackedJsonObjectCreateMetricEvent.put("statusCode", getOrderTypeCode(orderClass) + "-" + errorCode);
        trackedJsonObjectCreateMetricEvent.put("meta", StringUtils4.orDefault(paymentKey, "NA"));
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    public final <T> void trackOrderNullResponse(Class<T> orderClass, String paymentKey) {
        Intrinsics.checkNotNullParameter(orderClass, "orderClass");
        TrackedJsonObject trackedJsonObjectCreateMetricEvent = createMetricEvent();
        // For example, CreateOrderResponse gives 103-200-NULLRESP.
        trackedJsonObjectCreateMetricEvent.put("statusCode", getOrderTypeCode(orderClass) + "-200-NULLRESP");
        trackedJsonObjectCreateMetricEvent.put("meta", StringUtils4.orDefault(paymentKey, "NA"));
        Analytics.getInstance().logEvent("payment_validation", trackedJsonObjectCreateMetricEvent);
    }

    /**
     * Uses the same prefixes as getOrderTypeCode, keyed by the order's int type: 1 gives 101, 3
     * gives 103, and any other value gives NA.
     */
    public final String getTypeCode(int type) {
        if (type == 1) {
            return "101";
        }
        return type == 3 ? "103" : "NA";
    }

    // Names the callers use for the methods above.
    public final void trackPaymentSuccess(Order order, String paymentKey) { trackOrderSuccess(order, paymentKey); }

    /**
     * Delegates to the gateway form, so this event carries the gateway failure code and
     * transaction id.
     */
    public final void trackPaymentFailure(Order order, String paymentKey) { trackOrderSuccessWithGateway(order, paymentKey); }
}
