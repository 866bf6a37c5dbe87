/*
 * Links, verifies and charges a user's saved payment methods by building request models, handing
 * them to a PaymentInteractor with this object as the callback, and turning the
 * PaymentActionListener answers into PaymentNavigator screens, loaders and dialogs, or into
 * PaymentMethodListener results. State shared between calls includes amount, set by connectWallet
 * and read by OTP configs and recharges, and currentMethod, set by onOrderStatus and read by the
 * Paytm SDK callbacks. Several callbacks return without acting while the navigator reports a
 * loader as shown.
 */
package com.lormevan.consumer.payament.utility;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AddToWalletRequest;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CardInfo;
import com.lormevan.consumer.api.model.CreateUpmAccountRequest;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentServiceParams;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.api.model.UserPaymentRequestModel;
import com.lormevan.consumer.auth.model.OTPVerificationInitConfig;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.api.model.WalletLinkData;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentCallbackObject;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.PaytmInitData;

import net.calnero.paytm.nativesdk.BasePaytmSDK;
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.calnero.paytm.nativesdk.transcation.model.TransactionInfo;

import unnamed.CacheManager;
import unnamed.NamedItem;
import unnamed.NoOpWalletSelectionListener;
import unnamed.PaymentErrorHandler;
import unnamed.PaymentHelper;
import unnamed.PaymentInteractor;
import unnamed.PaymentMethodListener;
import unnamed.PaymentNavigator;
import unnamed.PaymentUtils;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.WalletSelectionListener;

public class UserPaymentUtility implements PaymentNavigator.WalletLinkListener,
        PaymentInteractor.PaymentActionListener {
    public final PaymentInteractor interactor;
    public final PaymentNavigator view;
    /**
     * Set by connectWallet to the given amount, or -1.0 when that is not positive; it is passed
     * into OTP verification configs and into startWalletRecharge.
     */
    public double amount;
    /**
     * Receives final payment results and verified methods; every use is null-checked, so leaving
     * it unset only drops those reports.
     */
    public PaymentMethodListener listener;
    /**
     * Assigned only by the three-argument constructor, and used for "amazonpay_wallet" keys in
     * createUpmAccount and initiateVerification, so those paths need that constructor.
     */
    public PaymentHelper amazonPayHandler;
    /**
     * Defaults to a no-op listener in the three-argument constructor and stays null with the
     * two-argument one; the name callbacks check for null.
     */
    public WalletSelectionListener statusListener;
    /**
     * Called without a null check in showPaymentError, so setErrorHandler must run before any
     * Paytm SDK error can arrive.
     */
    public PaymentErrorHandler errorHandler;
    /**
     * Stored by onOrderStatus so the Paytm callbacks below can report which method failed.
     */
    public IUserPaymentMethod currentMethod;
    /**
     * Handed to the SDK in startPaytmAddMoney; each error callback maps to its own PaymentError,
     * with a null title and the current method's key as the description.
     */
    public PaytmSDKCallbackListener paytmCallbackListener = new PaytmSDKCallbackListener() {

        @Override
        public void onTransactionResponse(TransactionInfo transactionInfo) {
            // A transaction response only shows the loader; this listener does no result handling.
            view.showLoader();
        }

        @Override
        public void onGenericError(int errorCode, String error) {
            showPaymentError(null, currentMethod.getKey(), true,
                    PaymentError.PAYTM_PAYMENT_FAILED);

        }

        @Override
        public void networkError() {
            showPaymentError(null, currentMethod.getKey(), true,
                    PaymentError.PAYTM_PAYMENT_NETWORK_ERROR);
        }

        @Override
        public void onBackPressedCancelTransaction() {
            showPaymentError(null, currentMethod.getKey(), true,
                    PaymentError.PAYTM_USER_CLICKED_BACK);
        }
    };

    /**
     * Leaves amazonPayHandler and statusListener null.
     */
    public UserPaymentUtility(PaymentInteractor interactor, PaymentNavigator view) {
        this.view = view;
        this.interactor = interactor;
    }

    public UserPaymentUtility(
            PaymentInteractor interactor,
            PaymentNavigator view,
            PaymentHelper helper) {
        this(interactor, view);
        this.amazonPayHandler = helper;
        statusListener = new NoOpWalletSelectionListener();
    }

    public final boolean isMobikwikWallet(UserPaymentMethod method) {
        // Substring match on the lower-cased key, so a key such as "MobiKwik_Wallet_X" also
        // counts.
        return method.getKey().toLowerCase().contains("mobikwik_wallet");
    }

    public final boolean isPaytmRechargeAndPay(UserPaymentMethod method) {
        // Needs both an exact key match, ignoring case, and the method's recharge-and-pay flag.
        return method.getKey().equalsIgnoreCase("paytm_seamless_wallet") &&
                method.isRechargeAndPay;
    }

    /**
     * Starts a UPM payment for the @see {@link Order}
     *
     * @param order             Order to be paid
     * @param amount            amount to be paid; if not positive, the order's prepay amount is used
     * @param method            UPM method to be used for payment.
     * @param finalParamsConfig {@link PaymentParamsConfig } specifies some additional payment
     *                          configurations for payment
     * @param paymentType       prepaid payment type, used for hotel bookings
     */
    public void startPayment(Order order, double amount, IUserPaymentMethod method, PaymentParamsConfig
            finalParamsConfig, String paymentType) {
        // Recharge-and-pay methods reset the loader, and all other methods show the payment
        // loader; the interactor's answer comes back through onOrderStatus.
        UserPaymentRequestModel paymentRequestModel = buildPaymentRequest(order, amount, method,
                finalParamsConfig, paymentType);
        if (isPaytmRechargeAndPay(method)) {
            view.resetLoader();
        } else {
            view.showPaymentLoader();
        }
        interactor.fetchOrderPaymentStatus(method, paymentRequestModel, order, this);
    }

    public void pay(UserPaymentMethod method, double requiredAmt, String currencySym) {
        // Mobikwik goes straight to the recharge screen; other wallets first save a recharge card,
        // whose answer reaches onCardAdded and then addToWallet.
        if (isMobikwikWallet(method)) {
            proceedWithMethod(method, requiredAmt, currencySym);
        } else {
            rechargeWallet(method, requiredAmt);
        }
    }

    public final void rechargeWallet(UserPaymentMethod method, double requiredAmt) {
        // Charges only the shortfall: a required 500 against a balance of 320 saves a recharge of
        // 180.
        interactor.saveCard(method.id,
                buildRechargeCardInfo(requiredAmt - method.checkBalance), this);
    }

    public void verifyPaymentCallback(String upmId, String orderId, String transactionId) {
        // The transaction id is carried in the callback object's third slot; the upm id becomes
        // the request id.
        PaymentCallbackObject object = new PaymentCallbackObject(null, null, transactionId, null);
        PaymentCallbackRequest request = new PaymentCallbackRequest(upmId,
                PaymentCallbackType.VERIFY_CALLBACK, object);
        interactor.handlePaymentCallback(orderId, request, this);
    }

    /** A seamless gateway's result: its callback data is verified as the transaction's callback, answered under the gateway's key. */
    public void verifySeamlessPayment(String transactionId, String gateway, String callbackData) {
        PaymentCallbackObject object = new PaymentCallbackObject(null, null, callbackData, null);
        // Compared with verifyPaymentCallback, the gateway takes the order-id position and the
        // transaction id takes the upm-id position.
        interactor.handlePaymentCallback(gateway, new PaymentCallbackRequest(transactionId,
                PaymentCallbackType.VERIFY_CALLBACK, object), this);
    }

    public void setListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    public void setErrorHandler(PaymentErrorHandler handler) {
        this.errorHandler = handler;
    }

    public final void proceedWithMethod(NamedItem model, double requiredAmt, String currencySym) {
        // Any item that is not an IUserPaymentMethod is ignored without notice.
        if (!(model instanceof IUserPaymentMethod)) {
            return;
        }

        IUserPaymentMethod method = (IUserPaymentMethod) model;
        view.startWalletRecharge(method, requiredAmt, currencySym);
    }

    public final void startWalletRecharge(IUserPaymentMethod method, double requiredAmt,
                                     String currencySym) {
        // Zero or negative amounts, including the -1.0 that connectWallet stores, open no balance
        // screen.
        if (requiredAmt <= 0.0) {
            return;
        }
        view.startBalanceWallet(method, requiredAmt, currencySym);
    }

    public void addToWallet(String response, long upmId) {
        AddToWalletRequest request = AddToWalletRequest.newInstance(response);
        // A response that does not parse, or that has no address, stops here with nothing shown.
        if (request == null || StringUtils4.isEmpty(request.address)) {
            return;
        }
        // Makes sure the address can take a query string: "pay/add" becomes "pay/add?", while
        // "pay/add?x=1" is kept as it is.
        String address = request.address.contains("?") ? request.address : request.address + "?";
        String redirectUrl = null;
        // The redirect url is read from the query map's "redirecturl" entry through toString, and
        // stays null when it is absent.
        if (request.query != null && request.query.get("redirecturl") != null) {
            redirectUrl = request.query.get("redirecturl").toString();
        }
        view.startAddToWallet(upmId, request, address, redirectUrl);
    }

    public final boolean isNotOlaPostpaid(IUserPaymentMethod method) {
        // Compared ignoring case; the result is passed to the link-wallet dialog as its third
        // flag.
        return !"OLA_POSTPAID".equalsIgnoreCase(method.getKey());
    }

    public void verifyGatewayData(UserPaymentMethod method, String data) {
        // Sends the raw gateway data with update "verify"; the interactor answers on this object.
        UpdateUserPaymentMethod model = new UpdateUserPaymentMethod();
        model.update = "verify";
        model.gatewayData = data;
        view.resetLoader();
        interactor.modifyPaymentMethod(method, model, this);
    }

    @Override
    public void onDisplayNameSelected(String name) {
        if (statusListener != null) {
            statusListener.onDisplayNameSelected(name);
        }
    }

    @Override
    public void onWalletNameSelected(String name) {
        if (statusListener != null) {
            statusListener.onWalletNameSelected(name);
        }
    }

    @Override
    public void onError(int errorCode, VolleyError error) {
        // The dialog is dismissed only when no loader is showing.
        if (isLoading()) {
            return;
        }
        view.dismissDialog();
    }

    @Override
    public void onPaymentMethodFetched(UserPaymentMethod method) {
        if (isLoading()) {
            return;
        }
        method.setConnected(true);
        // Redirection-based links open a web view, other non-OTP link types only dismiss the
        // dialog, and null link data or OTP_BASED starts OTP verification with the stored amount.
        if (method.walletLinkData != null && !"OTP_BASED".equals(method.walletLinkData.getType())) {
            if ("REDIRECTION_BASED".equals(method.walletLinkData.getType())) {
                view.startWalletLinkWebView(method, method.walletLinkData);
            }
        } else {
            OTPVerificationInitConfig config = new OTPVerificationInitConfig(method, this.amount);
            view.startNewOtpVerify(config);
        }
        view.dismissDialog();
    }

    @Override
    public void onCardAdded(String response, long upmId) {
        if (isLoading()) {
            return;
        }
        addToWallet(response, upmId);
    }

    @Override
    public void onPaymentMethodSaved(UserPaymentMethod method, boolean showNewFlow) {
        method.setConnected(true);
        if (method.walletLinkData != null && !"OTP_BASED".equals(method.walletLinkData.getType())) {
            if ("REDIRECTION_BASED".equals(method.walletLinkData.getType())) {
                view.startWalletLinkWebView(method, method.walletLinkData);
            }
        } else {
            OTPVerificationInitConfig config = new OTPVerificationInitConfig(method, this.amount);
            if (showNewFlow)
                view.startNewOtpVerify(config);
            else
                view.startOtpVerify(config);
        }
        view.dismissDialog();
    }

    @Override
    public void onOrderStatus(boolean isBalanceUsed, IUserPaymentMethod method,
                              PaymentResponseModel model) {

        this.currentMethod = method;

        // A "pending" status means the payment must be finished outside this class, in the Paytm
        // SDK for recharge-and-pay or in a web view for everything else.
        if (model != null && "pending".equalsIgnoreCase(model.status)) {
            if (isPaytmRechargeAndPay(method)) {
                startPaytmAddMoney(model);
            } else {
                view.startWebViewPayment(model, method.getKey(), method.id, model.paymentTxnId);
            }
        } else {
            if (listener != null) {
                // Any other status reports the amount truncated to int, so 249.99 becomes 249; a
                // null model reports 0.
                listener.onPaymentResult(isBalanceUsed, (model != null) ? (int) model.amount : 0,
                        method.getKey());
            }
        }

        view.dismissDialog();
    }

    @Override
    public void onCallbackResult(boolean balanceUsed, String key) {
        if (listener != null) {
            listener.onPaymentResult(balanceUsed, 0, key);
        }
        view.dismissDialog();
    }

    @Override
    public void onPaymentMethodUpdated(UserPaymentMethod method) {
        if (isLoading()) {
            return;
        }
        view.dismissDialog();
        // Only verified methods are marked connected, cached and reported; unverified ones only
        // get the dialog dismissed.
        if (method.isVerified) {
            method.isConnected = true;
            CacheManager.getInstance().cacheUserPaymentMethod(method);
            if (listener != null) {
                listener.onPaymentMethodSelected(method);
            }
        }
    }

    /**
     * Passes the caller's listener to the interactor instead of this object.
     */
    public void waitForPayment(long txnId, PaymentListener listener) {
        interactor.fetchPaymentMethod(txnId, listener);
    }

    public void reset() {
        clearPaytmSdkData();
    }

    public final void clearPaytmSdkData() {
        BasePaytmSDK.clearPaytmSDKData();
    }

    @Override
    public void onPaymentMethodSelected(UserPaymentMethod method, boolean showNewFlow) {
        if (isLoading()) {
            return;
        }
        startVerification(method, showNewFlow);
    }

    /**
     * Recharges are always built with payment type "CC" and update "recharge".
     */
    public final CardInfo buildRechargeCardInfo(double amount) {
        CardInfo info = new CardInfo();
        info.amount = amount;
        info.paymentType = "CC";
        info.update = "recharge";
        return info;
    }

    /**
     * Uses the account-creation loader; the save answer comes back through onPaymentMethodSaved.
     */
    public final void startVerification(UserPaymentMethod method, boolean showNewFlow) {
        view.showCreatingAccountLoader();
        interactor.savePaymentMethod(method, showNewFlow, this);
    }

    public final UserPaymentRequestModel buildPaymentRequest(
            Order order,
            double amount,
            IUserPaymentMethod method, PaymentParamsConfig finalParamsConfig, String paymentType) {
        UserPaymentRequestModel model = new UserPaymentRequestModel();
        // Written as !(amount > 0) so that NaN falls back as well as 0 and -1.0 do, in which case
        // the order's prepay amount is used.
        if (!(amount > 0)) {
            amount = new PaymentUtils().getPrePayAmount(order);
        }
        model.amount = amount;
        model.paymentType = "upm";
        model.upmId = method.id;
        // Service params are created only when the recharge-and-pay flag is explicitly set,
        // whether true or false.
        if (finalParamsConfig != null && finalParamsConfig.isRechargeAndPay() != null) {
            model.paymentServiceParams = new PaymentServiceParams();
            model.paymentServiceParams.isRechargeAndPay = finalParamsConfig.isRechargeAndPay();
        }

        // Only bookings whose type is 1 carry the cancel-discount id and the prepaid payment type.
        if (order instanceof Booking) {
            if (order.getType() == 1) {
                model.cancelDiscountId = ((Booking) order).bookingCancelDiscountId;
                model.prepaidPaymentType = paymentType;
            }
        }

        return model;
    }

    public final void createUpmAccount(IUserPaymentMethod method, String countryId) {
        // Amazon Pay skips the link dialog and uses the silent-pay handler.
        if ("amazonpay_wallet".equals(method.getKey())) {
            amazonPayHandler.launchSilentPay(method);
            return;
        }
        // Email, phone and country come from the session user, which must be logged in here.
        BaseUser user = UserSession.getInstance().getUser();

        CreateUpmAccountRequest accountRequest = new CreateUpmAccountRequest(method);
        accountRequest.email = user.email;
        accountRequest.phone = user.phone;
        accountRequest.countryCode = user.countryIsoCode;
        accountRequest.setHotelCountryId(countryId);
        accountRequest.callbackUrl = "https://www.stays.example/wallet-linked";

        view.showLinkWalletDialog(accountRequest, method.isPhoneEditable,
                isNotOlaPostpaid(method), this);
    }

    /**
     * Verified methods go on to recharge with the stored amount, and unverified ones start
     * verification first.
     */
    public final void connectMethod(IUserPaymentMethod method) {
        if (method.isVerified) {
            startWalletRecharge(method, this.amount, method.currencySymbol);
        } else {
            initiateVerification(method);
        }
    }

    public void startPaytmAddMoney(PaymentResponseModel servicesModel) {
        // Clear earlier Paytm SDK data first.
        clearPaytmSdkData();
        // The SDK is fed the merchant id, order id, transaction token and amount from the server's
        // pending response.
        double amount = servicesModel.amount;
        String mid = servicesModel.paytmMerchantId;
        String orderId = servicesModel.paytmOrderId;
        String token = servicesModel.paytmTxnToken;
        PaytmInitData initData = new PaytmInitData(token, mid, orderId, amount);
        // The navigator builds the SDK with this class's callback listener, then opens the Paytm
        // app on the navigator's activity.
        view.createPaytmSdk(initData, paytmCallbackListener)
                .openPaytmAppForAddMoneyToWallet(view.getActivity());
    }

    public final void showPaymentError(String title, String description,
                                  boolean showImage, PaymentError paymentError) {
        // The dialog is dismissed first, then the error handler shows the details, and finally a
        // generic error message appears.
        view.dismissDialog();
        errorHandler.showError(title, description, showImage, paymentError);
        view.showErrorMessage(R.string.error_occurred);
    }

    public void connectWallet(IUserPaymentMethod method, double amount, String hotelCountryId) {
        if (method == null) {
            return;
        }
        // Stores -1.0 for non-positive amounts, which later makes startWalletRecharge do nothing.
        this.amount = amount > 0 ? amount : -1.0;
        // Connected methods go to connectMethod; unconnected ones first create an account through
        // the link dialog.
        if (method.isConnected) {
            connectMethod(method);
        } else {
            createUpmAccount(method, hotelCountryId);
        }
    }

    public final void initiateVerification(UserPaymentMethod method) {
        if ("amazonpay_wallet".equals(method.getKey())) {
            amazonPayHandler.launchSilentPay(method);
        } else {
            UpdateUserPaymentMethod model = new UpdateUserPaymentMethod();
            // Uses update "initiate_verify" with the verification loader; the interactor answers
            // on this object.
            model.update = "initiate_verify";
            view.showVerificationLoader();
            interactor.updatePaymentMethod(method, model, this);
        }
    }

    public boolean isLoading() {
        // The navigator's loader state is the only loading flag that the callbacks check.
        return view.isLoadingShown();
    }

    /**
     * Callback type for waitForPayment, which hands it straight to the interactor.
     */
    public interface PaymentListener {
        void onPaymentFetched(IUserPaymentMethod method);

        void onPaymentCancelListener();
    }
}
