/*
 * Sends the payment page's network calls for an order and reports the results through small
 * listener interfaces. Each method builds a request with RequestBuilder2 and attaches a
 * ResponseListener that turns a null body or a VolleyError into an error callback on the caller's
 * listener. The method then hands the request to startRequest from Interactor. Each kind of call
 * reports errors with its own fixed request type: 1004 for bookings, 103 for discounts and 1 for
 * the payment page, so one listener can tell the sources apart.
 */
package com.lormevan.consumer.payament.order;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.ValidateDiscountRequest;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.OrderAvailablePaymentModesData;
import com.lormevan.consumer.payament.model.OrderVerificationResponse;
import com.lormevan.consumer.payament.v2.assistants.OrderPaymentAssistantV2;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

import unnamed.ApiQueryBuilder;
import unnamed.AppUtils2;
import unnamed.ErrorLogger;
import com.google.gson.JsonObject;
import unnamed.PaymentInteractor2;
import unnamed.PaymentMetricsTracker;
import unnamed.RequestBuilder2;
import unnamed.RequestInfo;
import unnamed.RequestQueue;
import unnamed.ResponseListener;

public class OrderPaymentInteractor extends Interactor {
    public <T extends Order> void verifyOrder(final Class<T> cls,
                                              final String url,
                                              final String orderId,
                                              final boolean wizard,
                                              final OrderPaymentAssistantV2.VerificationListener verificationListener) {


        // Uses the same tag the new request gets below, so a repeated verifyOrder call targets the
        // previous verification before starting another.
        RequestQueue.getInstance().cancelByTag("rt_vop");

        // The response is parsed as cls, the Order subtype the caller passes in, and orderId and
        // wizard are echoed back in every OrderVerificationResponse.
        startRequest(new RequestBuilder2<>().responseType(cls)
                .url(url)
                .listener(new ResponseListener<T>() {

                    @Override
                    public void onResponse(T object) {
                        // A successful call with no body is still reported as a verification
                        // failure, and it is tracked as a null response rather than by status
                        // code.
                        if (object != null) {
                            verificationListener.onVerified(new OrderVerificationResponse(object, orderId, wizard));
                        } else {
                            // Dummy error
                            verificationListener.onVerificationFailed(new OrderVerificationResponse(new NullResponseError(), orderId, wizard));
                            new PaymentMetricsTracker().trackOrderNullResponse(cls, orderId);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        verificationListener.onVerificationFailed(new OrderVerificationResponse(error, orderId, wizard));
                        // Only failures that carry an HTTP response are tracked with their status
                        // code; errors without one, such as Volley timeouts or lost connections,
                        // still reach the listener but are not tracked.
                        if(error != null && error.networkResponse != null)
                            new PaymentMetricsTracker().trackOrderFailure(cls, error.networkResponse.statusCode, orderId);
                    }
                })
                .tag("rt_vop")
                .build());
    }

    /**
     * Do a fetch of the booking with given order ID.
     */
    public void fetchBooking(final String orderId, final BookingListener listener) {
        RequestBuilder2<Booking> rb = new RequestBuilder2<>()
                .responseClass(Booking.class)
                .url(ApiQueryBuilder.bookingUrlWithFailedPaymentsQuery(orderId))
                .listener(new ResponseListener<Booking>() {
                    @Override
                    public void onResponse(Booking booking) {
                        if (booking != null) {
                            listener.onBookingFetched(booking);
                        } else {
                            // An empty body is turned into a VolleyError with a fixed message, so
                            // it reaches onError in the same ServerErrorModel form as a network
                            // failure.
                            listener.onError(1004, ErrorLogger.toServerErrorModel(new VolleyError("Unable To Create Booking")));
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(1004, ErrorLogger.toServerErrorModel(error));
                    }
                });

        RequestInfo rq = rb.build();

        startRequest(rq);
    }

    public void validateDiscount(final String request, final ValidateDiscountRequest discountRequest,
                                 final DiscountListener listener, boolean isWizard) {
        // The same request string feeds either the wizard promo-code query or the coupon query,
        // chosen by isWizard.
        String url = isWizard ? ApiQueryBuilder.wizardPromoCodeValidateQuery(request) :
                ApiQueryBuilder.validateCouponQuery(request);
        RequestBuilder2<JsonObject> rb = new RequestBuilder2<>()
                .responseClass(JsonObject.class)
                .url(url)
                .listener(new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject json) {
                        if (json == null) {
                            // Discount errors use request type 103 and pass the raw VolleyError
                            // through onError rather than a ServerErrorModel.
                            listener.onError(103, new NullResponseError());
                        } else {
                            listener.onOrderResponse(json);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(103, error);
                    }
                })
                .body(discountRequest.toJson())
                .tag("rt_car");
        // The body comes from discountRequest.toJson(), so discountRequest must be non-null, and
        // the request carries the rt_car tag.
        startRequest(rb.build());
    }

    public <T> void fetchWithAnalytics(final Class<T> type,
                                       final String url,
                                       final String query,
                                       final ResponseListener<T> listener) {
        RequestBuilder2<T> builder = new RequestBuilder2<>()
                .responseClass(type)
                .url(url)
                .body(query)
                .listener(listener)
                .tag("rt_cor");

        RequestInfo requestInfo = builder.build();
        // Names the event after the response type, so Booking.class gives analytics_event_name set
        // to Booking_payment; the bundle is filled after build and before startRequest so the sent
        // request carries it.
        requestInfo.getBundle().putString("analytics_event_name", type.getSimpleName() + "_payment");
        startRequest(requestInfo);
    }

    public void fetchPaymentPage(CTARequest request, final PaymentPageResponseListener listener) {

        // Returns without calling the listener when there is no inner body to send, so the caller
        // gets neither a page nor an error in that case.
        if (request.getBody() == null || request.getBody().getBody() == null) {
            return;
        }

        // The URL is passed through sourceChannelQuery, and the inner body is sent in its toString
        // form.
        RequestBuilder2<PaymentPageResponse> builder = new RequestBuilder2<>()
                .responseClass(PaymentPageResponse.class)
                .url(ApiQueryBuilder.sourceChannelQuery(request.getUrl()))
                .body(request.getBody().getBody().toString())
                .listener(paymentPageCallback(listener))
                .tag("rt_apm");

        startRequest(builder.build());
    }

    public void fetchPaymentPageForModes(OrderAvailablePaymentModesData data, final PaymentPageResponseListener listener) {
        // Every query parameter comes from data: order and hotel ids, coupon code and the two mode
        // flags. data is also sent as the JSON body.
        RequestBuilder2<PaymentPageResponse> builder = new RequestBuilder2<>()
                .responseClass(PaymentPageResponse.class)
                .url(ApiQueryBuilder.availablePaymentModesQuery(data.getOrderId(), data.getHotelId(), data.getCouponCode(),
                        data.isWizardMode(), data.isLazyPaymentOptionsEnabled()))
                .body(data.toJson())
                .listener(paymentPageCallback(listener))
                .tag("rt_apm");

        startRequest(builder.build());
    }

    /**
     * Shared by both payment page requests, so they judge empty pages and errors the same way and
     * both report request type 1.
     */
    public final ResponseListener<PaymentPageResponse> paymentPageCallback(final PaymentPageResponseListener listener) {
        return new ResponseListener<PaymentPageResponse>() {

            @Override
            public void onResponse(PaymentPageResponse page) {
                // A page is usable only with non-null data holding at least one widget; a null
                // page, null data, or a null or empty widget list reports type 1 with a null
                // model, while a network error gets a converted ServerErrorModel.
                if (page == null || page.getData() == null
                        || AppUtils2.isNullOrEmptyCollection(page.getData().getWidgetList())) {
                    listener.onError(1, null);
                } else {
                    listener.onPaymentPageResponse(page);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(1, ErrorLogger.toServerErrorModel(error));
            }
        };
    }

    /**
     * Extends PaymentInteractor2.ErrorListener rather than the ErrorListener declared at the end
     * of this class.
     */
    public interface DiscountListener extends PaymentInteractor2.ErrorListener {
        void onOrderResponse(JsonObject jsonObject2);
    }

    public interface PaymentPageResponseListener extends ErrorListener {
        void onPaymentPageResponse(PaymentPageResponse response);
    }

    public interface BookingListener extends ErrorListener {
        void onBookingFetched(Booking booking);
    }

    /**
     * Receives the fixed request type of the failing call, 1 or 1004 in this class, and a model
     * that is null for an empty payment page.
     */
    public interface ErrorListener {
        void onError(int requestType, ServerErrorModel model);
    }
}
