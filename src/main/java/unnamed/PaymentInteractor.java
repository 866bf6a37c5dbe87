/*
 * Builds and starts network requests for payment methods, payments, saved cards and payment
 * callbacks, and turns each outcome into calls on a listener the caller passes in. Every method
 * assembles a RequestInfo through RequestBuilder, setting the HTTP method, URL, body or form
 * fields and a ResponseListener, then hands it to startRequest. Most callbacks drop the result
 * when isDead() is true. A null response body counts as failure and is reported with a
 * NullResponseError. Most failure paths pass onError an int code that differs between methods, so
 * one listener can tell operations apart.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.CardInfo;
import com.lormevan.consumer.api.model.CardUpdateResponse;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.DortaRixOrderResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;

import java.util.HashMap;

/**
 * Class to interact and get the response from the network for all payment related operations
 */
public class PaymentInteractor extends Interactor {

    /**
     * Fetches one payment method by id from the balance-by-id URL. A null response and a network
     * error both end in onPaymentCancelListener, so the listener cannot tell them apart; only the
     * error path is logged.
     */
    public void fetchPaymentMethod(long paymentMethodId, final UserPaymentUtility.PaymentListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder<>();
        RequestInfo dataRequest = requestBuilder.
                get(UserPaymentMethod.class).
                url(ApiQueryBuilder.paymentMethodBalanceByIdQuery(paymentMethodId)).
                callback(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod requestType) {

                        // Returns before any listener call or cache write when isDead() is true;
                        // most callbacks in this class open with the same guard.
                        if (isDead())
                            return;

                        if (requestType == null) {
                            listener.onPaymentCancelListener();
                            return;
                        }
                        // Only an unverified method is marked connected and cached; a verified one
                        // skips the cache. The cache write happens before onPaymentFetched, so a
                        // listener reading the cache sees this method.
                        if (!requestType.isVerified) {
                            requestType.isConnected = true;
                            CacheManager.getInstance().cachePaymentMethod(requestType);
                        }

                        listener.onPaymentFetched(new IUserPaymentMethod(requestType));

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onPaymentCancelListener();
                    }

                }).
                tag(getRequestTag()).
                build();
        startRequest(dataRequest);
    }

    /**
     * POSTs the new method's JSON to the user payment methods URL. isDefault is not part of the
     * request; it is only passed back to onPaymentMethodSaved.
     */
    public void savePaymentMethod(UserPaymentMethod paymentMethod, final boolean isDefault, final PaymentActionListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder<>();
        RequestInfo dataRequest = requestBuilder.
                post(UserPaymentMethod.class).
                url(ApiQueryBuilder.userPaymentMethodsQuery()).
                callback(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod requestType) {
                        if (isDead())
                            return;

                        if (requestType == null) {
                            // Logs with a null error so the empty body is still recorded, then
                            // reports code 3.
                            ErrorLogger.logError(null);
                            listener.onError(3, new NullResponseError());
                        } else {
                            // The listener runs before the cache write, so code in
                            // onPaymentMethodSaved that reads the cache may not find this method
                            // yet.
                            listener.onPaymentMethodSaved(requestType, isDefault);
                            CacheManager.getInstance().cachePaymentMethod(requestType);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onError(3, error);
                    }

                }).
                body(paymentMethod.toJson()).
                tag(getRequestTag()).
                build();

        startRequest(dataRequest);
    }

    /**
     * PUTs the update JSON to the by-id URL built from paymentMethod.id; no other field of
     * paymentMethod is used. Success goes to onPaymentMethodFetched and then refreshes the cache;
     * failure reports code 1.
     */
    public void updatePaymentMethod(UserPaymentMethod paymentMethod, UpdateUserPaymentMethod updateUserPaymentMethod,
                                    final PaymentActionListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder<>();
        RequestInfo dataRequest = requestBuilder.
                put(UserPaymentMethod.class).
                url(ApiQueryBuilder.userPaymentMethodByIdQuery(paymentMethod.id)).
                callback(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod requestType) {
                        if (isDead())
                            return;

                        if (requestType == null) {
                            listener.onError(1, new NullResponseError());
                        } else {
                            listener.onPaymentMethodFetched(requestType);
                            CacheManager.getInstance().cachePaymentMethod(requestType);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onError(1, error);
                    }

                }).
                body(updateUserPaymentMethod.toJson()).
                tag(getRequestTag()).
                build();

        startRequest(dataRequest);
    }

    /**
     * Sends the same PUT body as updatePaymentMethod, but to the balance-by-id URL that
     * fetchPaymentMethod uses. Success goes to onPaymentMethodUpdated and nothing is cached;
     * failures report code 9.
     */
    public void modifyPaymentMethod(UserPaymentMethod paymentMethod, UpdateUserPaymentMethod updateUserPaymentMethod,
                                    final PaymentActionListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder<>();
        RequestInfo dataRequest = requestBuilder.
                put(UserPaymentMethod.class).
                url(ApiQueryBuilder.paymentMethodBalanceByIdQuery(paymentMethod.id)).
                body(updateUserPaymentMethod.toJson()).
                tag(getRequestTag()).
                callback(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod requestType) {
                        if (isDead())
                            return;

                        if (requestType == null) {
                            listener.onError(9, new NullResponseError());
                        } else {
                            listener.onPaymentMethodUpdated(requestType);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onError(9, error);
                    }

                }).
                build();

        startRequest(dataRequest);
    }


    /**
     * Builds the booking payment URL from the booking id, guest group, amount and pay-and-stay
     * flag, then sends paymentRequest as the body through sendPaymentRequest. amountToBePaid
     * travels only in the URL.
     */
    public void requestPayment(String bookingId, int amountToBePaid, boolean isPayAndStay, BaseModel paymentRequest,
                               String guestGroupType, final PaymentResponseListener paymentResponseListener) {
        String query = ApiQueryBuilder.postBookingPaymentFullQuery(bookingId, guestGroupType, amountToBePaid, isPayAndStay);
        sendPaymentRequest(paymentRequest, query, paymentResponseListener);
    }

    /**
     * Shared POST path for requestPayment and startPayment, taking a ready URL and body. Being
     * final, subclasses cannot replace it. Null responses and errors both report code 6, and
     * errors go to ErrorLogger.reportError with false instead of logError.
     */
    public final void sendPaymentRequest(BaseModel requestBody, String query,
                                         final PaymentResponseListener paymentResponseListener) {
        RequestBuilder requestBuilder = new RequestBuilder();
        RequestInfo dataRequest = requestBuilder.
                post(PaymentResponseModel.class).
                url(query).
                body(requestBody.toJson()).
                callback(new ResponseListener<PaymentResponseModel>() {
                    @Override
                    public void onResponse(PaymentResponseModel response) {
                        if (isDead())
                            return;

                        if (response == null) {
                            paymentResponseListener.onError(6, new NullResponseError());
                        } else {
                            paymentResponseListener.onPaymentResponse(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.reportError(error, false);
                        paymentResponseListener.onError(6, error);
                    }

                }).
                tag(getRequestTag()).
                build();

        startRequest(dataRequest);
    }

    /**
     * Start payment for an order
     * @param bookingId
     * @param paymentRequest
     * @param guestGroupType
     * @param paymentMode
     * @param isSaveCard
     * @param paymentResponseListener
     */
    public void startPayment(String bookingId, BaseModel paymentRequest, String guestGroupType, int paymentMode, boolean isSaveCard, final PaymentResponseListener paymentResponseListener) {
        // paymentMode and isSaveCard are encoded into the URL, not the request body.
        String url = ApiQueryBuilder.postOrderPaymentQuery(bookingId, guestGroupType, paymentMode, isSaveCard);
        sendPaymentRequest(paymentRequest, url, paymentResponseListener);
    }

    public interface PaymentResponseListener extends PaymentErrorListener {

        void onPaymentResponse(PaymentResponseModel responseModel);

    }

    /**
     * Base of every listener here; its int argument carries the failing operation's code, for
     * example 3 from savePaymentMethod or 6 from sendPaymentRequest.
     */
    public interface PaymentErrorListener {

        void onError(int listener, VolleyError error);

    }

    public void fetchOrderPaymentStatus(final IUserPaymentMethod paymentMethod, BaseModel getRequestModel,
                                        Order order,
                                        final PaymentActionListener listener) {

        // Type 1 selects the booking payment URL; any other type uses the order payment URL with
        // mode 2 and save-card false. Both use the guest group Consumer_Guest, so an order of type
        // 3 goes to postOrderPaymentQuery(id, "Consumer_Guest", 2, false).
        String url = order.getType() == 1 ?
                ApiQueryBuilder.postBookingPaymentQuery(order.getOrderId(), "Consumer_Guest") :
                ApiQueryBuilder.postOrderPaymentQuery(order.getOrderId(), "Consumer_Guest", 2, false);


        RequestBuilder requestBuilder = new RequestBuilder();
        RequestInfo dataRequest = requestBuilder.
                post(PaymentResponseModel.class).
                url(url).
                callback(new ResponseListener<PaymentResponseModel>() {
                    @Override
                    public void onResponse(PaymentResponseModel response) {
                        if (isDead())
                            return;

                        // On a null response and on errors the listener gets two calls: onError
                        // with code 2, then onOrderStatus(false, paymentMethod, null). In every
                        // case paymentMethod is passed back unchanged.
                        if (response == null) {
                            listener.onError(2, new NullResponseError());
                            listener.onOrderStatus(false, paymentMethod, null);
                        } else {
                            listener.onOrderStatus(true, paymentMethod, response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onError(2, error);
                        listener.onOrderStatus(false, paymentMethod, null);
                    }

                }).
                body(getRequestModel.toJson()).
                tag(this.getRequestTag()).
                build();
        startRequest(dataRequest);
    }

    /**
     * Save the card info to consumer
     * @param userPaymentMethodId
     * @param cardInfo
     * @param listener
     */
    public void saveCard(final long userPaymentMethodId,  CardInfo cardInfo, final PaymentActionListener listener) {
        // PUTs the card info to the payment method's by-id URL. On success it hands onCardAdded
        // the raw JSON text and the same id; failures report code 4.
        final String query = ApiQueryBuilder.userPaymentMethodByIdQuery(userPaymentMethodId);

        RequestBuilder requestBuilder = new RequestBuilder<>();

        RequestInfo dataRequest = requestBuilder.
                put(JsonObject.class).
                url(query).
                callback(new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        if (isDead())
                            return;

                        if (response == null) {
                            listener.onError(4, new NullResponseError());
                        } else {
                            listener.onCardAdded(response.toString(), userPaymentMethodId);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        ErrorLogger.logError(error);
                        listener.onError(4, error);

                    }

                }).
                body(cardInfo.toJson()).
                tag(getRequestTag()).
                build();
        startRequest(dataRequest);
    }

    /**
     * The card details string is sent as the body as given, with merchant headers and no request
     * tag. The URL is derived from url by cardUpdateRequestQuery. Errors report code 8 and are not
     * logged. paymentResponse goes to onCardUpdated untouched.
     */
    public void updateCardDetails(String url, String cardDetails, final CardUpdateListener listener, final PaymentResponseModel paymentResponse) {
        String query = ApiQueryBuilder.cardUpdateRequestQuery(url);

        final ResponseListener<CardUpdateResponse> responseListener = new ResponseListener<CardUpdateResponse>() {
            @Override
            public void onResponse(CardUpdateResponse response) {
                if (isDead()) {
                    return;
                }
                if (response == null) {
                    listener.onError(8, new NullResponseError());
                } else {
                    listener.onCardUpdated(response, paymentResponse);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDead()) {
                    return;
                }
                listener.onError(8, error);

            }

        };

        RequestBuilder requestBuilder = new RequestBuilder<>();

        RequestInfo dataRequest = requestBuilder.
                post(CardUpdateResponse.class).
                url(query).
                body(cardDetails).
                headers(ApiHeaders.getMerchantHeaders()).
                callback(responseListener).
                build();

        startRequest(dataRequest);
    }

    public void processDortaRixOrder(final PaymentResponseModel paymentResponse, HashMap<String, String> postParams, final DortaRixListener dortaRixListener) {
        // Every call of this method uses this fixed tag, and cancelRequestWithTag runs with it
        // before the new request is queued. A request from an earlier call that still carries the
        // tag is therefore cancelled first.
        String tag = "rt_dortarix_txn";
        cancelRequestWithTag(tag);
        final ResponseListener<DortaRixOrderResponse> responseListener = new ResponseListener<DortaRixOrderResponse>() {
            @Override
            public void onResponse(DortaRixOrderResponse response) {
                if (isDead()) {
                    return;
                }
                if (response == null) {
                    dortaRixListener.onError(7, new NullResponseError());
                } else {
                    dortaRixListener.onDortaRixResponse(response, paymentResponse);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDead()) {
                    return;
                }
                dortaRixListener.onError(7, error);
            }

        };

        // Posts postParams as form fields with form headers to paymentResponse.merchantUrl, not to
        // a URL from ApiQueryBuilder. The response and the original paymentResponse go to
        // onDortaRixResponse; a null response or an error reports code 7.
        RequestInfo dataRequest = new RequestBuilder<>().
                post(DortaRixOrderResponse.class).
                url(paymentResponse.merchantUrl).
                params(postParams).
                headers(ApiHeaders.getFormHeaders()).
                callback(responseListener).
                tag(tag).
                build();

        startRequest(dataRequest);
    }

    /**
     * Posts the callback request with empty handlers, so neither success nor failure reaches the
     * caller or the error log. handlePaymentCallback sends the same request and reports the
     * outcome.
     */
    public void sendPaymentCallback(PaymentCallbackRequest paymentCallbackRequest) {
        RequestBuilder requestBuilder = new RequestBuilder();
        RequestInfo dataRequest = requestBuilder.
                url(ApiQueryBuilder.paymentCallbackQuery()).
                post(JsonObject.class).
                body(paymentCallbackRequest.toJson()).
                callback(new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                }).
                tag(getRequestTag()).
                build();

        startRequest(dataRequest);
    }

    /**
     * redirectUrl is not sent; it is only passed to onCallbackResult. That call gets true on a
     * non-null response, and false after onError with code 10 on a null response or an error.
     */
    public void handlePaymentCallback(final String redirectUrl,
                                      PaymentCallbackRequest paymentCallbackRequest,
                                      final PaymentActionListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder();
        RequestInfo dataRequest = requestBuilder.
                url(ApiQueryBuilder.paymentCallbackQuery()).
                post(JsonObject.class).
                body(paymentCallbackRequest.toJson()).
                callback(new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        if (isDead()) {
                            return;
                        }
                        if (response == null) {
                            listener.onError(10, new NullResponseError());
                            listener.onCallbackResult(false, redirectUrl);
                        } else {
                            listener.onCallbackResult(true, redirectUrl);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead()) {
                            return;
                        }
                        ErrorLogger.logError(error);
                        listener.onError(10, error);
                        listener.onCallbackResult(false, redirectUrl);
                    }

                }).
                tag(getRequestTag()).
                build();

        startRequest(dataRequest);
    }

    public interface CardUpdateListener extends PaymentErrorListener {
        void onCardUpdated(CardUpdateResponse response, PaymentResponseModel paymentResponseModel);
    }

    /**
     * One interface covers several operations, so an implementer must supply all six methods plus
     * onError even when it starts only one operation. Each operation above calls only its own
     * subset.
     */
    public interface PaymentActionListener extends PaymentErrorListener {
        void onPaymentMethodFetched(UserPaymentMethod paymentMethod);

        void onCardAdded(String response, long paymentId);

        void onPaymentMethodSaved(UserPaymentMethod paymentMethod, boolean isPaymentMethodDefault);

        void onOrderStatus(boolean success, IUserPaymentMethod paymentMethod, PaymentResponseModel paymentResponseModel);

        void onCallbackResult(boolean success, String redirectUrl);

        void onPaymentMethodUpdated(UserPaymentMethod paymentMethod);
    }

    public interface DortaRixListener extends PaymentErrorListener {
        void onDortaRixResponse(DortaRixOrderResponse response, PaymentResponseModel paymentResponse);
    }
}
