/*
 * Wraps the app's payment-related server calls: payment mode balances, wallets, card BIN and card
 * detail lookups, bank details, stored cards, two kinds of card deletion, checkout navigation
 * data, and a payment callback post. Each method builds a fresh RequestBuilder with a response
 * class, an endpoint from PaymentUrls, a listener and a tag, then hands the built request to
 * startRequest from Interactor. The anonymous listeners turn each reply into a typed callback.
 * Null replies become a NullResponseError, and transport failures are forwarded, both under the
 * method's numeric error code. The class holds no per-call state, so calls are independent and
 * need no particular order.
 */
package com.lormevan.consumer.payament.interactors;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.DeleteCardResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.AvailablePaymentModes;
import com.lormevan.consumer.payament.model.CardBinDetails;
import com.lormevan.consumer.payament.model.CardDetails;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.DebugLogger2;
import unnamed.AppLogger;
import unnamed.DeleteResult;
import unnamed.PaymentUrls;
import unnamed.RequestBuilder;
import unnamed.ResponseListener;
import unnamed.PageLoadTracker;

public class PaymentInteractor extends Interactor {

    /**
     * Each constant is passed to setTag for one kind of request. The card-bin tag is also the
     * page-load trace name started by both card lookups. The delete tag is shared by both delete
     * methods.
     */
    private static final String TAG_RT_WALLET_PAYMENT = "rt_wlp";
    private static final String TAG_DELETE_STORED_CARD = "rt_dsc";
    private static final String TAG_RT_PAYMENT_MODE_BALANCE = "rt_pmb";
    private static final String TAG_RT_CARD_BIN_DETAILS = "rt_cdt";
    private static final String TAG_RT_BANK_DETAILS = "rt_bdt";
    private static final String TAG_RT_PAYMENT_NAVIGATION_DATA = "rt_pnd";
    private static final String TAG_RT_FETCH_STORED_CARDS = "rt_fsc";
    private static final String TAG_RT_PAYMENT_COMMUNICATION = "rt_psc";

    /**
     * Every listener below extends this, so each method reports failures through one call. The
     * codes used are 102 for modes balance and wallets, 103 for both card lookups, 104 for both
     * deletes, 105 for bank details, 106 for stored cards and 109 for navigation.
     */
    public interface PaymentErrorListener {
        // errorType is a numeric code telling which request failed
        void onError(int errorType, VolleyError error);
    }

    public interface PaymentModeBalanceListener extends PaymentErrorListener {
        void onPaymentModesBalanceReceived(List<UserPaymentMethod> methods);
    }

    public interface PaymentWalletsListener extends PaymentErrorListener {
        void onWalletsReceived(PaymentWalletsLazyResponse paymentWalletsResponse);
    }

    /**
     * One listener serves both card lookups. Each success callback gets back the exact string the
     * caller passed, so a result can be matched to the input that produced it.
     */
    public interface CardListener extends PaymentErrorListener {
        void onCardBinDetailsReceived(String cardBin, CardBinDetails cardDetails);

        void onCardDetailsReceived(String cardBin, CardDetails cardDetails);
    }

    public interface StoredCardsListener extends PaymentErrorListener {
        void onStoredCardsReceived(List<StoredCard> storedCards);
    }

    /**
     * Both deleteSavedCard and deleteCard pass back the caller's stored card id here, not any
     * value read from the response.
     */
    public interface DeleteCardListener extends PaymentErrorListener {
        void onCardDeleted(int cardId);
    }

    /**
     * bankCode is echoed from the caller's argument; the request itself is keyed by a different
     * argument.
     */
    public interface BankListener extends PaymentErrorListener {
        void onBankReceived(String bankCode, Bank bank);
    }

    public interface BcpPaymentNavigationListener extends PaymentErrorListener {
        void onNavigationDataReceived(BcpPaymentNavigationData navigationData);
    }

    /**
     * Fetches all the possible payment modes and the balances associated with those modes.
     */
    public void fetchPaymentModesBalance(final PaymentModeBalanceListener listener, double grossAmount) {
        RequestBuilder requestBuilder = new RequestBuilder();

        // The list response class matches the List<UserPaymentMethod> listener below; grossAmount
        // only shapes the endpoint.
        requestBuilder.setListResponseClass(UserPaymentMethod.class);

        requestBuilder.setEndpoint(PaymentUrls.paymentModesBalance(grossAmount));

        requestBuilder.setListener(new ResponseListener<List<UserPaymentMethod>>() {
            @Override
            public void onResponse(List<UserPaymentMethod> response) {
                // A null body is not turned into an empty list. It becomes an error with the same
                // code 102 as a network failure, so the listener has one failure path.
                if (response != null) {
                    listener.onPaymentModesBalanceReceived(response);
                } else {
                    listener.onError(102,
                            new NullResponseError());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(102, error);
            }
        });
        requestBuilder.setTag(TAG_RT_PAYMENT_MODE_BALANCE);

        startRequest(requestBuilder.build());
    }

    public void fetchCardBinDetails(final String cardNumber, final CardListener listener) {
        // The trace starts before validation, so it runs even when the input is rejected and no
        // request follows.
        PageLoadTracker.getInstance().startTrace(TAG_RT_CARD_BIN_DETAILS);

        // Only an exact 6-character value passes; on failure the error is reported and the method
        // returns without sending the request below.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() != 6) {
            // Rejected values include null, "", "12345" and "1234567", all reported with code 103.
            listener.onError(103,
                    new VolleyError("Card number should be 6 digits long"));
            return;
        }

        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.setResponseClass(CardBinDetails.class);

        requestBuilder.setEndpoint(PaymentUrls.cardBinDetails(cardNumber));

        requestBuilder.setListener(new ResponseListener<CardBinDetails>() {
            @Override
            public void onResponse(CardBinDetails response) {
                if (response == null) {
                    listener.onError(103,
                            new NullResponseError());
                } else {
                    // cardNumber is the validated 6-character value captured from the call, not
                    // anything taken from the response.
                    listener.onCardBinDetailsReceived(cardNumber, response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(103, error);
            }
        });

        requestBuilder.setTag(TAG_RT_CARD_BIN_DETAILS);

        startRequest(requestBuilder.build());
    }

    public void fetchPaymentWallets(final PaymentWalletsListener listener, double amount, String couponCode, boolean detailedSupport) {

        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.setResponseClass(PaymentWalletsLazyResponse.class);

        // The coupon code and the detailedSupport flag only shape the endpoint; nothing else in
        // this method reads them.
        requestBuilder.setEndpoint(PaymentUrls.paymentWallets(amount, couponCode, detailedSupport));

        requestBuilder.setListener(new ResponseListener<PaymentWalletsLazyResponse>() {
            @Override
            public void onResponse(PaymentWalletsLazyResponse response) {
                if (response != null) {
                    listener.onWalletsReceived(response);
                } else {
                    // This shares code 102 with fetchPaymentModesBalance, so the code alone does
                    // not tell which of the two requests failed.
                    listener.onError(102,
                            new NullResponseError());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(102,
                        error);
            }
        });

        requestBuilder.setTag(TAG_RT_WALLET_PAYMENT);

        startRequest(requestBuilder.build());
    }

    public void deleteSavedCard(final DeleteCardListener listener, final int storedCardId, final String token) {
        RequestBuilder requestBuilder = new RequestBuilder();

        // Unlike deleteCard, the token is carried in the URL built by deleteSavedCardUrl, and no
        // payload is set.
        requestBuilder.setModelClass(DeleteResult.class);

        requestBuilder.setEndpoint(PaymentUrls.deleteSavedCardUrl(token));

        requestBuilder.setListener(new ResponseListener<DeleteResult>() {
            @Override
            public void onResponse(DeleteResult response) {
                if (response != null) {
                    // Any non-null DeleteResult counts as success; its contents are not inspected.
                    listener.onCardDeleted(storedCardId);
                } else {
                    listener.onError(104, new NullResponseError());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onError(104, error);
            }
        });
        requestBuilder.setTag(TAG_DELETE_STORED_CARD);

        startRequest(requestBuilder.build());
    }

    public void fetchCardDetails(final String cardNumber, final CardListener listener) {
        // This uses the same trace name as the BIN lookup, and the same request tag is set at the
        // end of this method.
        PageLoadTracker.getInstance().startTrace(TAG_RT_CARD_BIN_DETAILS);

        // Any length from 6 up passes here, unlike the exact 6 required for bin details; on
        // failure the method returns without sending the request.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 6) {
            // For example, "123456789" passes and "12345" fails. The message mentions 6 digits
            // even though longer input is accepted here.
            listener.onError(103,
                    new VolleyError("Card number should be 6 digits long"));
            return;
        }

        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.setResponseClass(CardDetails.class);

        // The whole entered string goes into the endpoint; it is not cut to its first 6
        // characters.
        requestBuilder.setEndpoint(PaymentUrls.cardDetails(cardNumber));

        requestBuilder.setListener(new ResponseListener<CardDetails>() {
            @Override
            public void onResponse(CardDetails response) {
                if (response == null) {
                    listener.onError(103,
                            new NullResponseError());
                } else {
                    listener.onCardDetailsReceived(cardNumber, response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(103, error);
            }
        });

        requestBuilder.setTag(TAG_RT_CARD_BIN_DETAILS);

        startRequest(requestBuilder.build());

    }

    public void fetchBankDetails(final String bankCode, String selectedValue, final BankListener listener) {
        // Only selectedValue is checked. bankCode may be empty or null and is just handed back in
        // onBankReceived.
        if (TextUtils.isEmpty(selectedValue)) {
            listener.onError(105,
                    new VolleyError("Bank name should not be empty"));
            return;
        }

        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.setResponseClass(Bank.class);

        requestBuilder.setEndpoint(PaymentUrls.bankDetails(selectedValue));

        requestBuilder.setListener(new ResponseListener<Bank>() {
            @Override
            public void onResponse(Bank response) {
                // Both callbacks do nothing when the listener is null, so a reply arriving for a
                // null listener is ignored.
                if (listener == null) {
                    return;
                }
                if (response == null) {
                    listener.onError(105,
                            new NullResponseError());
                } else {
                    listener.onBankReceived(bankCode, response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener == null) {
                    return;
                }
                listener.onError(105, error);
            }
        });

        requestBuilder.setTag(TAG_RT_BANK_DETAILS);

        startRequest(requestBuilder.build());

    }

    public void fetchStoredCards(String bookingID, int paymentCategory, String source, final StoredCardsListener listener) {
        RequestBuilder requestBuilder = new RequestBuilder();

        requestBuilder.setResponseClass(AvailablePaymentModes.class);

        // The fourth argument to storedCards is fixed to false for this request.
        requestBuilder.setEndpoint(PaymentUrls.storedCards(bookingID, paymentCategory, source, false));

        requestBuilder.setListener(new ResponseListener<AvailablePaymentModes>() {
            @Override
            public void onResponse(AvailablePaymentModes response) {
                // A null response and a response whose storedCards is null both end as code 106.
                // An empty but non-null list is delivered as a success.
                if (response != null && response.storedCards != null) {
                    listener.onStoredCardsReceived(response.storedCards);
                } else {
                    listener.onError(106,
                            new NullResponseError());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(106, error);
            }
        });

        requestBuilder.setTag(TAG_RT_FETCH_STORED_CARDS);

        startRequest(requestBuilder.build());
    }

    public void deleteCard(final DeleteCardListener listener, final int storedCardId, final String cardToken) {
        RequestBuilder requestBuilder = new RequestBuilder();
        // No parameters go into the endpoint; the card token travels in the request body through
        // setPayload below.
        requestBuilder.setPayloadClass(DeleteCardResponse.class);
        requestBuilder.setEndpoint(PaymentUrls.deleteCardUrl());
        requestBuilder.setListener(new ResponseListener<DeleteCardResponse>() {
            @Override
            public void onResponse(DeleteCardResponse response) {
                // Unlike deleteSavedCard, the response must also report isCardDeleted(). A false
                // flag is reported as NullResponseError with code 104, the same as a missing body.
                if (response != null && response.isCardDeleted()) {
                    listener.onCardDeleted(storedCardId);
                } else {
                    listener.onError(104, new NullResponseError());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(104, error);
            }
        });
        requestBuilder.setTag(TAG_DELETE_STORED_CARD);
        requestBuilder.setPayload(cardToken);
        startRequest(requestBuilder.build());
    }

    //fetch payment navigation config
    public void fetchBcpPaymentNavigation(final BcpPaymentNavigationListener callback, String bookingId, String verificationHash) {
        RequestBuilder requestBuilder2 = new RequestBuilder();

        requestBuilder2.setResponseClass(BcpPaymentNavigationData.class);

        // The navigation URL is built from the booking id and the verification hash; both are
        // passed through unchanged.
        String checkoutNavigationUrl = PaymentUrls.navigation(bookingId, verificationHash);

        requestBuilder2.setEndpoint(checkoutNavigationUrl);
        requestBuilder2.setListener(new ResponseListener<BcpPaymentNavigationData>() {
            @Override
            public void onResponse(BcpPaymentNavigationData response) {
                // The response is passed straight to the callback. Unlike the other methods, a
                // null body is not turned into an error here.
                callback.onNavigationDataReceived(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Code 109 is used only by this request.
                callback.onError(109, error);
            }
        });
        requestBuilder2.setTag(TAG_RT_PAYMENT_NAVIGATION_DATA);

        startRequest(requestBuilder2.build());
    }

    /**
     * The method takes no listener, so the caller learns nothing about the outcome of the post.
     */
    public void sendPaymentCallback(String callBackDataJson) {
        RequestBuilder requestBuilder2 = new RequestBuilder();

        // With Object as the raw response class, any body is accepted, and the success callback
        // never reads it.
        requestBuilder2.setRawResponseClass(Object.class);

        String paymentCallbackUrl = PaymentUrls.paymentCallback();

        requestBuilder2.setEndpoint(paymentCallbackUrl);
        requestBuilder2.setListener(new ResponseListener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Success only produces a debug log line; no other state changes.
                DebugLogger2.log("Callback communicated to server successfully.");
            }

            // Failures have no effect here: nothing is logged, retried or reported back.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestBuilder2.setTag(TAG_RT_PAYMENT_COMMUNICATION);
        // The JSON string is sent unchanged as the request payload; this method does not parse or
        // check it.
        requestBuilder2.setPayload(callBackDataJson);
        startRequest(requestBuilder2.build());
    }

}
