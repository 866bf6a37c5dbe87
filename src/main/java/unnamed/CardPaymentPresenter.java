/*
 * Drives a card payment once the server has created a transaction. handlePaymentResponse either
 * starts a 3DS authentication or calls submitCardPayment. submitCardPayment builds a JSON card
 * payload, encrypting the CVV and card number when the response carries an encryption key and
 * version, and posts it through paymentApi.updateCardDetails with this object as listener. The
 * reply comes back in onCardUpdated, which branches on payment status and completion method into
 * verification, failure, an on-page OTP screen, an SDK challenge or a web-view redirect. The card
 * form values in cardInfo are read by fixed keys at every step.
 */
package unnamed;

import kotlin.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Card;
import com.lormevan.consumer.api.model.CardAssociatedData;
import com.lormevan.consumer.api.model.CardExpiryDate;
import com.lormevan.consumer.api.model.CardUpdateResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.SDKData;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

import java.util.HashMap;

public final class CardPaymentPresenter extends PaymentProcessor implements PaymentInteractor.CardUpdateListener, ThreeDsAuthListener {

    public final String paymentMethod;
    /**
     * Card form values keyed by strings such as card_number, card_exp_year and stored_card; the
     * constructor rejects null.
     */
    public final JsonObject cardInfo;
    public final PaymentsMetadata paymentsMetadata;
    /**
     * Kept here as well as passed to the superclass so handleSdkCompletion can hand it to the
     * challenge step.
     */
    public final GatewayListener transactionListener;

    public CardPaymentPresenter(PaymentInteractor paymentInteractor,
                                PaymentNavigator navigator, Order order, String paymentMethod,
                                JsonObject mCardInfo, PaymentsMetadata paymentsMetadata,
                                GatewayListener transactionListener, PayLaterPaymentInfo payLaterPaymentInfo,
                                int paymentFlow, String requestType) {
        // paymentsMetadata is not passed up; it is kept in this class and served by
        // getPaymentsMetadata.
        super(paymentInteractor, navigator, order, paymentMethod, null, transactionListener, payLaterPaymentInfo, paymentFlow, requestType);

        // Fails fast on null for the six required arguments; paymentsMetadata, payLaterPaymentInfo
        // and requestType may be null.
        Intrinsics.checkNotNullParameter(paymentInteractor, "interactor");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(mCardInfo, "mCardInfo");
        Intrinsics.checkNotNullParameter(transactionListener, "transactionListener");
        this.paymentMethod = paymentMethod;
        this.cardInfo = mCardInfo;
        this.paymentsMetadata = paymentsMetadata;
        this.transactionListener = transactionListener;
        setSourceTag("OyoPay");
    }

    protected void hideLoader() {
        paymentView.hideLoader();
    }

    @Override
    public void handlePaymentResponse(final PaymentResponseModel response) {

        Intrinsics.checkNotNullParameter(response, "response");
        // gatewayToken stays null unless txnMetaData converts to an object holding gateway_token;
        // gtoken, the transaction id, later decides whether a card submit is possible at all.
        String gatewayToken = null;
        String gtoken = response.paymentTxnId;

        JsonElement txnMetaData = response.txnMetaData;
        JsonObject txnMetaObj;
        JsonElement gatewayTokenElement;

        if (txnMetaData != null && (txnMetaObj = BooleanUtils.toJsonObject(txnMetaData)) != null
                && (gatewayTokenElement = txnMetaObj.get("gateway_token")) != null) {
            gatewayToken = gatewayTokenElement.getAsString();
        }

        // The 3DS path needs all three conditions: a non-empty gateway token, a matching gateway
        // name and API level 21 or higher. Otherwise, with no transaction id the superclass
        // handles the response, and with one the card details are submitted directly with no
        // reference id.
        if (StringUtils4.isEmpty(gatewayToken)
                || !StringUtils.equals(response.gateWay, "CYBERSOURCE", true)
                || Build.VERSION.SDK_INT < 21) {
            if (gtoken == null) {
                super.handlePaymentResponse(response);
                return;
            }
            submitCardPayment(response, cardInfo, null);
            return;
        }

        // use_3ds_2 is read from the same metadata, and a missing key counts as false.
        JsonElement use3ds = null;
        JsonObject txnMetaObj2;
        if (response.txnMetaData != null && (txnMetaObj2 = BooleanUtils.toJsonObject(response.txnMetaData)) != null) {
            use3ds = txnMetaObj2.get("use_3ds_2");
        }

        boolean is3dsSecure = use3ds != null && use3ds.getAsBoolean();


        if (is3dsSecure) {
            // The loader stays up while authentication runs, and this presenter receives the
            // outcome as the ThreeDsAuthListener passed here.
            paymentView.showLoader();
            CardinalHelper.INSTANCE.startAuthentication(response, cardInfo, this);


        } else {
            // Without 3DS the flow is the same fallback as above: superclass handling when there
            // is no transaction id, a plain card submit otherwise.
            if (gtoken == null) {
                super.handlePaymentResponse(response);
                return;
            }
            submitCardPayment(response, cardInfo, null);
        }
    }

    @Override
    public boolean isPaymentSyncDisabled() {
        // True whenever the key stored_card exists, even if its value is false, whereas
        // submitCardPayment treats the card as stored only when the value is true.
        return cardInfo.has("stored_card");
    }

    @Override
    public void onError(int requestId, VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors that arrive after the view is gone are dropped.
        if (isViewDetached()) {
            return;
        }
        // Request id 8 gets its own handling, hiding the loader and showing the payment error
        // dialog; every other id goes to the superclass.
        if (requestId == 8) {
            paymentView.hideLoader();
            paymentView.showPaymentErrorDialog();
        } else {
            super.onError(requestId, error);
        }
    }

    public final boolean isCardEncrypted(PaymentResponseModel response) {
        // Encryption applies only when the response is non-null, carries cardEncryptionDetails,
        // and has both a non-empty version and a non-empty key; if any of these is missing, the
        // card values are sent as entered.
        boolean isReferenceIdCall = response == null ? false :
                response.cardEncryptionDetails != null &&
                        !StringUtils4.isEmpty(response.cardEncryptionDetails.getEncryptionVersion()) &&
                        !StringUtils4.isEmpty(response.cardEncryptionDetails.getKey());
        return isReferenceIdCall;
    }

    public final void routeGatewayResult(String gateway) {
        // Without pay-later info the gateway result is verified as a completed payment; with it,
        // the same result is reported as a failure.
        if (payLaterInfo == null) {
            onPaymentCompleted(gateway);
        } else {
            onPaymentFailed(gateway);
        }
    }

    /** The gateway took the payment; the page verifies the order's status with the server. */
    public final void onPaymentCompleted(String gateway) {
        if (isViewDetached()) {
            return;
        }
        paymentCallback.onDirectVerify(gateway, paymentMode);
    }

    public final void handleOtpCompletion(CardUpdateResponse response, PaymentResponseModel responseModel) {
        // OTP data is not enough on its own, because without a gateway transaction id the payment
        // fails. With no OTP data, redirect data sends the flow to the redirect handler, and with
        // neither the payment fails.
        if (response.getOtpData() != null) {
            if (!StringUtils4.isEmpty(response.getGatewayTxnId())) {
                paymentView.startCardUpdateVerify(response.getOtpData(), response.getGatewayTxnId(), response.getRedirectData(), responseModel);
            } else {
                onPaymentFailed(response.getGateway());
            }
        } else if (response.getRedirectData() != null) {
            handleRedirectCompletion(response, responseModel);
        } else {
            onPaymentFailed(response.getGateway());
        }
    }

    /**
     * Builds the card payload and posts it with updateCardDetails, and the reply arrives in
     * onCardUpdated or onError. When callbackTxId is non-null it is added to gatewayData as
     * reference_id; handlePaymentResponse always passes null.
     */
    @Override
    public void submitCardPayment(PaymentResponseModel model, JsonObject mCardInfo, String callbackTxId) {
        Intrinsics.checkNotNullParameter(model, "response");
        Intrinsics.checkNotNullParameter(mCardInfo, "mCardInfo");

        // The loader is shown only for an attached view, but the request is sent either way.
        if (!isViewDetached()) {
            paymentView.showLoader();
        }
        CardDataEncryptor encryptionData = new CardDataEncryptor();
        Pair<String, String> encryptedCardCvvPair;
        Pair<String, String> encryptedPanPair;
        boolean isCardEncrypted = isCardEncrypted(model);
        // encrypt returns a pair: the first element replaces the CVV and the second goes into the
        // Card's last argument. Without encryption the pair is (raw CVV, null).
        if (isCardEncrypted) {
            String cardCVV = BooleanUtils.toStringOrNull(mCardInfo.get("card_security_code"));
            String key = model.cardEncryptionDetails.getKey();
            String version = model.cardEncryptionDetails.getEncryptionVersion();
            // Key and version are non-empty here because isCardEncrypted already checked them.
            Intrinsics.checkNotNull(key);
            Intrinsics.checkNotNull(version);
            encryptedCardCvvPair = encryptionData.encrypt(cardCVV, key, version);
        } else {
            encryptedCardCvvPair = new Pair<>(BooleanUtils.toStringOrNull(mCardInfo.get("card_security_code")), null);
        }

        String entityType = null;
        if (mCardInfo.has("entity_type")) {
            entityType = mCardInfo.get("entity_type").getAsString();
        }

        // A stored card needs stored_card set to true; a missing key or a false value means a
        // newly entered card.
        boolean isStoredCard = mCardInfo.get("stored_card") != null && mCardInfo.get("stored_card").getAsBoolean();
        Boolean saveToLocker = false;
        Card card;
        UserSession session = UserSession.getInstance();
        String userId = String.valueOf(session.getUserId());
        String countryIso = getCountryIsoCode();

        if (isStoredCard) {
            // A stored card sends only its token and CVV, and saveToLocker keeps whatever the form
            // held, null included; a new card turns a missing value into false.
            saveToLocker = BooleanUtils.toBooleanOrNull(mCardInfo.get("save_to_locker"));
            String cardToken = mCardInfo.get("card_token").getAsString();
            card = new Card(null, null, encryptedCardCvvPair.getFirst(), null, cardToken, encryptedCardCvvPair.getSecond());
        } else {
            saveToLocker = BooleanUtils.toBooleanOrNull(mCardInfo.get("save_to_locker"));
            if (saveToLocker == null) {
                saveToLocker = false;
            }

            // The card number is encrypted with the same key and version as the CVV when they are
            // available; otherwise it is sent as entered.
            if (isCardEncrypted(model)) {
                String cardNumber = mCardInfo.get("card_number").getAsString();
                Intrinsics.checkNotNullExpressionValue(cardNumber, "mCardInfo.get(Constants.CARD_NUMBER).asString");
                String key = model.cardEncryptionDetails.getKey();
                String version = model.cardEncryptionDetails.getEncryptionVersion();
                Intrinsics.checkNotNull(key);
                Intrinsics.checkNotNull(version);

                encryptedPanPair = encryptionData.encrypt(cardNumber, key, version);
            } else {
                encryptedPanPair = new Pair<>(mCardInfo.get("card_number").getAsString(), null);
            }
            int monthExp = mCardInfo.get("card_exp_month").getAsInt();
            // The year is held as an offset from 2000, so 27 becomes 2027. Month and year go out
            // as plain decimal strings, so month 3 is sent as "3" with no leading zero.
            int yearExp = mCardInfo.get("card_exp_year").getAsInt() + 2000;
            String cardName = mCardInfo.get("name_on_card").getAsString();
            Intrinsics.checkNotNullExpressionValue(cardName, "mCardInfo.get(Constants.CARD_NAME).asString");
            CardExpiryDate cardExpiryDate = new CardExpiryDate(String.valueOf(monthExp), String.valueOf(yearExp));
            card = new Card(StringPathUtils.trim(encryptedPanPair.getFirst()).toString(), cardExpiryDate, encryptedCardCvvPair.getFirst(),
                    cardName, null, encryptedCardCvvPair.getSecond());
        }
        Integer emiInstallments = null;
        Double roi = null;
        String secNumber = null;
        String secAddress = null;

        // The optional EMI and security fields stay null when their keys are absent.
        if (mCardInfo.get("emi_installments") != null) {
            emiInstallments = mCardInfo.get("emi_installments").getAsInt();
        }

        if (mCardInfo.get("emi_installment_roi") != null) {
            roi = mCardInfo.get("emi_installment_roi").getAsDouble();
        }

        if (mCardInfo.get("security_number") != null) {
            secNumber = mCardInfo.get("security_number").getAsString();
        }

        if (mCardInfo.get("security_address") != null) {
            secAddress = mCardInfo.get("security_address").getAsString();
        }

        // security_number and security_address are always put into the map, with null values when
        // the form lacked them.
        HashMap<String, String> gatewayData = new HashMap<>();
        gatewayData.put("security_number", secNumber);
        gatewayData.put("security_address", secAddress);

        if (callbackTxId != null)
            gatewayData.put("reference_id", callbackTxId);

        CardAssociatedData cardAssociatedData = new CardAssociatedData(card, userId, saveToLocker, countryIso,
                entityType, emiInstallments, roi, gatewayData);

        Gson gson = new Gson();
        String data = gson.toJson(cardAssociatedData);
        if (data != null) {
            // paymentTxnId names the transaction being updated. model travels with the request so
            // that onCardUpdated can later read its redirect links, browser package and callback
            // id.
            paymentApi.updateCardDetails(model.paymentTxnId, data, this, model);
        }
    }

    public final void handleSdkCompletion(CardUpdateResponse response, PaymentResponseModel paymentResponseModel) {
        // The challenge runs only when the SDK type equals the constant and the data has a
        // non-empty transaction id and payload on API level 21 or higher. Every other case falls
        // through to the redirect handler, which fails the payment if redirect data is missing.
        String sdkType = response.getSdkData() == null ? null : response.getSdkData().getSdkType();
        if (Intrinsics.areEqual(sdkType, "CARDINAL")) {

            SDKData data = response.getSdkData().getData();
            String transactionId = data == null ? null : data.getTransactionId();

            SDKData data1 = response.getSdkData().getData();
            String payload = data1 == null ? null : data1.getPayload();


            if (!StringUtils4.isEmpty(transactionId) && !StringUtils4.isEmpty(payload) && Build.VERSION.SDK_INT >= 21) {
                CardinalHelper cardinalHelper = CardinalHelper.INSTANCE;
                PaymentNavigator navigator = this.paymentView;
                Intrinsics.checkNotNullExpressionValue(navigator, "mNavigator");
                cardinalHelper.processChallenge(response,paymentResponseModel,
                        navigator, this.transactionListener, paymentMethod);
                return;
            }
        }
        handleRedirectCompletion(response, paymentResponseModel);
    }

    @Override
    public void onCardUpdated(CardUpdateResponse response, PaymentResponseModel paymentResponseModel) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(paymentResponseModel, "paymentResponseModel");
        if (isViewDetached()) {
            return;
        }
        // Hiding the loader is posted to BackgroundExecutor rather than run here, so it may happen
        // after the status handling below has started.
        BackgroundExecutor.getInstance().execute(
                () -> {
                    CardPaymentPresenter.this.hideLoader();
                }
        );
        // Statuses 0 and 2 go through routeGatewayResult, status 1 goes straight to verification,
        // and status 4 picks a completion step by method name. Any other status does nothing
        // beyond hiding the loader.
        switch (response.getPaymentStatus()) {
            case 0:
            case 2:
                routeGatewayResult(response.getGateway());
                break;
            case 1:
                onPaymentCompleted(response.getGateway());
                break;
            case 4:
                String completionMethod = response.getCompletionMethod();
                // Status 4 with no completion method returns with no further call.
                if (completionMethod == null) {
                    return;
                }
                if (StringUtils.equals(completionMethod, "REDIRECTION_BASED", true)) {
                    handleRedirectCompletion(response, paymentResponseModel);
                } else if (StringUtils.equals(completionMethod, "ONPAGE_OTP_BASED", true)) {
                    handleOtpCompletion(response, paymentResponseModel);
                } else if (StringUtils.equals(completionMethod, "SDK_BASED", true)) {
                    handleSdkCompletion(response, paymentResponseModel);
                } else {
                    // An unrecognised method name is treated as a completed payment and verified.
                    onPaymentCompleted(response.getGateway());
                }
                break;
        }
    }

    public final void handleRedirectCompletion(CardUpdateResponse response,  PaymentResponseModel paymentResponseModel){
        // The web view needs the gateway URL, the request method and the complete URL, all
        // non-empty. If any is missing or its container is null, the payment fails; for example,
        // redirect data present but with an empty requestMethod leads to onPaymentFailed.
        if (StringUtils4.isEmpty(response.getRedirectData() == null ? null : response.getRedirectData().gatewayUrl)
                || StringUtils4.isEmpty(response.getRedirectData() == null ? null : response.getRedirectData().requestMethod)
                || StringUtils4.isEmpty(paymentResponseModel.oyoPgRedirectLinks == null ? null : paymentResponseModel.oyoPgRedirectLinks.getCompleteUrl())) {
            onPaymentFailed(response.getGateway());
        } else {
            String url = paymentResponseModel.oyoPgRedirectLinks.getCompleteUrl();
            // redirectionData is passed in its toString form, or as null when absent.
            String cardUpdateRedirectParams = response.getRedirectData() != null && response.getRedirectData().redirectionData != null
                    ? response.getRedirectData().redirectionData.toString() : null;
            String requestedMethod = response.getRedirectData() == null ? null : response.getRedirectData().requestMethod;
            String gateway = response.getGateway();
            String redirectUrl = response.getRedirectData() == null ? null : response.getRedirectData().gatewayUrl;

            String webBrowserPackage = paymentResponseModel.webBrowser;
            String callbackTxId = paymentResponseModel.callbackTxnId;

            PaymentNavigator navigator = paymentView;
            Intrinsics.checkNotNull(redirectUrl);

            // The complete URL goes first and the gateway URL fifth. The browser package and
            // callback transaction id come from the original payment response, not from the card
            // update.
            navigator.startOyoWebViewPayment(url, cardUpdateRedirectParams, requestedMethod, gateway, redirectUrl, paymentMethod, webBrowserPackage, callbackTxId);
        }
    }

    @Override
    public PaymentsMetadata getPaymentsMetadata() {
        return paymentsMetadata;
    }
}
