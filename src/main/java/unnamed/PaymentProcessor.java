/*
 * Drives one payment attempt for an order. startPaymentWithAmount builds a request body and sends
 * it through the PaymentInteractor with this object as the listener. onPaymentResponse then routes
 * the server reply to a handler chosen by payment mode. The handlers post a gateway form through
 * the PaymentBrowser, open an intent or web view through the PaymentNavigator, start a UPI push
 * through the native SDK, or hand the reply to a WebGatewayListener. Most handler failures go
 * through failPayment. setPaymentParamsConfig must be called before starting for its values to
 * reach the request, and release clears SDK data when the attempt ends.
 */
package unnamed;

import com.google.gson.JsonObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CorporatePaymentRequestModel;
import com.lormevan.consumer.api.model.PaymentRequestModel;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentServiceParams;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentCallbackObject;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.v2.models.GenericPaymentData;
import com.lormevan.consumer.payament.v2.models.NetBankingData;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.PaytmInitData;
import com.lormevan.consumer.payament.v2.models.PaytmTransactionData;
import com.lormevan.consumer.payament.v2.models.UpiRazorMetaData;
import com.lormevan.consumer.utils.exceptions.GatewayListenerException;

import net.calnero.paytm.nativesdk.BasePaytmSDK;
import net.calnero.paytm.nativesdk.PaytmSDK;
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.calnero.paytm.nativesdk.dataSource.models.UpiPushRequestModel;
import net.calnero.paytm.nativesdk.transcation.model.TransactionInfo;

import org.json.JSONObject;

public class PaymentProcessor implements PaymentBrowser.PaymentModeCallback, PaymentInteractor.PaymentResponseListener {


    /**
     * Supplies the id, user mode, type, prepay amount and country code; getType() decides which
     * API call startPaymentWithAmount makes.
     */
    public final Order order;
    public final String paymentMode;
    /**
     * Copied into each PaymentRequestModel. It is dropped when it holds any card field, and
     * replaced for type 1 orders when paymentParamsConfig is set.
     */
    public final JsonObject paymentServiceParams;
    /**
     * Receives every reported outcome; handleCustomGateway checks at run time whether it is a
     * WebGatewayListener.
     */
    public GatewayListener paymentCallback;

    /**
     * When it carries an amount, that amount overrides the computed one for non-corporate
     * requests.
     */
    public final PayLaterPaymentInfo payLaterInfo;

    public final PaymentInteractor paymentApi;
    public final PaymentNavigator paymentView;

    /**
     * Created from paymentView in the constructor; it formats response data and starts the gateway
     * form post.
     */
    public PaymentBrowser responseHelper;

    /**
     * Passed unchanged to both API calls through getRequestType.
     */
    public final int requestType;

    /**
     * Set only through setPaymentParamsConfig, not by the constructor. While it is null,
     * handlePaytmUpi fails, getNativeGatewayName returns null and startPaymentWithAmount rebuilds
     * no service params.
     */
    @Nullable
    public PaymentParamsConfig paymentParamsConfig;

    /**
     * Copied into the request body for type 1 orders only.
     */
    @Nullable
    public String prepaidPaymentType;

    // Paytm related objects
    public PaytmSDK paytmSdk;

    /**
     * Set only by handleWeChatPay and read by cancelWeChatTransaction to find the transaction to
     * cancel.
     */
    public PaymentResponseModel lastPaymentResponse;

    /**
     * Appended to the log text in handleCustomGateway; it prints as "null" when unset.
     */
    @Nullable
    public String sourceTag;

    public PaymentProcessor(final PaymentInteractor paymentInteractor,
                     @NonNull final PaymentNavigator paymentView, final Order order,
                     final String paymentMode, final JsonObject paymentServiceParams,
                     final GatewayListener callback,
                     final PayLaterPaymentInfo payLaterPaymentInfo,
                     int requestType, String prepaidPaymentType) {
        this.order = order;
        this.paymentMode = paymentMode;
        this.paymentServiceParams = paymentServiceParams;
        paymentCallback = callback;
        paymentApi = paymentInteractor;
        this.paymentView = paymentView;
        // paymentView must be non-null at construction, because the loader comes from it.
        this.responseHelper = paymentView.newPaymentLoader();
        this.payLaterInfo = payLaterPaymentInfo;
        this.requestType = requestType;
        this.prepaidPaymentType = prepaidPaymentType;
    }

    /**
     * A null cancelUrl, as redirectToGateway passes, makes this a no-op; otherwise it sends a
     * CANCEL_TXN callback built from the cancelUrl and the gateway's JSON.
     */
    private void sendCancelCallback(String cancelUrl, JSONObject nativeGatewayResponse) {
        if(cancelUrl != null){
            paymentApi.sendPaymentCallback(buildCancelRequest(nativeGatewayResponse, cancelUrl));
        }
    }

    /**
     * Only logs an analytics event with the payment mode, or "NA" when the mode is empty;
     * stripCardFields runs it on a background executor.
     */
    private void clearSensitiveData() {
        TrackedJsonObject object = new TrackedJsonObject();
        object.put("paymentMode", StringUtils4.isEmpty(paymentMode) ? "NA" : paymentMode);
        Analytics.getInstance().logEvent("payments_sensitive_data",object);
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Both the transaction id and the SDK metadata must be non-empty before the status screen is
     * shown; otherwise the attempt fails as an initiation failure.
     */
    public final void handleAliPayResponse(@NonNull PaymentResponseModel response) {
        if(StringUtils4.isEmpty(response.paymentTxnId) || StringUtils4.isEmpty(response.aliPaySdkMetaData)) {
            failPayment(response.mode, paymentMode, false, PaymentError.PAYMENT_INITIATION_FAILED);
            return;
        }
        paymentView.showPaymentStatus(response);
    }

    public void handlePaymentResponse(@Nullable PaymentResponseModel response) {

        // A null reply or an empty paymentMode fails with isDirectVerify true, unlike the per-mode
        // checks below, which pass false.
        if (response == null || StringUtils4.isEmpty(paymentMode)) {
            failPayment(null, paymentMode, true, PaymentError.PAYMENT_INITIATION_FAILED);
            return;
        }

        // Branches are tried in order and the first match wins. The direct-verify flag beats every
        // mode, and the "ola_money" branch tests the server's response.mode while the others test
        // this object's paymentMode.
        if (response.paymentVerificationModel != null
                && response.paymentVerificationModel.getDirectVerify()) {
            paymentCallback.onDirectVerify(response.mode, paymentMode);
        } else if ("ola_money".equalsIgnoreCase(response.mode)) {
            paymentView.startPaymentSdkFlow(response);
        } else if ("WECHATPAY".equalsIgnoreCase(paymentMode)) {
            handleWeChatPay(response);
        } else if ("UPI_RAZOR".equalsIgnoreCase(paymentMode) ||
                "googlepay".equalsIgnoreCase(paymentMode)) {
            handleCustomGateway(response);
        } else if ("PAYTM_UPI".equalsIgnoreCase(paymentMode)) {
            handlePaytmUpi(response);
        } else if ("ALIPAY".equalsIgnoreCase(paymentMode)) {
            handleAliPayResponse(response);
        } else {
            // Any mode not matched above falls through to the generic web flow.
            handleWebPayment(response);
        }
    }


    public final void postGatewayForm(@NonNull PaymentResponseModel response) {
        // A null data field becomes an empty string, and the PaymentBrowser formats the text
        // before it is used.
        String phonepe = response.data == null ? "" : response.data.toString();
        phonepe = responseHelper.formatValue(phonepe);

        String gatewayUrl, responseData;
        // For these three modes the formatted data is posted as the form body to the unchanged
        // URL. For every other mode it is appended to the URL and no body is sent, so a URL "A"
        // with data "B" gives "AB".
        if ("payu".equalsIgnoreCase(response.mode) ||
                "freecharge".equalsIgnoreCase(response.mode) ||
                "PHONEPE".equalsIgnoreCase(response.mode)) {
            gatewayUrl = response.gatewayUrl;
            responseData = phonepe;
        } else {
            gatewayUrl = response.gatewayUrl + phonepe;
            responseData = null;
        }

        redirectToGateway(response, gatewayUrl, responseData);
    }

    /**
     * Both gatewayUrl and mode must be present. An empty or "dortarix" webBrowser posts the form,
     * except for paypal and FC, which always go to the intent or web view path.
     */
    public final void handleWebPayment(PaymentResponseModel response) {
        if (StringUtils4.isEmpty(response.gatewayUrl) || StringUtils4.isEmpty(response.mode)) {
            failPayment(response.mode, paymentMode, false, PaymentError.PAYMENT_INITIATION_FAILED);
        } else if ((StringUtils4.isEmpty(response.webBrowser)
                || response.webBrowser.equalsIgnoreCase("dortarix"))
                && !"paypal".equalsIgnoreCase(paymentMode)
                && !"FC".equalsIgnoreCase(paymentMode)) {
            postGatewayForm(response);
        } else {
            // "INTENT" is matched case-sensitively here, while "dortarix" above is matched ignoring
            // case.
            if (StringUtils4.areEqual(response.webBrowser, "INTENT")) {
                // The package name is null when no generic payment data is configured.
                paymentView.openGateway(getNativeGatewayName(), response, paymentMode);
            } else {
                // The offline flag is copied onto the response only on the web view path, and only
                // when generic payment data exists.
                if (paymentParamsConfig != null && paymentParamsConfig
                        .getGenericPaymentData() != null) {
                    response.isOfflinePaymentMode = paymentParamsConfig
                            .getGenericPaymentData().isOfflineMethod();
                }
                paymentView.openWebViewPayment(response, paymentMode);
            }
        }
    }

    public final void handlePaytmUpi(@NonNull PaymentResponseModel response) {
        // All four UPI fields from the config and all three transaction fields from the reply must
        // be non-empty, or the attempt fails; the amount is passed on without a check.
        if (paymentParamsConfig != null && paymentParamsConfig.getPaytmUpiData() != null
                && !StringUtils4.isEmpty(paymentParamsConfig.getPaytmUpiData().getBankAccount())
                && !StringUtils4.isEmpty(paymentParamsConfig.getPaytmUpiData().getVpa())
                && !StringUtils4.isEmpty(paymentParamsConfig.getPaytmUpiData().getPaymentFlow())
                && !StringUtils4.isEmpty(paymentParamsConfig.getPaytmUpiData().getMerchantVpa())
                && !StringUtils4.isEmpty(response.paytmTxnToken)
                && !StringUtils4.isEmpty(response.paytmMerchantId)
                && !StringUtils4.isEmpty(response.paytmOrderId)) {
            PaytmTransactionData paytmTransactionData = new PaytmTransactionData();
            paytmTransactionData.setUpiData(paymentParamsConfig.getPaytmUpiData());
            paytmTransactionData.setInitData(new PaytmInitData(response.paytmTxnToken, response
                    .paytmMerchantId, response.paytmOrderId, response.amount));
            startPaytmUpiPush(paytmTransactionData);
        } else {
            failPayment(response.mode, paymentMode, false, PaymentError.PAYMENT_INITIATION_FAILED);
        }
    }

    /**
     * The loader is hidden before the listener hears of the failure, and the same generic toast is
     * shown whatever errorType is.
     */
    public final void failPayment(String mode, String paymentMode, boolean isDirectVerify, PaymentError errorType) {
        paymentView.hideLoader();
        paymentCallback.onPaymentFailure(mode, paymentMode, isDirectVerify, errorType);
        AppUtils2.showToast(R.string.error_occurred);
    }

    public final void handleCustomGateway(PaymentResponseModel response) {
        // Only a WebGatewayListener can take these replies.
        if (paymentCallback instanceof WebGatewayListener) {
            // "googlepay" needs response data, while "UPI_RAZOR" is handed over even when data is
            // null.
            if ("googlepay".equalsIgnoreCase(paymentMode)
                    && response.data == null) {
                failPayment(null, paymentMode, true, PaymentError.PAYMENT_INITIATION_FAILED);
            } else {
                ((WebGatewayListener) paymentCallback).handleWebResponse(response);
            }

        } else {
            // This path only logs an exception; onPaymentFailure is not called and the loader is
            // not hidden. With mode "googlepay", reply mode "x", no callback and no tag, the text
            // is "googlepay : x : N/A : null".
            String callbackName = paymentCallback != null ? paymentCallback.getClass().getName() : "N/A";
            String data = paymentMode + " : " + response.mode + " : " + callbackName;
            data += " : " + sourceTag;
            Logger2.logger.logException(new GatewayListenerException(data));

        }
    }


    public final void handleWeChatPay(PaymentResponseModel response) {
        // An absent or invalid weChatPayMeta fails the attempt; a valid reply is stored so that
        // cancelWeChatTransaction can cancel it later.
        if (response.weChatPayMeta == null ||
                response.weChatPayMeta.isWeChatPayMetaInvalid()) {
            failPayment(response.mode, paymentMode, false, PaymentError.PAYMENT_INITIATION_FAILED);
        } else {
            lastPaymentResponse = response;
            paymentView.showPaymentResult(response);
        }
    }

    /**
     * Zero is not used as the amount: resolveAmount replaces it with the order's prepay amount.
     */
    public void payWithDefaultAmount() {
        startPaymentWithAmount(0);
    }

    public void startPaymentWithAmount(double amount) {
        PaymentUtils paymentUtils = new PaymentUtils();
        String userMode = null;
        BaseModel body = null;

        // This is an exact, case-sensitive match, unlike the mode checks in handlePaymentResponse.
        if ("corporate_key".equals(paymentMode)) {
            // Corporate requests pass false so that any pay-later amount is ignored, and they use
            // the fixed user mode "CorporateGuest" instead of the order's.
            amount = resolveAmount(amount, paymentUtils, false);
            userMode = "CorporateGuest";
            body = createCorporateRequest(amount);
        } else {
            userMode = order.getUserMode();
            amount = resolveAmount(amount, paymentUtils, true);
            body = createPaymentRequest(amount);
        }

        // Type 1 orders get extra fields and go through requestPayment, and type 2 goes through
        // startPayment without them; any other type sends no request.
        if (order.getType() == 1) {
            // The instanceof checks skip these fields when the body is a corporate request.
            if (order instanceof Booking && body instanceof PaymentRequestModel) {
                String cancelDiscountId = ((Booking) order).bookingCancelDiscountId;
                ((PaymentRequestModel) body).cancelDiscountId = cancelDiscountId;
            }

            // This replaces the params set by createPaymentRequest and can set them to null when
            // the config has none of the three sections; stripCardFields checked only the original
            // params.
            if (paymentParamsConfig != null && body instanceof PaymentRequestModel) {
                ((PaymentRequestModel) body).paymentServiceParams = buildPaymentServiceParams(paymentParamsConfig);
            }

            if (body instanceof PaymentRequestModel) {
                ((PaymentRequestModel) body).prepaidPaymentType = prepaidPaymentType;
            }

            callPaymentApi(body, userMode);

        } else if (order.getType() == 2) {
            callOrderPaymentApi(body, userMode);
        }
    }

    public final void startPaytmUpiPush(PaytmTransactionData paytmTransactionData) {
        // Clears SDK data before a new SDK instance is created, the same call release makes.
        clearPaytmSdkData();
        // paytmCallbackListener is a field initializer, so it is already set when this runs after
        // construction.
        paytmSdk = paymentView.createPaytmSdk(paytmTransactionData.getInitData(), paytmCallbackListener);
        // Built from the config's VPA, bank account, payment flow and merchant VPA; the trailing
        // false is passed as is.
        final UpiPushRequestModel requestModel = new UpiPushRequestModel(paytmTransactionData
                .getUpiData().getVpa(), paytmTransactionData.getUpiData().getBankAccount(), paytmTransactionData
                .getUpiData().getPaymentFlow(), paytmTransactionData.getUpiData().getMerchantVpa(), false);
        paymentView.startUpiTransaction(paytmSdk, requestModel);
    }


    public boolean isViewDetached() {
        return paymentView.isDetached();
    }


    public final void callPaymentApi(BaseModel body, String userMode) {
        paymentApi.requestPayment(order.getOrderId(), (getRequestType()),
                isPaymentSyncDisabled(), body, userMode, this);
    }

    public final void callOrderPaymentApi(BaseModel body, String userMode) {
        paymentApi.startPayment(order.getOrderId(), body, userMode, getRequestType(),
                isPaymentSyncDisabled(), this);
    }

    @Override
    public void onError(int errorCode, VolleyError volleyError) {
        // Replies that arrive after the view is detached are dropped without telling the listener;
        // onPaymentFailed, onPaymentResponse and onModeSelected open with the same guard.
        if (isViewDetached()) {
            return;
        }
        // Only error code 6 is acted on; any other code returns without a callback.
        if (errorCode == 6) {
            paymentView.hideLoader();
            paymentCallback.onPaymentFailure(null, paymentMode, true, PaymentError.PAYMENT_FAILED_GENERIC);
        }
    }

    public void onPaymentFailed(String txnId) {
        if (isViewDetached()) {
            return;
        }
        // Unlike failPayment, this hides no loader and shows no toast.
        paymentCallback.onPaymentFailure(txnId, paymentMode, false, PaymentError.PAYMENT_FAILED_GENERIC);
    }

    @Override
    public void onPaymentResponse(PaymentResponseModel responseModel) {
        if (isViewDetached()) {
            return;
        }
        paymentView.hideLoader();

        // The listener always receives the raw reply before the direct-verify or mode-specific
        // handling below.
        paymentCallback.onPaymentResponse(responseModel);
        // Corporate wallet payments always finish through direct verify.
        if ("corporate_key".equals(paymentMode) ||
                (responseModel.paymentVerificationModel != null &&
                        responseModel.paymentVerificationModel.getDirectVerify())) {
            paymentCallback.onDirectVerify(responseModel.mode, paymentMode);
        } else {
            handlePaymentResponse(responseModel);
        }

    }

    /**
     * Does nothing unless an earlier handleWeChatPay stored a reply with a non-empty payment
     * transaction; the user-cancel URL goes in the second slot of the callback object.
     */
    public void cancelWeChatTransaction(@Nullable String userCancelledTxnUrl) {
        if (lastPaymentResponse != null && lastPaymentResponse.weChatPayMeta != null &&
                !StringUtils4.isEmpty(lastPaymentResponse.weChatPayMeta.getMPaymentTransaction())) {
            PaymentCallbackRequest paymentCallbackRequest = new PaymentCallbackRequest(lastPaymentResponse.weChatPayMeta.getMPaymentTransaction(),
                    PaymentCallbackType.CANCEL_TXN,
                    new PaymentCallbackObject(null, userCancelledTxnUrl, null, null));
            paymentApi.sendPaymentCallback(paymentCallbackRequest);
        }
    }

    /**
     * The parameter shadows the field, so the selected mode goes first and the processor's own
     * mode second.
     */
    @Override
    public void onModeSelected(String paymentMode) {
        if (isViewDetached()) {
            return;
        }
        paymentCallback.onDirectVerify(paymentMode, this.paymentMode);
    }

    public void release() {
        clearPaytmSdkData();
    }


    /**
     * Each error callback fails with isDirectVerify true and its own error type; onGenericError
     * ignores its code and message.
     */
    @NonNull
    public PaytmSDKCallbackListener paytmCallbackListener = new PaytmSDKCallbackListener() {
        @Override
        public void networkError() {
            failPayment(null, paymentMode, true, PaymentError.PAYTM_PAYMENT_NETWORK_ERROR);
        }

        @Override
        public void onBackPressedCancelTransaction() {
            failPayment(null, paymentMode, true, PaymentError.PAYTM_USER_CLICKED_BACK);
        }

        @Override
        public void onGenericError(int errorCode, String errorMsg) {
            failPayment(null, paymentMode, true, PaymentError.PAYTM_PAYMENT_FAILED);
        }

        // A transaction response only hides the loader and does not call the GatewayListener.
        @Override
        public void onTransactionResponse(TransactionInfo transcationInfo) {
            paymentView.hideLoader();
        }
    };

    public final void clearPaytmSdkData() {
        BasePaytmSDK.clearPaytmSDKData();
    }

    public String getCountryIsoCode() {
        return order.getCountryIsoCodeForOrder();
    }

    /**
     * Returns false here; because the method is not final, a subclass can change the flag sent
     * with both API calls.
     */
    public boolean isPaymentSyncDisabled() {
        return false;
    }

    @Nullable
    public PaymentsMetadata getPaymentsMetadata() {
        return null;
    }

    // region utility methods

    public final CorporatePaymentRequestModel createCorporateRequest(double amount) {
        CorporatePaymentRequestModel model = new CorporatePaymentRequestModel();
        model.amount = amount;
        model.paymentType = "deduct_from_wallet";
        return model;
    }

    public final String getNativeGatewayName() {
        if (paymentParamsConfig != null && paymentParamsConfig.getGenericPaymentData() != null) {
            return paymentParamsConfig.getGenericPaymentData().getIntentPackageName();
        }
        return null;
    }

    /**
     * The test !(amount > 0) also catches negative values and NaN, so those, like 0, become the
     * order's prepay amount. For payment requests a set pay-later amount then wins outright, so an
     * amount of 500 with a pay-later amount of 200 gives 200.
     */
    public final double resolveAmount(double amount, PaymentUtils paymentUtils, boolean isPaymentRequest) {
        if (!(amount > 0)) {
            amount = paymentUtils.getPrePayAmount(order);
        }

        if (isPaymentRequest && payLaterInfo != null && payLaterInfo.getAmount() != null) {
            amount = payLaterInfo.getAmount();
        }

        return amount;
    }

    public final PaymentRequestModel createPaymentRequest(double amount) {
        PaymentRequestModel model = new PaymentRequestModel();
        model.amount = amount;
        model.paymentMethod = paymentMode;
        model.paymentsMetadata = getPaymentsMetadata();
        model.paymentServiceParams = this.paymentServiceParams;
        // stripCardFields runs last, so it checks the params that were just attached.
        stripCardFields(model);
        return model;
    }


    @Nullable
    public final JsonObject buildPaymentServiceParams(@NonNull PaymentParamsConfig paymentParamsConfig) {
        // Only the first section present is used, in the order generic data, UPI razor data, net
        // banking. Null or empty values stay out of params, and null is returned when no section
        // exists.
        if (paymentParamsConfig.getGenericPaymentData() != null) {
            PaymentServiceParams params = new PaymentServiceParams();
            GenericPaymentData data = paymentParamsConfig.getGenericPaymentData();

            if (data.getModeAppVersion() != null) {
                // The app version is sent in its string form.
                params.modeAppVersionCode = data.getModeAppVersion().toString();
            }
            if (!StringUtils4.isEmpty(data.getUserPaymentNumber())) {
                params.userPaymentNumber = data.getUserPaymentNumber();
            }
            if (!StringUtils4.isEmpty(data.getUserPaymentCountryCode())) {
                params.userPaymentCountryCode = data.getUserPaymentCountryCode();
            }

            return ConfigCopier.toJsonObject(params);
        } else if (paymentParamsConfig.getUpiRazorMetaData() != null) {
            PaymentServiceParams params = new PaymentServiceParams();
            UpiRazorMetaData upiRazorMetaData = paymentParamsConfig.getUpiRazorMetaData();
            if (!StringUtils4.isEmpty(upiRazorMetaData.getAppId())) {
                params.upiAppId = upiRazorMetaData.getAppId();
            }
            return ConfigCopier.toJsonObject(params);
        } else if (paymentParamsConfig.getNetBanking() != null) {
            PaymentServiceParams params = new PaymentServiceParams();
            NetBankingData netBankingData = paymentParamsConfig.getNetBanking();
            if (netBankingData.getUseDortarix() != null) {
                params.useDortarix = netBankingData.getUseDortarix();
            }
            return ConfigCopier.toJsonObject(params);
        }
        return null;
    }

    public void redirectToGateway(PaymentResponseModel response, String gatewayUrl, String gatewayData) {
        redirectToGatewayWithCallback(response, gatewayUrl, gatewayData, null);
    }

    public void redirectToGatewayWithCallback(PaymentResponseModel response, String gatewayUrl,
                                                 String gatewayData, @Nullable String cancelUrl) {
        // The lambda captures cancelUrl, and the browser calls it with the native gateway's JSON;
        // sendCancelCallback sends nothing when cancelUrl is null.
        responseHelper.startPayment(response, gatewayUrl,
                gatewayData, this, object -> sendCancelCallback(cancelUrl, object));
    }


    public final void stripCardFields(PaymentRequestModel model) {
        if (model.paymentServiceParams == null) {
            return;
        }
        JsonObject params = model.paymentServiceParams;
        // Any one of these five keys drops the whole params object, not just those keys, and the
        // event is logged off the calling thread.
        if (params.has("card_number")
                || params.has("card_security_code")
                || params.has("card_exp_month")
                || params.has("card_exp_year")
                || params.has("name_on_card")) {
            model.paymentServiceParams = null;
            BackgroundExecutor.getInstance().execute(() -> clearSensitiveData());
        }
    }

    public final PaymentCallbackRequest buildCancelRequest(JSONObject object, String cancelUrl) {
        // object must be non-null because its text is read with toString; the cancel URL goes
        // first and the JSON goes in the first slot of the callback object.
        return new PaymentCallbackRequest(cancelUrl, PaymentCallbackType.CANCEL_TXN, new PaymentCallbackObject(object.toString(), null, null, null));
    }

    public void setPaymentParamsConfig(PaymentParamsConfig paymentParamsConfig) {
        this.paymentParamsConfig = paymentParamsConfig;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public PaymentProcessor setSourceTag(@Nullable String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    // endregion
}
