/*
 * Runs the checkout payment page. It turns the server's page response into view configs, sends
 * each chosen option (wallet, stored or new card, net banking, UPI, generic gateway, Amazon Pay,
 * WeChat) into a payment start, and then drives verification and the final result. Most payments
 * start through startPaymentFlow or payWithWallet. When the PaymentAssistant's config asks for an
 * order, gateway work waits for onBookingSuccess; otherwise a PaymentProcessor starts at once.
 * Results from gateways, activities and the UPI helper come back through paymentCallbacks,
 * upiCallbacks and orderCallbacks, and end in verifyPayment, failPayment or handlePaymentResult.
 * bind must run before start, and paymentKey, pendingParams, selectedMethod and pageResponse are
 * the state these paths share.
 */
package com.lormevan.consumer.payament.v2.viewmodel;

import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AuthorizationResponse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AmazonPayResponseModel;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.cn.model.WeiXin;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.oyowizard.ui.WizardPaymentDialog;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.model.OrderCoupon;
import com.lormevan.consumer.payament.model.OrderVerificationResponse;
import com.lormevan.consumer.payament.model.PayLaterOptionModelKt;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentCallbackObject;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.model.PaymentModeEligibility;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.presenter.StoredCardPresenter;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.payament.v2.assistants.BookingPaymentAssistant;
import com.lormevan.consumer.payament.v2.assistants.IOrderPaymentListenerV2;
import com.lormevan.consumer.payament.v2.assistants.OrderPaymentAssistantV2;
import com.lormevan.consumer.payament.v2.assistants.PaymentAssistant;
import com.lormevan.consumer.payament.v2.models.AddCardConfigData;
import com.lormevan.consumer.payament.v2.models.AddCardItemConfig;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.EmiConfig;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingBankItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingDatum;
import com.lormevan.consumer.payament.v2.models.NetBankingItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageOptionConfigs;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.StoredCardConfigData;
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;

import in.dortarix.godel.analytics.GodelTracker;

import java.util.HashMap;
import java.util.List;

import unnamed.ResponseListener;
import unnamed.BankSelectionListener;
import unnamed.UserPrefs;
import unnamed.BooleanUtils;
import unnamed.ResponseCleaner;
import unnamed.PaymentInitConfig;
import unnamed.PaymentFragmentFactory;
import unnamed.PaymentTracker;
import unnamed.PaymentPageProcessor;
import unnamed.PaymentPageWidgetProcessor;
import unnamed.ProcessorFactory;
import unnamed.OwnerCouponHost;
import unnamed.PaymentOptionsFilter;
import unnamed.SimpleIconTextDialog;
import unnamed.PaymentTitleUpdater;
import unnamed.UpiRazorListener;
import unnamed.ViewLifecycle;
import unnamed.PaymentCallbacks;
import unnamed.ErrorLogger;
import unnamed.UpiPaymentRequest;
import unnamed.PaymentOptionFinder;
import unnamed.OrderStatusHandler;
import unnamed.PaymentMetricsTracker;
import unnamed.TncDialogPresenter;
import unnamed.PaymentVerificationProvider;
import unnamed.PaymentProcessorFactory;
import unnamed.PaymentGatewayResponse;
import unnamed.CacheManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.disposables.Disposable;
import unnamed.DiscountDialogs;
import unnamed.TwoFlagState;
import unnamed.PaymentPageView;
import unnamed.CollectCvvDialog;
import unnamed.VerificationViewModelProvider;
import unnamed.EmiInstallmentDataWrapper;
import unnamed.PaymentAmountUpdater;
import unnamed.PaymentParamsFactory;
import unnamed.StringUtil;
import unnamed.BackgroundExecutor;
import unnamed.EmiRequest;
import unnamed.IntentResult;
import unnamed.ConfigCopier;
import unnamed.EmiSelector;
import unnamed.BalanceProvider;
import unnamed.PaymentFailureCallback;
import unnamed.AmazonPayHelper;
import unnamed.PaymentLiveDataDispatcher;
import unnamed.PaymentUiController;
import unnamed.PaymentUtils;
import unnamed.EventBus4;
import unnamed.WeChatEvent;
import unnamed.PaytmSdkInitializer;
import unnamed.CardsHelper;
import unnamed.PaymentFragmentViewConfig;
import unnamed.PaymentProcessor;
import unnamed.ValueObserver;
import unnamed.ResourceUtils;
import unnamed.PageSelectionListener;
import unnamed.CommonUtils;
import unnamed.PaymentInteractor2;
import unnamed.OptionSelectionListener;

/**
 * Serves as the assistant's listener (set in initPaymentState), as the wallets listener for
 * sendPaymentResult, and as the Amazon Pay helper's listener passed in startApayAuth.
 */
public class PaymentPresenterV2 extends StoredCardPresenter implements IPaymentPresenterV2, IOrderPaymentListenerV2, PaymentInteractor2.WalletsResponseListener, AmazonPayHelper.AmazonPayListener {

    /**
     * Page-level settings from bind: the title, the payment config widget, the price breakup, and
     * the failure message and CTAs that the retry dialog uses.
     */
    public PaymentPageView paymentPageConfig;
    public final PaymentUiController uiController;
    public final PaymentInteractor2 paymentInteractor;
    /**
     * Gateway processor for the current attempt. startPaymentProcess replaces it after releasing
     * the previous one, and handleWeixinError uses it to cancel WeChat transactions.
     */
    public PaymentProcessor processor;
    /**
     * Request body for the current attempt, such as card or bank fields. Wallet and method
     * selections set it to null, and a "stored_card" key marks a stored-card payment when an order
     * is created.
     */
    public JsonObject pendingParams;
    /**
     * Key of the method being paid with. It picks the UPI branch in onGatewayResponse and labels
     * tracking and result reports.
     */
    public String paymentKey;
    /**
     * Set only when a wallet-style method is chosen, and cleared by startPaymentFlow.
     * onBookingSuccess reads it to choose the wallet branch over the gateway branch.
     */
    public UserPaymentMethod selectedMethod;
    public PaymentsMetadata paymentsMetadata;
    public PaymentParamsConfig paramsConfig;
    public CardsHelper cardsHelper;
    public PaymentTracker paymentTracker;
    /**
     * Extra data from the chosen option. startVerificationWithMeta hands it to the verification
     * provider.
     */
    public JsonObject extraParams;
    /**
     * Holds the WeChat event subscription that start creates and stop disposes.
     */
    public Disposable balanceSubscription;
    public PayLaterPaymentInfo payLaterInfo;
    /**
     * Set to "Payment" once a verification screen is shown, and passed to later startPayment
     * calls.
     */
    public String paymentFlow;
    /**
     * Latest processed page response. Each processor works on a copy, so this field changes only
     * once a processor exists. Views get a separately cleaned copy from refreshPageResponse.
     */
    public PaymentPageResponse pageResponse;
    public PaymentViewV2 paymentView;
    /**
     * In this class, channel 3 carries page view configs and channel 2 carries EMI selections.
     */
    public final PaymentLiveDataDispatcher asyncQueue;
    /**
     * View callback of the option being paid. The failure dialog's retry resets its selection.
     */
    public ViewLifecycle pendingCallback;

    public PaymentAssistant paymentState;
    public PaymentProcessorFactory assistantFactory;
    /**
     * Wallet utility taken from the UI controller and kept here so releasePaymentResources can
     * reset it.
     */
    public UserPaymentUtility paymentUtility;

    /**
     * Receives the option list's user actions and maps each one to a presenter flow. Coupon
     * actions work only when findCouponHost returns a host.
     */
    public final OptionSelectionListener walletCallbacks = new OptionSelectionListener() {

        @Override
        public void onViewAllOptions() {
            uiController.openPaymentOptions();
        }

        @Override
        public void onEmiOptionClicked(int emiMonths) {
            showEmiOptions(emiMonths);
        }

        @Override
        public void onOptionClicked(String status) {
            trackMessage(status);
        }

        @Override
        public void onShowMessage(String status, final String message) {
            Runnable runTask = () -> notifyPaymentMessage(status, message);
            BackgroundExecutor.get().post(runTask);
        }

        @Override
        public void onPaymentOptionSelected(PaymentOptionItemConfig item, ViewLifecycle callback) {
            selectPaymentOption(item, callback);
        }

        @Override
        public void onOfferTncClicked(PaymentOfferTnc data) {
            uiController.showOfferTnc(data);
        }

        @Override
        public void onRemoveCoupon() {
            OwnerCouponHost couponHost = findCouponHost();
            if (couponHost != null) {
                couponHost.removeCoupon();
            }
        }

        @Override
        public void onApplyCoupon(String code) {
            OwnerCouponHost couponHost = findCouponHost();
            if (couponHost != null) {
                couponHost.applyCoupon(code);
            }
        }

        @Override
        public void onCouponsClicked() {
            OwnerCouponHost couponHost = findCouponHost();
            if (couponHost != null) {
                couponHost.openCoupons();
            }
        }

        @Override
        public void onConsentClicked(ConsentData consent, CTA cta) {
            uiController.showConsentSheet(consent.getBottomSheetData());
        }

        @Override
        public void onStoredCardPay(StoredCardConfigData storedCard, String cvv,
                                    Boolean useDortarix, PayLaterPaymentInfo payLaterInfo, ViewLifecycle callback,
                                    EmiInstallment emiInstallment, JsonObject additionalData) {
            startStoredCardFlow(storedCard, cvv, useDortarix, payLaterInfo, callback, emiInstallment, additionalData);
        }

        @Override
        public void onAddCardPay(String cardType, JsonObject cardInfo, PayLaterPaymentInfo payLaterInfo, ViewLifecycle callback, JsonObject additionalData) {
            startPayLater(cardType, cardInfo, payLaterInfo, callback, additionalData);
        }

        @Override
        public void onEmiTncClicked() {
            prepareEmiConfig();
        }

        @Override
        public void onBankSelected(String bankCode, Bank selectedBank, Boolean useDortarix, ViewLifecycle callback) {
            startBankPayment(bankCode, selectedBank, useDortarix, callback);
        }

        @Override
        public void onInfoClicked(final String status) {
            showAlertMessage(status);
        }

        @Override
        public void onShowAllBanks(NetBankingData netBankingData, BankSelectionListener listener) {
            paymentView.showAllBanks(netBankingData, listener);
        }

        // Hides the progress that the delete confirmation showed. On success the card is also
        // removed from the page response and the page is posted again.
        @Override
        public void onCardDeleted(boolean success, String cardId) {
            uiController.hideProgress();
            if (success) {
                uiController.showMessage(ResourceUtils.getString(R.string.card_del_yes_msg));
                handleCardDeleteSuccess(cardId);
            } else {
                uiController.showMessage(ResourceUtils.getString(R.string.card_del_no_def_error));
            }
        }

        @Override
        public void onCouponCodeEntered(String message) {
            OwnerCouponHost couponHost = findCouponHost();
            if (couponHost != null) {
                couponHost.validateCoupon(message);
            }
        }

        @Override
        public void onOfferClicked(OfferData offerData, PageSelectionListener listener) {
            uiController.showOfferDetails(offerData, listener);
        }

        @Override
        public void onBookingDetailsClicked() {
            // Only booking orders have details to show; other order types are ignored.
            if (paymentState.getOrder() instanceof Booking) {
                Booking booking = (Booking) paymentState.getOrder();
                if (booking != null) {
                    uiController.showBookingDetails(booking);
                }
            }
        }

        private void notifyPaymentMessage(String status, String message) {
            uiController.showInfoDialog(status, message);
        }

        @Override
        public void onDeleteCardRequested(SimpleIconTextDialog.DialogActionListener listener) {
            // Wraps the caller's listener so that progress shows before the delete starts;
            // onCardDeleted hides it again.
            uiController.showDeleteCardConfirmation(new SimpleIconTextDialog.DialogActionListener() {
                @Override
                public void onPositiveClicked() {
                    uiController.showProgress();
                    listener.onPositiveClicked();
                }

                @Override
                public void onNegativeClicked() {
                    listener.onNegativeClicked();
                }
            });
        }

        @Override
        public void onOptionViewed(String screenTag) {
            showMsgText(screenTag);
        }

    };

    /**
     * Receives outcomes from the PaymentProcessor (createAssistant passes this object to it) and
     * from the host's activity results, and turns each into a finish, fail or verify step.
     */
    public final PaymentCallbacks paymentCallbacks = new PaymentCallbacks() {

        @Override
        public void onGatewayResponse(PaymentResponseModel model) {
            // UPI_RAZOR responses, matched without case, go to the cards helper's UPI flow. Every
            // other key goes to the controller's gateway screen.
            if ("UPI_RAZOR".equalsIgnoreCase(paymentKey)) {
                launchUpiPayment(model);
            } else {
                uiController.startGatewayPayment(model);
            }
        }

        @Override
        public void onAmazonPayIntent(Intent intent) {
            // A missing intent, or one for another method, is ignored. The Amazon Pay wallet
            // intent is handled as an OK result (-1).
            String method = intent == null ? null : intent.getStringExtra("user_payment_method");
            if (!StringUtil.isEmpty(method) && "amazonpay_wallet".equalsIgnoreCase(method)) {
                handleAmazonResultAction(-1, intent);
            }
        }

        @Override
        public void onAlipayFailure() {
            failPayment("ALIPAY", "ALIPAY", false, null, null);
        }

        @Override
        public void onAlipaySuccess() {
            finishPayment("ALIPAY", null);
        }

        @Override
        public void onPaytmUpiSuccess() {
            // Paytm successes release the processor and wallet utility before verification starts.
            releasePaymentResources();
            finishPayment("PAYTM_UPI", null);
        }

        @Override
        public void onPaytmWalletSuccess() {
            releasePaymentResources();
            finishPayment("paytm_seamless_wallet", null);
        }

        @Override
        public void onGatewayParamsReceived(PaymentResponseModel gatewayParams) {
            onOrderResponse(gatewayParams);
        }

        @Override
        public void onDortarixResult(final String paymentMode, final String gateway, final String status, final PaymentGatewayResponse paymentGatewayResponse, final String callbackId, final boolean paymentDone) {
            handleCallbackResult(gateway, paymentMode, status, paymentGatewayResponse, callbackId, paymentDone);
        }

        @Override
        public void onPaymentFailure(String paymentMode, final String gateway,
                                     final boolean useTopup, final PaymentError error) {
            failPayment(paymentMode, gateway, useTopup, null, error);
        }

        @Override
        public void onPaymentSuccess(String paymentMethod, String gateway) {
            finishPayment(paymentMethod, gateway);
        }

        @Override
        public void onBalanceUpdated(boolean success, int amount, String message) {
            handleBalanceUpdate(success, amount, message);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The cards helper sees every activity result, whatever its request code, before the
            // switch routes it.
            if (cardsHelper != null) {
                cardsHelper.handleActivityResult(requestCode, resultCode, data);
            }

            // Request codes send results to their handlers. A resultCode of -1 is Android's
            // RESULT_OK and 0 is RESULT_CANCELED.
            switch (requestCode) {
                case 1009:
                    handlePartnerAppResult(resultCode, data);
                    break;
                case 1010:
                case 1034:
                case 1035:
                    handleBrowserResultCode(resultCode, data);
                    break;
                case 1011:
                    if (data != null && data.hasExtra("user_payment_method")) {
                        // The returned method is flagged as having its balance, so
                        // selectPaymentMethod can compare it with the payable amount.
                        IUserPaymentMethod userPaymentMethod = new IUserPaymentMethod((UserPaymentMethod) data.getParcelableExtra("user_payment_method"));
                        userPaymentMethod.isBalanceReceived = true;
                        selectPaymentMethod(userPaymentMethod);
                    }
                    break;
                case 1029:
                    handleAmazonSilentPay(resultCode, data);
                    break;
                case 1031:
                    handleCardResultCode(resultCode, data);
                    break;
                case 1032:
                    handleAmazonResultAction(resultCode, data);
                    break;
                case 1033:
                    handleFailedIntent(resultCode, data);
                    break;
                case 1038:
                    handleGatewayResult(data);
                    break;
                case 1040:
                    handleWalletIntent(data);
                    break;
                case 1044:
                    // Only an OK result with data is read. The "result_receiver" extra tells a
                    // wallet recharge result apart from a proceed-to-pay request.
                    if (resultCode == -1 && data != null) {
                        String receiver = data.getStringExtra("result_receiver");
                        if ("user_wallet_recharge_request".equalsIgnoreCase(receiver)) {
                            // A missing method id reads as -1, which onWalletRechargeResult treats
                            // as a failure.
                            long methodId = data.getLongExtra("user_payment_method_id", -1L);
                            boolean isCancelled = data.hasExtra("payment_cancelled");
                            String code = data.getStringExtra("payment_method");
                            onWalletRechargeResult(code, methodId, isCancelled);
                        } else if ("user_wallet_proceed_to_pay".equalsIgnoreCase(receiver)) {
                            IUserPaymentMethod iUserPaymentMethod = (IUserPaymentMethod) data.getParcelableExtra("user_payment_method");
                            payWithWallet(iUserPaymentMethod);
                        }
                    }
                    // Wallets are fetched again after every 1044 result, including cancelled and
                    // unmatched ones.
                    sendPaymentResult();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCallbackRequest(PaymentCallbackRequest request) {
            sendCallbackRequest(request);
        }

        @Override
        public void onWalletBalanceReceived(UserPaymentMethod userPaymentMethod) {
            // Works like request 1011: the method is flagged as having its balance before
            // selection decides between recharge and payment.
            IUserPaymentMethod iUserPaymentMethod = new IUserPaymentMethod(userPaymentMethod);
            iUserPaymentMethod.isBalanceReceived = true;
            selectPaymentMethod(iUserPaymentMethod);
        }
    };

    /**
     * Answers the assistant's verification fetch that onPaymentVerificationInitiated starts. Both
     * results are dropped once the presenter is stopped.
     */
    public final OrderPaymentAssistantV2.VerificationListener orderCallbacks = new OrderPaymentAssistantV2.VerificationListener() {

        @Override
        public void onVerificationFailed(OrderVerificationResponse verificationResponse) {
            if (isStopped()) {
                return;
            }
            uiController.hideProgress();
            clearViewState();
            ErrorLogger.logError(verificationResponse.getError());
            // Reports the failure against the response's payment method, with no order, as a
            // booking API failure. Because suppressDialog is false, the retry dialog is queued.
            handlePaymentResult(false, null, verificationResponse.getPaymentMethod(), false, PaymentError.PAYMENT_FAILED_DUE_BOOKING_API);
        }

        @Override
        public void onVerified(OrderVerificationResponse response) {
            Order order = response.getOrder();
            // Needs an order both in the response and in the assistant; otherwise nothing happens.
            if (isStopped() || order == null || paymentState.getOrder() == null) {
                return;
            }
            OrderStatusHandler orderStatusHandler = new OrderStatusHandler(paymentView);
            // Hands the gross amount, the Dortarix flag and the method to OrderStatusHandler,
            // which acts on the view.
            orderStatusHandler.handle(getGrossAmount(), order, response.isUsedDortarix(), response.getPaymentMethod());
        }
    };

    @Override
    public void attachView(PaymentViewV2 view) {
        paymentView = view;
    }

    /**
     * Listener for the cards helper's UPI flow. getCardsHelper passes it in when it creates the
     * helper.
     */
    public UpiRazorListener upiCallbacks = new UpiRazorListener() {

        @Override
        public void onUpiResponse(PaymentResponseModel responseModel) {
            getCardsHelper().processUpiResponse(responseModel, this);
        }

        @Override
        public void onUpiCallback(PaymentCallbackRequest callbackRequest) {
            sendCallbackRequest(callbackRequest);
        }

        @Override
        public void onUpiCompleted() {
            // On completion the payment is verified against the current paymentKey, with the
            // Dortarix flag false (verification type 1002).
            verifyPayment(paymentKey, false);
        }

        @Override
        public void onUpiAppSelected(String app) {
            // Stores the chosen app on the helper before the flow starts, so the helper has it
            // when launchUpiPayment runs.
            getCardsHelper().setUpiApp(app);
            PaymentParamsFactory factory = new PaymentParamsFactory();
            PaymentParamsConfig config = factory.createUpiRazorConfig(app);

            // Starts with key UPI_RAZOR, order type 1 and no params. Because of that key,
            // onGatewayResponse later sends the gateway response to launchUpiPayment.
            startPaymentFlow("UPI_RAZOR", null, null, null, 1, null, config);
        }

        @Override
        public void onError(int errorType, String message) {
            uiController.hideProgress();

            // A message supplied by the caller keeps this default error. Only a null message is
            // mapped from errorType.
            PaymentError error = PaymentError.PAYMENT_VALIDATION_FAILED;

            if (message == null) {
                // Example: errorType 0 with a null message shows the no-UPI-app text and reports
                // NO_UPI_APP_AVAILABLE. Type 4 changes only the text, and unknown types report
                // UPI_PAYMENT_FAILED.
                switch (errorType) {
                    case 0:
                        message = ResourceUtils.getString(R.string.no_supported_upi_app_installed_on_device_msg);
                        error = PaymentError.NO_UPI_APP_AVAILABLE;
                        break;
                    case 1:
                        message = ResourceUtils.getString(R.string.invalid_payment_data);
                        error = PaymentError.INVALID_PAYMENT_DATA;
                        break;
                    case 2:
                        message = ResourceUtils.getString(R.string.unexpected_error_msg);
                        error = PaymentError.UNEXPECTED_ERROR;
                        break;
                    case 3:
                        message = ResourceUtils.getString(R.string.upi_payment_failed_msg);
                        error = PaymentError.UPI_PAYMENT_FAILED;
                        break;
                    case 4:
                        message = ResourceUtils.getString(R.string.upi_payment_validation_failed_msg);
                        break;
                    case 5:
                        message = ResourceUtils.getString(R.string.server_error_message);
                        error = PaymentError.UPI_PAYMENT_CLICKED_BACK;
                        break;
                    default:
                        message = ResourceUtils.getString(R.string.server_error_message);
                        error = PaymentError.UPI_PAYMENT_FAILED;
                }
            }
            uiController.showErrorDialog(message);

            String method = "UPI_RAZOR";
            // With showError false, handlePaymentResult skips the retry dialog, since the error
            // dialog above is already showing.
            failPayment(method, method, false, null, error);
        }
    };

    /**
     * Given to the page processor in onWalletsResult, so lazily loaded wallet options can get
     * low-balance text and the page currency.
     */
    public final BalanceProvider balanceCallbacks = new BalanceProvider() {
        @Override
        public String getLowBalanceText(Long accountBalance) {
            return buildLowBalanceText(accountBalance);
        }

        @Override
        public String getCurrencySymbol() {
            return paymentState.getCurrencySymbol();
        }

        @Override
        public UserPaymentMethod getSelectedMethod() {
            return selectedMethod;
        }
    };

    /**
     * The assistant, tracker, processor factory and page config are not set here, so bind must run
     * before start or any payment call.
     */
    public PaymentPresenterV2(PaymentInteractor2 interactor, PaymentUiController controller) {
        this.uiController = controller;
        paymentInteractor = interactor;
        asyncQueue = new PaymentLiveDataDispatcher();
    }

    /**
     * The assistant loads its order through BackgroundExecutor.execute; onBookingReceived loads it
     * inline instead.
     */
    public final void loadOrderState() {
        Runnable loadTask = paymentState::loadOrder;
        BackgroundExecutor.get().execute(loadTask);
    }

    /**
     * Runs from start through BackgroundExecutor. The Paytm SDK is initialised before the page
     * source is passed on and prepay begins.
     */
    private void initPaymentPage() {
        PaytmSdkInitializer.INSTANCE.ensureInitialized();
        paymentState.setPageSource(uiController.getPageSource());
        paymentState.initiatePrepay();
    }

    /**
     * Each WeChat event ends in finishPayment or failPayment through handleWeChatResponse.
     */
    public final void observeWeChatResponse() {
        balanceSubscription = EventBus4.INSTANCE.observe(WeChatEvent.class)
                .subscribe(response -> handleWeChatResponse(response));
    }

    @Override
    public PaymentLiveDataDispatcher getLiveDataDispatcher() {
        return asyncQueue;
    }

    @Override
    public void start() {
        // bind must have set the tracker and assistant before this. Page init is queued through
        // BackgroundExecutor, and the WeChat subscription starts last.
        super.start();
        paymentTracker.trackPageStarted();
        uiController.setupToolbar("", false, false);
        Runnable initTask = this::initPaymentPage;
        BackgroundExecutor.get().execute(initTask);

        observeWeChatResponse();
    }

    @Override
    public void stop() {
        // Disposes the WeChat subscription and stops the cards helper and the interactor. The
        // helper is stopped only if it was ever created.
        super.stop();
        disposeSubscription();
        if (cardsHelper != null) {
            cardsHelper.stop();
        }

        if (paymentInteractor != null) {
            paymentInteractor.stop();
        }
    }

    @Override
    public OptionSelectionListener getPaymentOptionListener() {
        return walletCallbacks;
    }

    public final void disposeSubscription() {
        if (balanceSubscription != null && !balanceSubscription.isDisposed()) {
            balanceSubscription.dispose();
        }
    }

    @Override
    public GaDimensionMap getGaDimensions() {
        return paymentTracker.getGaDimensions();
    }

    @Override
    public PaymentCallbacks getPaymentStatusDelegate() {
        return paymentCallbacks;
    }

    /**
     * Handles Amazon Pay results that carry no APayError. Only the exact status "SUCCESS" starts
     * order verification (type 1001 with the current order id). A null result does nothing, and
     * any other status shows the payment error.
     */
    public void handleSuccessResponse(IntentResult verificationResult) {
        if (verificationResult == null) {
            return;
        }

        String status = verificationResult.getStatus();
        if ("SUCCESS".equals(status)) {
            verifyOrderPayment(paymentKey, false, paymentState.getOrderId());
        } else {
            uiController.showPaymentError();
        }
    }

    /**
     * Created on first use, bound to upiCallbacks, and reused afterwards. stop and
     * onPaymentPageExitIntent act on it only if it exists.
     */
    public final CardsHelper getCardsHelper() {
        if (cardsHelper == null) {
            cardsHelper = uiController.createCardsHelper(upiCallbacks);
        }

        return cardsHelper;
    }

    public final void startPaymentWithResponse(final String key, JsonObject params, PaymentsMetadata metadata, PaymentResponseModel responseModel, int type, PayLaterPaymentInfo payLaterInfo, PaymentParamsConfig config) {
        startPaymentFlow(key, params, metadata, responseModel, type, payLaterInfo, config);
    }

    public final void startPaymentWithParams(final String key, JsonObject params, PaymentsMetadata metadata, int type, PayLaterPaymentInfo payLaterInfo, PaymentParamsConfig config) {
        startPaymentFlow(key, params, metadata, null, type, payLaterInfo, config);
    }

    /**
     * Common start for card, bank, UPI and generic payments. It shows progress and records the
     * attempt's key, params, metadata, config and pay-later info, which later steps read from the
     * fields.
     */
    public void startPaymentFlow(final String key, JsonObject params, PaymentsMetadata metadata, PaymentResponseModel responseModel, int type, PayLaterPaymentInfo payLaterInfo, PaymentParamsConfig config) {
        uiController.showProgress();
        paymentKey = key;
        pendingParams = params;
        paymentsMetadata = metadata;

        paramsConfig = config;

        this.payLaterInfo = payLaterInfo;
        // Clearing selectedMethod marks this as a non-wallet attempt. As a result,
        // onBookingSuccess takes the gateway branch and the wallet flag below is false.
        selectedMethod = null;

        // When the config asks for an order, the gateway starts only after onBookingSuccess.
        // Otherwise it starts at once with the given response model, which may be null.
        if (paymentState.getConfig().shouldCreateOrder()) {
            // A "stored_card" key in the params tells the assistant that this is a stored-card
            // payment.
            boolean hasStoredCard = pendingParams != null && pendingParams.has("stored_card");
            boolean isWalletDone = selectedMethod != null;
            paymentState.startPayment(type, hasStoredCard, isWalletDone, paymentKey, selectedMethod, paymentsMetadata, paymentFlow, payLaterInfo, config);
        } else {
            startPaymentProcess(responseModel, type, payLaterInfo, config);
        }
    }

    /**
     * OK (-1) and cancel (0) both count as finished and go to verification. Result 1 fails with a
     * generic error and tracks the intent's "errorCode", or 8 when it is absent. Example:
     * resultCode 1 with no data fails and tracks (1, 8). Other result codes do nothing.
     */
    public final void handleFailedIntent(int resultCode, Intent data) {
        final String method = data != null ? data.getStringExtra("payment_method") : null;
        final String gateway = data != null ? data.getStringExtra("payment_gateway") : null;

        switch (resultCode) {
            case -1:
            case 0:
                finishPayment(method, gateway);
                scheduleEmiCheck(resultCode, -1);
                break;
            case 1:
                int errCode = data != null ? data.getIntExtra("errorCode", 8) : 8;
                failPayment(method, gateway, true, null, PaymentError.PAYMENT_FAILED_GENERIC);
                scheduleEmiCheck(1, errCode);
                break;
        }
    }

    /**
     * Tracks the result code and error code through BackgroundExecutor; -1 is passed when there is
     * no error code.
     */
    public final void scheduleEmiCheck(int resultCode, int errorCode) {
        Runnable runTask = () -> trackResultCodes(resultCode, errorCode);
        BackgroundExecutor.get().execute(runTask);
    }

    private void trackResultCodes(int resultCode, int errorType) {
        paymentTracker.trackResultCode(resultCode, errorType);
    }

    /**
     * Cancel (0) fetches wallets again and shows the payment error. Otherwise, an APayError in the
     * intent also shows the error, and without one the intent's status goes to
     * handleSuccessResponse.
     */
    public final void handleAmazonResultAction(int resultCode, Intent data) {
        if (resultCode == 0) {
            sendPaymentResult();
            finishAmazonPayment(null, true);
        } else {
            APayError error = APayError.fromIntent(data);
            if (error == null) {
                handleSuccessResponse(IntentResult.fromIntent(data));
            } else {
                finishAmazonPayment(error, false);
            }
        }
    }

    /**
     * Handles the result of Amazon Pay silent-pay authorization. Cancel fetches wallets again.
     * GRANTED starts authorize with the returned merchant id, token and permission, DENIED shows
     * the denied message, and an APayError shows a message for its type. Other statuses do
     * nothing.
     */
    public final void handleAmazonSilentPay(int resultCode, Intent data) {
        if (resultCode == 0) {
            sendPaymentResult();
            return;
        }
        APayError error = APayError.fromIntent(data);
        if (error == null) {
            AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
            if (authResponse.getStatus() == AuthorizationResponse.Status.GRANTED) {
                startApayAuth(authResponse.getMerchantId(), authResponse.getAccessToken(), authResponse.getChargePaymentPermission());
            } else if (authResponse.getStatus() == AuthorizationResponse.Status.DENIED) {
                showApayError(error, true);
            }
        } else {
            showApayError(error, false);
        }
    }

    public void startApayAuth(String merchantId, String accessToken, String chargePaymentPermission) {
        uiController.showProgress();
        uiController.getAmazonPayHelper().authorize(merchantId, accessToken, chargePaymentPermission, this);
    }

    /**
     * A null error must come with userCancelled true, because the switch reads the error's type.
     */
    public void showApayError(APayError error, boolean userCancelled) {
        if (error == null && !userCancelled) {
            return;
        }
        if (userCancelled) {
            uiController.showMessageRes(R.string.apay_authorization_denied);
        } else {

            switch (error.getErrorType()) {
                case LOW_MEMORY:
                    uiController.showMessageRes(R.string.apayerror_low_memory);
                    break;
                case AUTH_ERROR:
                    uiController.showMessageRes(R.string.apayerror_auth_message);
                    break;
                case APAY_ERROR:
                    uiController.showMessageRes(R.string.apayerror);
                    break;
                default:
                    uiController.showMessageRes(R.string.waitingMessage);
                    break;
            }
        }
    }

    /**
     * Runs only for a Paytm UPI option of the matching class that has data. The type check
     * upper-cases the option type, so its case does not matter.
     */
    public final void startPaytmUpi(PaymentOptionItemConfig data) {
        if (!"PAYTM_UPI".equals(data.getType().toUpperCase())
                || !(data instanceof PaytmSdkUpiPaymentOptionItemConfig)
                || ((PaytmSdkUpiPaymentOptionItemConfig) data).getData() == null) {
            return;
        }
        PaytmSdkUpiPaymentOptionItemConfig config = (PaytmSdkUpiPaymentOptionItemConfig) data;

        if (config.getData() == null) {
            return;
        }
        PaymentParamsConfig paymentParamsConfig = new PaymentParamsFactory().createPaytmUpiConfig(config.getData());

        // If the factory returns no params config, nothing starts.
        if (paymentParamsConfig != null) {
            startPaymentWithParams("PAYTM_UPI", null, null, 1, null, paymentParamsConfig);
        }
    }

    /**
     * Needs an app id. The choice then follows the same path as picking that app in the UPI sheet.
     */
    public final void startUpiRazorConfig(UpiRazorPayItemConfig config) {

        if (config == null || config.getUpiAppModel() == null
                || StringUtil.isEmpty(config.getUpiAppModel().getAppId())) {
            return;
        }

        upiCallbacks.onUpiAppSelected(config.getUpiAppModel().getAppId());
    }

    /**
     * Only UPI_RAZOR, matched exactly, opens the card sheet; all other modes pay through the
     * gateway path.
     */
    public final void startGenericPayment(GenericPaymentOptionItemConfig data) {
        if (data.getData() == null || StringUtil.isEmpty(data.getData().getMode())) {
            return;
        }
        String mode = data.getData().getMode();
        switch (mode) {
            case "UPI_RAZOR":
                startUpiRazorPayment(data.getData());
                break;
            default:
                PaymentParamsConfig config = new PaymentParamsFactory().createGenericConfig(data.getData());
                PaymentResponseModel model = paymentState.getGatewayParams();
                // Gateway params already fetched for the same mode (case ignored) are passed as
                // the response model with the assistant's prepaid type. startPaymentProcess then
                // hands them straight to the processor. Otherwise no model is passed.
                if (model != null && mode.equalsIgnoreCase(model.mode)) {
                    model.prepaidPaymentType = paymentState.getPaymentMode();
                    startPaymentWithResponse(mode, null, null, model, 1, null, config);
                } else {
                    startPaymentWithParams(mode, null, null, 1, null, config);
                }
        }
    }

    /**
     * Opens the cards helper's UPI sheet with only the mode set. The helper was created with
     * upiCallbacks, which handles its app selection.
     */
    public final void startUpiRazorPayment(GenericPaymentOptionData data) {
        final UpiPaymentRequest request = new UpiPaymentRequest();
        request.mode = data.getMode();
        openCardSheet(request);
    }

    public final void openCardSheet(UpiPaymentRequest request) {
        CardsHelper helper = getCardsHelper();
        helper.setUpiRequest(request);
        helper.start();
    }

    /**
     * Pays with a single bank option. The bank code goes into both the metadata and the params,
     * and the order type is TwoFlagState's combined state of a true flag and useDortarix. The
     * config carries the Dortarix choice, and empty bank codes are ignored.
     */
    public final void startNbPayment(NetBankingDatum data) {
        if (data == null || StringUtil.isEmpty(data.getNbCode())) {
            return;
        }

        PaymentsMetadata paymentsMetadata = new PaymentsMetadata();
        paymentsMetadata.nbBank = data.getNbCode();
        TwoFlagState resultCode = new TwoFlagState(Boolean.TRUE, data.getUseDortarix());
        PaymentParamsFactory factory = new PaymentParamsFactory();
        startPaymentWithParams("NB",
                buildPaymentParams(data.getNbCode(), data.getUseDortarix()), paymentsMetadata,
                resultCode.getCombinedState(),
                null, factory.createNetBankingConfig(data.getUseDortarix()));
    }

    /**
     * Reads the extras of the browser result; a missing intent leaves every value null.
     */
    public final void handleBrowserResultCode(int resultCode, Intent data) {
        String method = data == null ? null : data.getStringExtra("payment_method");
        String gateway = data == null ? null : data.getStringExtra("payment_gateway");

        final String gwTransId = data == null ? null : data.getStringExtra("transaction_id");
        String callbackId = data == null ? null : data.getStringExtra("gateway_callback_data");
        String resultMessage = data == null ? null : data.getStringExtra("error_message");

        // A cancellation extra first sends a CANCEL_TXN callback. It is sent only when
        // "callback_txn_id" is present, since sendCancelCallback ignores a null id.
        if (data != null && data.hasExtra("payment_cancelled")) {
            sendCancelCallback(data.getStringExtra("callback_txn_id"), callbackId, method, gateway, true);
        }

        // OK verifies as a seamless payment when both the transaction id and the callback data
        // exist, and as a plain finished payment otherwise. Cancel fails as user-cancelled, with
        // the intent's error message if there is one. Other codes only send the callback above.
        switch (resultCode) {
            case -1:
                handleSeamlessResult(method, gateway, gwTransId, callbackId, false);
                break;
            case 0:
                failPayment(method, gateway, false, resultMessage, PaymentError.PAYMENT_FAILED_USER_CANCELLED);
                break;
        }
    }

    /**
     * Cancel fetches wallets again. OK with data selects the returned method, which starts order
     * creation or an Amazon Pay charge.
     */
    public final void handleCardResultCode(int resultCode, Intent data) {
        if (resultCode == 0) {
            sendPaymentResult();
        } else if (resultCode == -1 && data != null) {
            selectMethod((IUserPaymentMethod) data.getParcelableExtra("user_payment_method"));
        }
    }

    public void startStoredCardFlow(StoredCardConfigData config, String cvv,
                                    Boolean useDortarix, PayLaterPaymentInfo payLaterInfo,
                                    ViewLifecycle callback, EmiInstallment emiInstallment,
                                    JsonObject additionalData) {
        // Kept before validation, so it is set even when the flow stops below.
        this.pendingCallback = callback;
        if (config.getCardDetails() == null) {
            return;
        }

        // Both the CVV length check and the pay-later date check must pass, and either failure
        // shows a message and starts nothing. For the date check, the card expiry is joined as
        // month-hyphen-year to match the "MM-yyyy" pattern compared with the booking date.
        boolean status = isValidCardLength(config.getCardDetails(), cvv);
        StoredCard card = config.getCardDetails();
        if (!status) {
            uiController.showMessage(ResourceUtils.getString(R.string.please_enter_valid_cvv));
            return;
        } else if (!PayLaterOptionModelKt.datesValidForPayment(payLaterInfo, card.cardExpMonth + "-" + card.cardExpYear,
                paymentState.getBookingDate(), "MM-yyyy")) {
            uiController.showInvalidDatesError();
            return;
        }

        extraParams = additionalData;
        // Stored cards pay with order type 3 and no params config. The payment type comes from the
        // card type through toPaymentType.
        startPaymentWithParams(toPaymentType(card.cardType), buildCardParams(cvv, card, useDortarix, emiInstallment), buildMetadata(card), 3, payLaterInfo, null);
    }

    /**
     * Shows the CVV sheet. The payment starts only when a CVV is submitted, and it starts without
     * pay-later or EMI data.
     */
    public final void startStoredCardPayment(StoredCardItemConfig data, ViewLifecycle callback) {
        if (data == null || data.getData() == null) {
            return;
        }

        uiController.showStoredCardCvvSheet(data.getData(), buildPayLabel(),
                new CollectCvvDialog.CvvListener() {
                    @Override
                    public void onCvvSubmitted(String cvv, Boolean useDortarix) {
                        Runnable runTask = () -> refreshStoredCard();
                        BackgroundExecutor.get().execute(runTask);
                        startStoredCardFlow(data.getData(), cvv, useDortarix, null, callback, null, BooleanUtils.asJsonObject(data.getAdditionalData()));
                    }

                    @Override
                    public void onConsentClicked(ConsentData consent, CTA cta) {
                        walletCallbacks.onConsentClicked(consent, cta);
                    }

                    private void refreshStoredCard() {
                        paymentTracker.trackCvvSubmitted();
                    }
                });

        // Tracks that the sheet was shown, queued after it opens.
        Runnable runTask = this::resetTracker;
        BackgroundExecutor.get().execute(runTask);
    }

    /**
     * Needs the card type and card info. The option's pay-later info and additional data go to
     * startPayLater.
     */
    public final void startAddCard(AddCardConfigData configData, ViewLifecycle callback, JsonElement additionalData) {
        if (configData == null || configData.getCardType() == null
                || configData.getCardInfo() == null) {
            return;
        }

        startPayLater(configData.getCardType(), configData.getCardInfo(),
                configData.getPayLaterInfo(), callback, BooleanUtils.asJsonObject(additionalData));
    }

    /**
     * New card payments, with or without pay-later, start with order type 3 and the card fields as
     * params.
     */
    public void startPayLater(String type, JsonObject data, PayLaterPaymentInfo payLaterInfo, ViewLifecycle callback, JsonObject additionalData) {
        this.pendingCallback = callback;
        this.extraParams = additionalData;

        startPaymentWithParams(type, data, null, 3, payLaterInfo, null);
    }

    /**
     * Uses only the first bank in the list; an empty list does nothing.
     */
    public final void startNetBankingPayment(NetBankingItemConfig data, ViewLifecycle callback) {
        if (data == null || !CommonUtils.isValidIndex(data.getBankList(), 0)) {
            return;
        }

        startBankPayment(data.getMode(), data.getBankList().get(0), data.getUseDortarix(), callback);
    }

    private void showMsgText(String screenTag) {
        paymentTracker.trackOptionViewed(screenTag);
    }

    private void trackMessage(String status) {
        paymentTracker.trackOptionClicked(status);
    }

    private void showAlertMessage(String status) {
        paymentTracker.trackInfoClicked(status);
    }

    /**
     * Amazon Pay starts account linking. Every other wallet is connected through the payment
     * utility with the page amount.
     */
    public void startWalletPayment(WalletsPaymentOptionItemConfig config) {
        if (config.getData() == null || StringUtil.isEmpty(config.getData().getMode())) {
            return;
        }
        switch (config.getData().getMode()) {
            case "amazonpay_wallet":
                openAmazonWallet(new IUserPaymentMethod(config.getData()));
                break;
            default:
                selectRechargeableMethod(new IUserPaymentMethod(config.getData()));
                break;
        }
    }

    /**
     * Links Amazon Pay for the payable amount. paymentKey and selectedMethod are set first, so
     * later results are tied to this wallet.
     */
    public final void openAmazonWallet(UserPaymentMethod userPaymentMethod) {
        paymentKey = userPaymentMethod.getKey();
        pendingParams = null;
        selectedMethod = userPaymentMethod;
        IUserPaymentMethod iUserPaymentMethod = new IUserPaymentMethod(userPaymentMethod);
        uiController.getAmazonPayHelper().linkAccount(iUserPaymentMethod, paymentState.getPayableAmount());
        uiController.setTransitionAnimation(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    /**
     * An empty gateway falls back to "NB". The order type comes from the combined state of a true
     * flag and useDortarix.
     */
    public void startBankPayment(String gateway, Bank bank, Boolean useDortarix, ViewLifecycle callback) {
        this.pendingCallback = callback;

        final PaymentsMetadata metadata = new PaymentsMetadata();
        metadata.nbBank = bank.bankCode;
        TwoFlagState resultCode = new TwoFlagState(Boolean.TRUE, useDortarix);
        PaymentParamsFactory factory = new PaymentParamsFactory();
        startPaymentWithParams(TextUtils.isEmpty(gateway) ? "NB" : gateway,
                buildPaymentParams(bank.bankCode, useDortarix), metadata,
                resultCode.getCombinedState(), null, factory.createNetBankingConfig(useDortarix));
    }

    /**
     * Example: with 500 payable, a wallet that passes its check against 500 pays at once.
     * Otherwise wallets are fetched again and a failure message shows.
     */
    public final void chooseByBalance(IUserPaymentMethod userPaymentMethod) {
        if (userPaymentMethod.isSufficientBalancePresent(getPayableAmount())) {
            payWithWallet(userPaymentMethod);
        } else {
            sendPaymentResult();
            uiController.showMessageRes(R.string.payment_failed);
        }
    }

    /**
     * Connects a wallet through the payment utility with the payable amount and country. A wallet
     * that is still not connected is tracked afterwards through BackgroundExecutor.
     */
    public final void selectRechargeableMethod(UserPaymentMethod userPaymentMethod) {
        paymentKey = userPaymentMethod.getKey();
        pendingParams = null;
        selectedMethod = userPaymentMethod;

        UserPaymentUtility paymentUtility = uiController.getPaymentUtility();
        final IUserPaymentMethod method = new IUserPaymentMethod(userPaymentMethod);
        // The wallet's screens show the page's amounts in the page's currency.
        method.currencySymbol = paymentState.getCurrencySymbol();
        // The wallet's screens show the page's amounts in the page's currency.
        paymentUtility.connectWallet(method, paymentState.getPayableAmount(), paymentState.getCountryId());

        uiController.setTransitionAnimation(R.anim.fragment_enter, R.anim.fragment_exit);

        Runnable runTask = () -> notifyMethodDisconnected(method);
        BackgroundExecutor.get().execute(runTask);
    }

    private void notifyMethodDisconnected(IUserPaymentMethod method) {
        if (!method.isConnected) {
            paymentTracker.trackWalletNotConnected(method.getName());
        }
    }

    /**
     * Pays from a wallet. Params, metadata and pay-later info are cleared, so nothing from an
     * earlier card or bank attempt reaches this payment.
     */
    public void payWithWallet(IUserPaymentMethod userPaymentMethod) {
        if (userPaymentMethod == null) {
            return;
        }
        paymentKey = userPaymentMethod.getKey();

        PaymentParamsConfig config = null;

        pendingParams = null;
        paymentsMetadata = null;
        selectedMethod = userPaymentMethod;
        payLaterInfo = null;

        // Only the Paytm seamless wallet gets a params config, which carries its recharge-and-pay
        // flag.
        if (userPaymentMethod.getKey().equalsIgnoreCase("paytm_seamless_wallet")) {
            config = new PaymentParamsConfig(null, null,
                    null, Boolean.valueOf(userPaymentMethod.isRechargeAndPay),
                    null);
        }

        // With order creation, the assistant creates the order first (type 1) and onBookingSuccess
        // continues the payment. Without it, the utility pays against the existing order right
        // away.
        if (paymentState.getConfig().shouldCreateOrder()) {
            boolean hasStoredCard = pendingParams != null && pendingParams.has("stored_card");
            // isWalletDone is true here because selectedMethod was just set.
            boolean isWalletDone = selectedMethod != null;

            uiController.showProgress();
            paymentState.startPayment(1, hasStoredCard, isWalletDone, paymentKey, selectedMethod, paymentsMetadata, paymentFlow, null, config);
        } else {
            paymentUtility = uiController.getPaymentUtility();
            paymentUtility.startPayment(paymentState.getOrder(), paymentState.getPayableAmount(), new IUserPaymentMethod(userPaymentMethod), config, paymentState.getPaymentMode());
        }

        Runnable runTask = this::notifyWalletOpened;
        BackgroundExecutor.get().execute(runTask);
    }

    private void notifyWalletOpened() {
        paymentTracker.trackPaymentInitiated(paymentKey);
    }

    /**
     * Charges the linked Amazon Pay method for the payable amount. An empty pay URL in the
     * response completes the order with zero payable; otherwise the pay URL opens. The order is
     * read before the request, so the order completed is the one current when the charge began.
     */
    public final void startAmazonPayCharge(UserPaymentMethod method) {
        Order order = paymentState.getOrder();
        ResponseListener<AmazonPayResponseModel> listener = new ResponseListener<AmazonPayResponseModel>() {
            private void trackChargeFailed(UserPaymentMethod failedMethod) {
                paymentTracker.trackPaymentFailed(failedMethod.getKey(), null, paymentState.getOrderId());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                uiController.hideProgress();
                uiController.showMessageRes(R.string.payment_failed);
                Runnable runTask = () -> trackChargeFailed(method);
                BackgroundExecutor.get().execute(runTask);
            }

            @Override
            public void onResponse(AmazonPayResponseModel model) {
                uiController.hideProgress();
                if (StringUtil.isEmpty(model.payurl)) {
                    order.updatePayableAmount(0);
                    paymentState.completeOrder(order);
                } else {
                    uiController.getAmazonPayHelper().openPayUrl(model.payurl);
                }
            }
        };
        uiController.showProgress();
        uiController.getAmazonPayHelper().charge(method.id, paymentState.getPayableAmount(), paymentState.getOrderId(), paymentKey, listener, paymentState.getPaymentMode());
        uiController.setTransitionAnimation(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    public void forwardResultToView(boolean hasBaseEvent, Bundle data) {
        paymentView.onPaymentResult(hasBaseEvent, data);
    }

    /**
     * Example: ("B1", true) gives {"payment_method":"B1","use_dortarix":true}.
     */
    public final JsonObject buildPaymentParams(String nbBank, Boolean useDortarix) {
        JsonObject json = new JsonObject();
        json.addProperty("payment_method", nbBank);
        json.addProperty("use_dortarix", useDortarix);
        return json;
    }

    /**
     * Used after a wallet activity returns a method id. It makes that method current and asks the
     * utility to verify the gateway callback data.
     */
    public void setSelectedMethod(UserPaymentMethod method, String callbackData) {
        if (method == null) {
            return;
        }

        paymentKey = method.getKey();
        pendingParams = null;
        paymentsMetadata = null;
        selectedMethod = method;

        UserPaymentUtility paymentUtility = uiController.getPaymentUtility();
        paymentUtility.verifyGatewayData(method, callbackData);
    }

    /**
     * Rechargeable wallets go to the connect flow; the others pay only if their balance covers the
     * amount.
     */
    public void selectPaymentMethod(IUserPaymentMethod userPaymentMethod) {
        if (userPaymentMethod == null) {
            return;
        }

        uiController.hideProgress();
        if (userPaymentMethod.isRechargeable) {
            selectRechargeableMethod(userPaymentMethod);
        } else {
            chooseByBalance(userPaymentMethod);
        }
    }

    /**
     * Used for a method returned from the card screen. Without order creation, it goes to an
     * Amazon Pay charge.
     */
    public void selectMethod(UserPaymentMethod method) {
        if (method == null) {
            return;
        }
        paymentKey = method.getKey();
        pendingParams = null;
        paymentsMetadata = null;
        selectedMethod = method;
        payLaterInfo = null;

        if (paymentState.getConfig().shouldCreateOrder()) {
            boolean hasStoredCard = pendingParams != null && pendingParams.has("stored_card");
            boolean isWalletDone = selectedMethod != null;

            uiController.showProgress();
            paymentState.startPayment(1, hasStoredCard, isWalletDone, paymentKey, selectedMethod, paymentsMetadata, paymentFlow, null, null);
        } else {
            startAmazonPayCharge(method);
        }

        Runnable runTask = this::notifyMethodSelected;
        BackgroundExecutor.get().execute(runTask);
    }

    private void notifyMethodSelected() {
        paymentTracker.trackPaymentInitiated(paymentKey);
    }

    public void finishAmazonPayment(APayError error, boolean userCancelled) {
        if (error != null || userCancelled) {
            uiController.showPaymentError();
        }
    }

    /**
     * Fetches wallets again for the payable amount and country. Nothing happens without a payment
     * reference, and the answer arrives in onWalletsResult.
     */
    public void sendPaymentResult() {
        if (StringUtil.isEmpty(paymentState.getPaymentReference())) {
            return;
        }
        paymentInteractor.fetchWallets(this, getPayableAmount(), paymentState.getCountryId(), true);
    }

    /**
     * -1 means no method id was sent. The method is looked up in CacheManager, and
     * setSelectedMethod ignores a null lookup.
     */
    public final void handleWalletIntent(Intent data) {
        long userPaymentMethodId = data == null ? -1L : data.getLongExtra("user_payment_method_id", -1L);

        if (userPaymentMethodId == -1L) {
            return;
        }
        String callbackId = data.getStringExtra("gateway_callback_data");
        setSelectedMethod(CacheManager.getInstance().getPaymentMethod(userPaymentMethodId), callbackId);
    }

    public final void handleGatewayResult(Intent data) {
        finishPayment(data == null ? null : data.getStringExtra("payment_method"),
                data != null ? data.getStringExtra("payment_gateway") : null);
    }

    /**
     * OK finishes with the intent's method and gateway. Codes 100 and 104 finish or fail with "OM"
     * as both method and gateway, and other codes do nothing.
     */
    public final void handlePartnerAppResult(int resultCode, Intent data) {
        switch (resultCode) {
            case -1:
                finishPayment(data == null ? null : data.getStringExtra("payment_method"),
                        data != null ? data.getStringExtra("payment_gateway") : null);
                break;
            case 100:
                finishPayment("OM", "OM");
                break;
            case 104:
                failPayment("OM", "OM", false, null, PaymentError.PAYMENT_FAILED_GENERIC);
                break;
        }
    }

    /**
     * Merges lazily fetched wallet options into the page. Each stage works on a copy, so
     * pageResponse changes only once a processor exists.
     */
    @Override
    public void onWalletsResult(PaymentWalletsLazyResponse walletsLazyResponse) {
        if (walletsLazyResponse == null || pageResponse == null) {
            return;
        }

        ProcessorFactory factory = new ProcessorFactory(copyPageResponse(pageResponse), 6);
        PaymentPageProcessor processor = (PaymentPageProcessor) factory.create();

        if (processor == null) {
            return;
        }

        processor.applyLazyPaymentOptions(walletsLazyResponse, balanceCallbacks);
        pageResponse = processor.getPageResponse();

        // When lazy options were added, the widget processor runs again with its fourth flag true,
        // so the updated page is initialised with the page config and pay label.
        if (processor.isLazyOptionsApplied()) {
            factory = new ProcessorFactory(copyPageResponse(pageResponse), 1);
            PaymentPageWidgetProcessor widgetProcessor = (PaymentPageWidgetProcessor) factory.create();
            if (widgetProcessor == null) {
                return;
            }
            PaymentInitConfig initConfig = new PaymentInitConfig(paymentPageConfig.getPaymentConfig(),
                    paymentPageConfig.getPriceBreakup(), buildPayLabel(), true,
                    shouldShowSummary());
            widgetProcessor.initialize(initConfig, uiController);
            pageResponse = widgetProcessor.getPageResponse();
        }

        // Only a changed page is posted to the view, and it is posted as a cleaned copy.
        if (processor.isModified()) {
            final PaymentPageResponse page = refreshPageResponse(pageResponse);
            Runnable runTask = () -> postWalletPageUpdate(page);
            BackgroundExecutor.get().post(runTask);
        }

        // When the processor reports Amazon Pay as selected, that wallet's balance is fetched.
        if (processor.isAmazonPaySelected()) {
            processWalletPayment(processor.getSelectedMethod());
        }
    }

    /**
     * Returns null for null. Otherwise it returns a ConfigCopier copy, so a processor can change
     * its input without touching the original.
     */
    public final PaymentPageResponse copyPageResponse(PaymentPageResponse response) {
        if (response == null) {
            return null;
        }

        return ConfigCopier.copy(response, PaymentPageResponse.class);
    }

    /**
     * Returns a copy cleaned by the type 5 ResponseCleaner for display, or the plain copy when no
     * cleaner is created. The caller's response stays uncleaned for later processing.
     */
    public final PaymentPageResponse refreshPageResponse(PaymentPageResponse response) {
        if (response == null) {
            return null;
        }

        PaymentPageResponse pageResponse = ConfigCopier.copy(response, PaymentPageResponse.class);

        ProcessorFactory factory = new ProcessorFactory(pageResponse, 5);
        ResponseCleaner processor = (ResponseCleaner) factory.create();
        if (processor != null) {
            processor.clean(null, null);
            pageResponse = processor.getResponse();
        }

        return pageResponse;
    }

    public void processWalletPayment(UserPaymentMethod walletPaymentMethod) {
        uiController.hideProgress();
        uiController.getAmazonPayHelper().fetchBalance(new IUserPaymentMethod(walletPaymentMethod), paymentState.getPayableAmount());
    }

    /**
     * Sends the page to the view on channel 3 with the title and checkout style. The three posters
     * below do the same for other triggers.
     */
    private void postWalletPageUpdate(PaymentPageResponse response) {
        asyncQueue.dispatch(3, new PaymentFragmentViewConfig(response,
                paymentPageConfig.getTitle(), isStandardCheckout()));
    }

    private void postOfferPageUpdate(PaymentPageResponse response) {
        asyncQueue.dispatch(3, new PaymentFragmentViewConfig(response,
                paymentPageConfig.getTitle(), isStandardCheckout()));
    }

    private void postResponseAfterDialog(PaymentPageResponse response) {
        asyncQueue.dispatch(3, new PaymentFragmentViewConfig(response,
                paymentPageConfig.getTitle(), isStandardCheckout()));
    }

    private void postWaitingPageUpdate(PaymentPageResponse response) {
        asyncQueue.dispatch(3, new PaymentFragmentViewConfig(response,
                paymentPageConfig.getTitle(), isStandardCheckout()));
    }

    /**
     * Sends an SDK_RESPONSE callback when useDortarix is true and a CANCEL_TXN callback otherwise.
     * It then verifies, or fails with the generic error message, which queues the retry dialog.
     */
    public final void handleCallbackResult(String paymentKey, String gateway, String gatewayToken,
                                           PaymentGatewayResponse gatewayResponse, String callbackId,
                                           boolean useDortarix) {

        sendGatewayCallback(callbackId, gatewayToken, gatewayResponse,
                useDortarix ? PaymentCallbackType.SDK_RESPONSE : PaymentCallbackType.CANCEL_TXN);
        if (useDortarix) {
            completePayment(gateway, paymentKey, false);
        } else {
            failPayment(gateway, paymentKey, true, ResourceUtils.getString(R.string.msg_payment_error),
                    PaymentError.PAYMENT_FAILED_GENERIC);
        }
    }

    /**
     * The Dortarix flag for verification is true only when hasBeenPaid is true and pageType is not
     * "corporate_key". Example: ("x", "NB", true) verifies NB with the flag true, while ("x",
     * "corporate_key", true) verifies with it false.
     */
    public final void completePayment(final String paymentMethod, final String pageType, final boolean hasBeenPaid) {
        boolean status = !"corporate_key".equals(pageType) & hasBeenPaid;
        verifyPayment(pageType, status);
    }

    /**
     * With both a transaction id and callback data, the utility verifies the seamless payment.
     * Otherwise the payment is verified as a normal finished payment.
     */
    public final void handleSeamlessResult(String method, String gateway, String transactionId,
                                           String callbackData, boolean useDortarix) {
        if (!StringUtil.isEmpty(transactionId) && !StringUtil.isEmpty(callbackData)) {
            uiController.showProgress();
            uiController.getPaymentUtility().verifySeamlessPayment(transactionId, gateway, callbackData);
        } else {
            completePayment(method, gateway, useDortarix);
        }
    }

    /**
     * Type 1002 verifies without an order id. verifyOrderPayment uses type 1001 with one, which
     * onPaymentVerificationInitiated routes to fetchVerificationWithOrder.
     */
    public final void verifyPayment(String gateway, boolean useDortarix) {
        startVerificationWithMeta(new PaymentVerificationMetaData(useDortarix, gateway, null, 1002));
    }

    public final void verifyOrderPayment(String gateway, boolean useDortarix, String orderId) {
        startVerificationWithMeta(new PaymentVerificationMetaData(useDortarix, gateway, orderId, 1001));
    }

    /**
     * Needs a current order. For a type 1 order the assistant is cast to BookingPaymentAssistant
     * to add its order params, so type 1 orders must come from that assistant. The provider
     * collects gateway params, fallback params, the payable amount and extraParams for the
     * verification screen.
     */
    public final void startVerificationWithMeta(final PaymentVerificationMetaData verificationPolicy) {
        if (paymentState.getOrder() == null) {
            return;
        }

        VerificationViewModelProvider verificationProvider;
        PaymentResponseModel orderResponse = paymentState.getOrder().getType() == 1 ?
                ((BookingPaymentAssistant) paymentState).getOrderParams() : null;
        verificationProvider = new PaymentVerificationProvider(verificationPolicy,
                paymentState.getGatewayParams(), paymentState.getFallbackGatewayParams(), orderResponse,
                paymentState.getPayableAmount(), extraParams);

        paymentFlow = "Payment";
        paymentView.showVerificationFragment(verificationProvider.get());
    }

    /**
     * handlePaymentResult gets suppressDialog = !showError and returns true only when it queued
     * the retry dialog. So showError true shows the dialog and no message. showError false shows
     * failureMessage, or the cancelled text when it is empty. Failure tracking then runs through
     * BackgroundExecutor.
     */
    public final void failPayment(String method, String gateway, boolean showError,
                                  String failureMessage, PaymentError error) {
        uiController.hideProgress();
        if (!handlePaymentResult(false, paymentState.getOrder(), gateway, !showError, error)) {
            if (StringUtil.isEmpty(failureMessage)) {
                uiController.showMessageRes(showError ? R.string.payment_failed : R.string.payment_cancelled);
            } else {
                uiController.showMessage(failureMessage);
            }
        }

        Runnable runTask = () -> notifyPaymentFinished(gateway, showError);
        BackgroundExecutor.get().execute(runTask);
    }

    /**
     * Finishing does not mark the payment as paid. It only sends the result to verification, with
     * the Dortarix flag false.
     */
    public final void finishPayment(String paymentMethod, String gateway) {
        completePayment(paymentMethod, gateway, false);
    }

    private void clearViewState() {
        paymentView.hideLoader();
    }

    private void clearPaymentState() {
        paymentState.exitPayment();
    }

    /**
     * Decides the final outcome once verification returns an order. The loader is hidden first,
     * even when the order is null.
     */
    public final void verifyCompletedOrder(PaymentVerificationMetaData verificationPolicy, Order order, boolean refreshOrder) {
        clearViewState();
        if (order == null) {
            return;
        }
        PaymentUtils paymentUtils = new PaymentUtils();
        double payableAmount = paymentUtils.getPayableAmount(order);

        // Failure is chosen only when refreshOrder is true, the order is type 1, the config is not
        // a booking flow, and isPendingWithSufficientFunds holds for its payable and gross
        // amounts. Every other case completes the order and tracks success.
        if (refreshOrder && order.getType() == 1 && !paymentState.getConfig().isBookingFlow()
                && paymentUtils.isPendingWithSufficientFunds(order, payableAmount, getGrossAmount())) {
            final String gateway = verificationPolicy != null ? verificationPolicy.getPaymentMethod() : null;
            boolean displayed = handlePaymentResult(false, order, gateway, false,
                    PaymentError.PAYMENT_VERIFICATION_FAILED_GENERIC);
            if (!displayed) {
                CommonUtils.showToast(ResourceUtils.getString(R.string.payment_failed));
            }
            handleUnpaidOrder(order);
        } else {
            // Dortarix is told of success only for verifications that used it. Other gateways go
            // straight to completeOrder.
            if (verificationPolicy != null && verificationPolicy.isUsingDortarix()) {
                GodelTracker.getInstance().trackPaymentStatus(getOrderId(),
                        GodelTracker.SUCCESS);
            }
            paymentState.completeOrder(order);
            new PaymentMetricsTracker().trackPaymentSuccess(order, paymentKey);
        }
    }

    /**
     * Type 1 orders are cast to Booking. One that lists pending payments is not tracked as a
     * failure.
     */
    public final void handleUnpaidOrder(Order order) {
        if (order.getType() == 1 && !CommonUtils.isEmpty(((Booking) order).pendingPaymentList)) {
            return;
        }
        PaymentMetricsTracker tracker = new PaymentMetricsTracker();
        tracker.trackPaymentFailure(order, paymentKey);
    }

    @Override
    public void pause() {
        super.pause();
        if (paymentTracker != null) {
            paymentTracker.onPause();
        }
    }

    /**
     * Builds the page from a fresh response. Page values go to the assistant, the type 1 widget
     * processor initialises a copy with the page config and pay label, the result becomes
     * pageResponse, and a cleaned copy is posted to the view. Only after that are wallets fetched,
     * Google Pay eligibility checked and the default EMI sent after 1000 ms, so each of these
     * reads the processed page.
     */
    @Override
    public void onPaymentPageResponse(PaymentPageResponse response) {
        // When the UI is destroyed, the response is dropped and no state changes.
        if (uiController.isDestroyed()) {
            return;
        }
        BackgroundExecutor.get().post(uiController::hideProgress);

        if (response.getData() != null) {
            paymentState.setPageValues(response.getData().getValues());
        }

        final ProcessorFactory factory = new ProcessorFactory(copyPageResponse(response), 1);
        final PaymentPageWidgetProcessor processor = (PaymentPageWidgetProcessor) factory.create();

        // Without a processor, pageResponse keeps its old value and nothing is posted.
        if (processor == null) {
            return;
        }
        PaymentInitConfig initConfig = new PaymentInitConfig(paymentPageConfig.getPaymentConfig(),
                paymentPageConfig.getPriceBreakup(), buildPayLabel(), false, shouldShowSummary());
        processor.initialize(initConfig, uiController);
        pageResponse = processor.getPageResponse();

        final PaymentPageResponse page = refreshPageResponse(pageResponse);
        Runnable runTask = () -> showResponseAndPost(page);
        BackgroundExecutor.get().post(runTask);

        sendPaymentResult();
        prepareGoogleOption(copyPageResponse(pageResponse));

        Runnable runnable = this::refreshEmiConfig;
        BackgroundExecutor.get().postDelayed(runnable, 1000L);
        syncPaymentPage();
        hideWaitingUi();
    }

    private void refreshEmiConfig() {
        chooseDefaultEmi(pageResponse);
    }

    private void showResponseAndPost(PaymentPageResponse pageResponse) {
        paymentView.showDefaultFragment();
        asyncQueue.dispatch(3, new PaymentFragmentViewConfig(pageResponse,
                paymentPageConfig.getTitle(), isStandardCheckout()));
    }

    public final void syncPaymentPage() {
        paymentTracker.trackPageLoaded(copyPageResponse(pageResponse));
    }

    public final void hideWaitingUi() {
        paymentTracker.trackPageRendered();
    }

    public final boolean isStandardCheckout() {
        return paymentPageConfig.isStandardCheckout();
    }

    @Override
    public void handleChangeModeCta(CTA cta) {
        onChangeModeCta(cta);
    }

    /**
     * A CTA with request data changes what the assistant requests; the title changes either way.
     */
    @Override
    public void onChangeModeCta(CTA cta) {
        if (cta.getCtaData() != null && cta.getCtaData().getRequest() != null) {
            paymentState.setCtaRequest(cta.getCtaData().getRequest());
        }

        paymentPageConfig.setTitle(cta.getTitle());
    }

    @Override
    public void onError(ServerErrorModel error) {
        uiController.showMessage(error.message);
    }

    /**
     * Any page load error shows the server's message, or a generic one when there is none, and
     * closes the page.
     */
    @Override
    public void onPaymentPageError(int errorType, ServerErrorModel errorModel) {
        uiController.hideProgress();
        uiController.showMessage(errorModel != null ? errorModel.message
                : ResourceUtils.getString(R.string.server_error_message));
        paymentView.onBackRequested();
    }

    /**
     * Handles a back press, and the cards helper gets it first. For type 2 orders, a non-null
     * payment config must be a WizardCardItemConfig; if its discount text is empty, the page
     * closes without a dialog. Otherwise the exit dialog shows with that text, or with an empty
     * code for other orders, and confirming it closes the page and tracks the exit.
     */
    @Override
    public void onPaymentPageExitIntent() {
        if (cardsHelper != null) {
            cardsHelper.onBackPressed();
        }

        if (paymentState == null) {
            return;
        }

        String offerCode = "";

        if (paymentState.getOrder() != null && paymentState.getOrder().getType() == 2) {
            PaymentPageItemConfig item = paymentPageConfig.getPaymentConfig();
            if (item != null) {
                offerCode = ((WizardCardItemConfig) item).discountPercentage;
                if (StringUtil.isEmpty(offerCode)) {
                    paymentView.onBackRequested();
                    return;
                }
            }
        }

        DiscountDialogs.showExitDialog(offerCode, uiController.getDialogHost(),
                paymentState.getDiscountAmount(), paymentState.getCurrencySymbol(), paymentTracker, this::onExitConfirmed);
    }

    private void exitPaymentPage() {
        paymentTracker.trackExitDialogAction("Exit");
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        paymentView.onBackRequested();
        Runnable runTask = this::exitPaymentPage;
        BackgroundExecutor.get().execute(runTask);
    }

    /**
     * Starts the assistant's verification fetch. It marks a payment as in progress in UserPrefs,
     * passes the Dortarix flag as the purge flag, and uses the order id only for type 1001.
     */
    @Override
    public void onPaymentVerificationInitiated(PaymentVerificationMetaData verificationPolicy, String source) {
        if (verificationPolicy == null) {
            return;
        }
        UserPrefs.setPaymentInProgress(true);
        boolean purgeData = verificationPolicy.isUsingDortarix();

        if (verificationPolicy.getVerificationType() == 1001) {
            final String orderId = verificationPolicy.getOrderId();
            paymentState.fetchVerificationWithOrder(source, purgeData, orderCallbacks, orderId);
        } else {
            paymentState.fetchVerification(source, purgeData, orderCallbacks);
        }
    }

    @Override
    public void onPaymentVerificationCompletion(PaymentVerificationMetaData verificationPolicy, final Order order) {
        verifyCompletedOrder(verificationPolicy, order, true);
    }

    /**
     * Called when verification ends without success. Outside the booking flow, or for a booking
     * that is not unpaid, it reports failure (telling GodelTracker when Dortarix was used) and
     * shows the retry dialog. An unpaid booking in the booking flow goes to verifyCompletedOrder
     * with refreshOrder false, which completes the order.
     */
    @Override
    public void onPaymentVerificationTerminated(PaymentVerificationMetaData verificationPolicy,
                                                Order order, String message) {
        clearViewState();
        PaymentUtils paymentUtils = new PaymentUtils();

        // clearViewState runs before this check, so the loader hides even when nothing else
        // happens.
        if (verificationPolicy == null || order == null) {
            return;
        }

        if (!paymentState.getConfig().isBookingFlow() || !paymentUtils.isUnpaidBooking(order)) {
            if (verificationPolicy.isUsingDortarix()) {
                GodelTracker.getInstance().trackPaymentStatus(getOrderId(),
                        GodelTracker.FAILURE);
            }

            boolean displayed = handlePaymentResult(false, order, message,
                    false, PaymentError.PAYMENT_VERIFICATION_FAILED_GENERIC);
            if (!displayed) {
                CommonUtils.showToast(ResourceUtils.getString(R.string.payment_failed));
            }
            handleUnpaidOrder(order);
        } else {
            verifyCompletedOrder(verificationPolicy, order, false);
        }
    }

    /**
     * Shows the payment failure dialog with retry, exit and pay-at-hotel actions. paymentCompleted
     * carries the pay-at-hotel availability from handlePaymentResult.
     */
    public final void showCouponDialog(String message, boolean paymentCompleted, CTA title, CTA subtitle) {
        uiController.showPaymentFailureDialog(new PaymentFailureCallback() {

            @Override
            public void onRetryClicked() {
                if (pendingCallback != null) {
                    pendingCallback.resetSelection();
                }

                Runnable runTask = () -> trackRetry();
                BackgroundExecutor.get().execute(runTask);
            }

            @Override
            public void onDialogClosed() {
                clearPaymentState();
            }

            @Override
            public void onExitClicked() {
                paymentView.onBackRequested();
                clearPaymentState();
                Runnable runTask = () -> trackExit();
                BackgroundExecutor.get().execute(runTask);
            }

            @Override
            public void onPayAtHotelClicked() {
                // Pay at hotel starts a postpaid booking only when it was offered and the
                // assistant handles bookings.
                if (paymentCompleted && paymentState instanceof BookingPaymentAssistant) {
                    ((BookingPaymentAssistant) paymentState).startPostpaidBooking();
                }
            }

            private void trackExit() {
                paymentTracker.trackFailureDialogExit(paymentKey);
            }

            private void trackRetry() {
                paymentTracker.trackFailureDialogRetry(paymentKey);
            }
        }, message, paymentCompleted, title, subtitle);

        Runnable runTask = () -> notifyGatewayCheckout();
        BackgroundExecutor.get().execute(runTask);
    }

    private void notifyGatewayCheckout() {
        paymentTracker.trackFailureDialogShown(paymentKey);
    }

    /**
     * Releases the current processor and resets the wallet utility; either one may be null.
     */
    public final void releasePaymentResources() {
        if (processor != null) {
            processor.release();
        }
        if (paymentUtility != null) {
            paymentUtility.reset();
        }
    }

    /**
     * Passed into every PaymentInitConfig; a subclass can override it to change the summary
     * setting.
     */
    public boolean shouldShowSummary() {
        return true;
    }

    @Override
    public void onMethodSelected(UserPaymentMethod userPaymentMethod) {
        sendPaymentResult();
    }

    /**
     * Only booking orders (type 1) keep the gateway params, stored in the BookingPaymentAssistant,
     * where startVerificationWithMeta reads them.
     */
    @Override
    public void onOrderResponse(PaymentResponseModel gatewayResponse) {
        if (paymentState.getOrder() == null) {
            return;
        }

        if (paymentState.getOrder().getType() == 1) {
            BookingPaymentAssistant bookingProcessor = (BookingPaymentAssistant) paymentState;
            bookingProcessor.setOrderParams(gatewayResponse);
        }
    }

    @Override
    public void onCouponApplied(OrderCoupon appliedCoupon) {
        paymentPageConfig.applyCoupon(appliedCoupon);
    }

    @Override
    public void submitRequest(String request, PaymentAssistant.RequestListener listener) {
        paymentState.setParamsProvider(request, listener);
    }

    /**
     * Continues an attempt after the assistant has created the order, as started by
     * startPaymentFlow, payWithWallet or selectMethod.
     */
    @Override
    public void onBookingSuccess(Order order, int orderType) {
        if (isStopped()) {
            return;
        }
        uiController.hideProgress();
        if (order == null) {
            return;
        }
        saveOrderToState(order);
        // A wallet-style method chosen earlier decides the path. Amazon Pay opens its pay URL, or
        // completes with zero payable when there is none. Other wallets hand gateway params to the
        // utility, and without gateway params the order is completed with zero payable.
        if (selectedMethod != null) {
            if ("amazonpay_wallet".equalsIgnoreCase(selectedMethod.getKey())) {
                final String payUrl = order.getGatewayParams() != null ?
                        order.getGatewayParams().amazonpayPayURL : "";

                if (StringUtil.isEmpty(payUrl)) {
                    order.updatePayableAmount(0);
                    paymentState.completeOrder(order);
                } else {
                    uiController.getAmazonPayHelper().openPayUrl(payUrl);
                }
            } else if (paymentState.getGatewayParams() != null) {
                paymentUtility = uiController.getPaymentUtility();
                paymentUtility.onOrderStatus(true, new IUserPaymentMethod(selectedMethod), paymentState.getGatewayParams());
            } else {
                order.updatePayableAmount(0);
                paymentState.completeOrder(order);
            }
        } else {
            // Gateway attempts use the order's gateway params, then the fallback params. With
            // neither, the attempt fails as a booking API failure and is tracked.
            if (paymentState.getGatewayParams() != null) {
                startPaymentProcess(paymentState.getGatewayParams(), orderType, payLaterInfo, paramsConfig);
            } else if (paymentState.getFallbackGatewayParams() != null) {
                startPaymentProcess(paymentState.getFallbackGatewayParams(), orderType, payLaterInfo, paramsConfig);
            } else {
                uiController.hideProgress();
                handlePaymentResult(false, order, paymentKey, false, PaymentError.PAYMENT_FAILED_DUE_BOOKING_API);
                Runnable runTask = () -> confirmPaymentOrder();
                BackgroundExecutor.get().execute(runTask);
            }
        }
    }

    /**
     * Shows a result message that PaymentUtils picks from the order's payable and gross amounts.
     * After 2500 ms it reports the order as fully completed.
     */
    @Override
    public void onOrderUpdated(Order order) {
        uiController.showProgress();

        final PaymentUtils paymentUtils = new PaymentUtils();
        int message = paymentUtils.getPaymentResultMessage(order,
                paymentUtils.getPayableAmount(order), getGrossAmount());

        uiController.scheduleAction(message, () -> finalizeOrderPayment(order), 2500);
    }

    private void finalizeOrderPayment(Order order) {
        handlePaymentResult(true, order, paymentKey, false, null);
    }

    private void saveOrderToState(Order order) {
        paymentState.setOrder(order);
    }

    /**
     * Ignored once stopped; otherwise the handling is posted through BackgroundExecutor.
     */
    @Override
    public void onServerError(ServerErrorModel errorModel) {
        if (isStopped()) {
            return;
        }

        Runnable handleTask = () -> handleServerError(errorModel);
        BackgroundExecutor.get().post(handleTask);
    }

    /**
     * showPaymentResult closes the page when the server error code is above 0.
     */
    private void handleServerError(ServerErrorModel errorModel) {
        uiController.hideProgress();
        CommonUtils.showError(errorModel.message);
        showPaymentResult(false, null, paymentKey, errorModel.code, errorModel.message);
    }

    private void confirmPaymentOrder() {
        paymentTracker.trackPaymentFailed(paymentKey, Boolean.TRUE, paymentState.getOrderId());
    }

    /**
     * Looks for a Google Pay option. If it has metadata, its eligibility is checked, and an
     * ineligible result removes the option from the page.
     */
    public final void prepareGoogleOption(PaymentPageResponse pageResponse) {
        GenericPaymentOptionItemConfig googleConfig = (GenericPaymentOptionItemConfig) new PaymentOptionFinder<>(pageResponse).findByMode("googlepay");

        if (googleConfig == null || googleConfig.getData() == null) {
            return;
        }

        GenericPaymentOptionData data = googleConfig.getData();
        if (data.getMetaData() != null) {
            startEligibilityCheck(data.getMode(), data.getMetaData());
        }
    }

    private void trackOptionSelected(PaymentOptionItemConfig config) {
        paymentTracker.trackPaymentOptionSelected(config);
    }

    /**
     * Central dispatch from the option list. It stores the option's callback and extra data, then
     * picks a flow by the option's type number. Each case casts to the matching config class, so
     * each type must come with that class. Unknown types start nothing but are still tracked.
     */
    public void selectPaymentOption(PaymentOptionItemConfig data, ViewLifecycle callback) {
        this.pendingCallback = callback;
        extraParams = BooleanUtils.asJsonObject(data.getAdditionalData());

        switch (data.getTypeInt()) {
            case 2001:
                startWalletPayment((WalletsPaymentOptionItemConfig) data);
                break;
            case 2002:
                startStoredCardPayment((StoredCardItemConfig) data, callback);
                break;
            case 2004: {
                NetBankingPaymentOptionItemConfig option = (NetBankingPaymentOptionItemConfig) data;
                startNetBankingPayment(option.getNetBankingConfigData(), callback);
            }
            break;
            case 2007: {
                NetBankingBankItemConfig option = (NetBankingBankItemConfig) data;
                startNbPayment(option.getData());
            }
            break;
            case 2003: {
                AddCardItemConfig option = (AddCardItemConfig) data;
                startAddCard(option.getConfigData(), callback, option.getAdditionalData());
            }
            break;
            case 2005: {
                GenericPaymentOptionItemConfig option = (GenericPaymentOptionItemConfig) data;
                startGenericPayment(option);
                break;
            }
            case 2008: {
                UpiRazorPayOptionItemConfig config = (UpiRazorPayOptionItemConfig) data;
                startUpiRazorConfig(config.getData());
            }
            break;
            case 2010: {
                startPaytmUpi((PaytmSdkUpiPaymentOptionItemConfig) data);
            }
            break;
            default:
                break;
        }
        Runnable runTask = () -> trackOptionSelected(data);
        BackgroundExecutor.get().execute(runTask);
    }

    @Override
    public void onError(int requestType, VolleyError error) {
        onVolleyError(requestType, error);
    }

    @Override
    public void onVolleyError(int requestType, VolleyError error) {
        // Only request type 102 shows the page load error; other types are ignored.
        if (requestType == 102) {
            uiController.showPageLoadError();
            ErrorLogger.logError(error);
        }
    }

    /**
     * A missing method id or a cancellation shows the error and tracks it, with
     * PAYTM_USER_CLICKED_BACK for a cancellation and INVALID_PAYMENT_DATA otherwise. Otherwise it
     * waits for the method's updated state, then pays if the balance suffices. Both callbacks do
     * nothing once the presenter is stopped.
     */
    public void onWalletRechargeResult(String method, long methodId, boolean hasCancellationData) {
        if (methodId == -1L || hasCancellationData) {
            uiController.showPaymentError();
            paymentTracker.trackPaymentResult(false, paymentState.getOrder(), method, paymentState.getConfig().isBookingFlow(), paymentState.getPaymentMode(),
                    hasCancellationData ? PaymentError.PAYTM_USER_CLICKED_BACK : PaymentError.INVALID_PAYMENT_DATA);
            return;
        }
        uiController.showProgress(R.string.checking_balance);
        uiController.getPaymentUtility().waitForPayment(methodId, new UserPaymentUtility.PaymentListener() {
            @Override
            public void onPaymentFetched(IUserPaymentMethod method) {
                if (isStopped()) {
                    return;
                }
                uiController.hideProgress();
                chooseByBalance(method);
            }

            @Override
            public void onPaymentCancelListener() {
                if (isStopped()) {
                    return;
                }
                uiController.hideProgress();
            }
        });
    }

    /**
     * In the booking flow, the order's payable amount grows by amount after truncation to int.
     * Example: payable 1200.9 and amount 300 give 1500. The payment is then verified with the
     * gateway as its key.
     */
    public void handleBalanceUpdate(boolean success, int amount, String gateway) {

        if (paymentState.getConfig().isBookingFlow()) {
            paymentState.getOrder().updatePayableAmount((int) paymentState.getOrder().getPayableAmount() + amount);
        }
        verifyPayment(gateway, false);
    }

    private void finishOrderState(boolean fullyCompleted, Order order, String method) {
        showPaymentResult(fullyCompleted, order, method, 0, null);
    }

    /**
     * The result bundle always goes to the view. The page closes when the result is fully
     * completed or errorCode is above 0, and any result that is not fully completed also calls
     * handlePaymentFailure. Example: finishOrderState passes code 0, so a failure keeps the page
     * open for the retry dialog.
     */
    public final void showPaymentResult(boolean fullyCompleted, Order order, String method, int errorCode, String errorMessage) {
        forwardResultToView(fullyCompleted, new PaymentUtils().createPaymentBundle(order, method, errorCode, errorMessage));
        if (fullyCompleted || errorCode > 0) {
            uiController.hideProgress();
            paymentView.onBackRequested();
        }
        if (!fullyCompleted) {
            uiController.handlePaymentFailure();
        }
    }

    private void showRetryDialog(String message, boolean payAtHotelAvailable, CTA primaryCta, CTA secondaryCta) {
        showCouponDialog(message, payAtHotelAvailable, primaryCta, secondaryCta);
    }

    /**
     * Reports every payment outcome. Tracking runs through execute, the order is saved, and the
     * result is posted to the view. For a failure without suppressDialog, it posts the retry
     * dialog with pay-at-hotel availability and the page's message and CTAs, fetches wallets again
     * when a wallet was chosen, and returns true. Otherwise it returns false.
     */
    public final boolean handlePaymentResult(boolean fullyCompleted, Order order, String gateway, boolean suppressDialog, PaymentError error) {
        reportPaymentResultAsync(fullyCompleted, order, gateway, error);
        if (order != null) {
            saveOrderToState(order);
        }
        Runnable runTask = () -> finishOrderState(fullyCompleted, order, gateway);
        BackgroundExecutor.get().post(runTask);
        if (!fullyCompleted && !suppressDialog) {
            boolean payAtHotelAvailable = isPayAtHotelAllowed(order);
            String message = paymentPageConfig.getFailureMessage();
            CTA primaryCta = paymentPageConfig.getPrimaryCta();
            CTA secondaryCta = paymentPageConfig.getSecondaryCta();
            Runnable dialogTask = () -> showRetryDialog(message, payAtHotelAvailable, primaryCta, secondaryCta);
            BackgroundExecutor.get().post(dialogTask);
            if (selectedMethod != null) {
                sendPaymentResult();
            }
            return true;
        }
        return false;
    }

    /** The order's params for the chosen source are built by the given provider from now on. */
    @Override
    public void onVerificationResult(String verificationResult, PaymentAssistant.PaymentParamsProvider paramsProvider) {
        paymentState.setParamsProvider(verificationResult, paramsProvider);
    }

    /**
     * Sets the booking and loads it inline, unlike loadOrderState.
     */
    @Override
    public void onBookingReceived(Booking booking) {
        paymentState.setOrder(booking);
        paymentState.loadOrder();
    }

    /**
     * Only a type 1 Booking can offer pay at hotel; null and other orders give false.
     */
    public final boolean isPayAtHotelAllowed(Order order) {
        if (order != null && order.getType() == 1 && order instanceof Booking) {
            return ((Booking) order).isPayAtHotelAvailable;
        }
        return false;
    }

    public final void onCouponUpdated(CouponVm couponVm) {
        applyCouponToConfig(couponVm);
    }

    /**
     * Puts the coupon on the page's payment config, which must be a WizardCardItemConfig, and
     * swaps that config in as the first widget while keeping that widget's unique index. It then
     * recomputes the pay amount with the type 4 updater and posts a cleaned copy. Without widgets,
     * only the config gets the coupon.
     */
    public final void applyCouponToConfig(CouponVm couponVm) {
        PaymentPageItemConfig item = paymentPageConfig.getPaymentConfig();

        if (item == null) {
            return;
        }

        WizardCardItemConfig config = (WizardCardItemConfig) item;
        config.couponVm = couponVm;

        PaymentPageOptionConfigs configs = pageResponse.getData();

        if (pageResponse.getData() != null && !CommonUtils.isEmpty(pageResponse.getData().getWidgetList())) {
            config.setUniqueIdentifierIndex(pageResponse.getData().getWidgetList().get(0)
                    .getUniqueIdentifierIndex());

            if (configs != null && !CommonUtils.isEmpty(pageResponse.getData().getWidgetList())) {
                pageResponse.getData().getWidgetList().set(0, config);
            }

            ProcessorFactory factory = new ProcessorFactory(copyPageResponse(pageResponse), 4);
            PaymentAmountUpdater updater = (PaymentAmountUpdater) factory.create();
            if (updater == null) {
                return;
            }

            updater.applyPayableAmount(buildPayLabel(), paymentPageConfig.getPaymentConfig());
            pageResponse = updater.getResponse();

            final PaymentPageResponse page = refreshPageResponse(pageResponse);

            Runnable runTask = () -> postOfferPageUpdate(page);
            BackgroundExecutor.get().post(runTask);
        }
    }

    /**
     * Removes the deleted card from a copy through the type 2 updater. An empty id or a missing
     * updater leaves the page unchanged.
     */
    public final void handleCardDeleteSuccess(String cardId) {
        if (StringUtil.isEmpty(cardId)) {
            return;
        }
        ProcessorFactory factory = new ProcessorFactory(copyPageResponse(pageResponse), 2);
        PaymentTitleUpdater updater = (PaymentTitleUpdater) factory.create();
        if (updater == null) {
            return;
        }
        updater.removeCard(cardId, null);
        pageResponse = updater.getResponse();

        final PaymentPageResponse page = refreshPageResponse(pageResponse);
        if (pageResponse != null) {
            Runnable runTask = () -> postResponseAfterDialog(page);
            BackgroundExecutor.get().post(runTask);
        }
    }

    /**
     * Shows progress and starts the UPI payment in the host activity through the cards helper.
     */
    public final void launchUpiPayment(PaymentResponseModel responseModel) {
        uiController.showProgress();
        getCardsHelper().startUpiPayment(uiController.getHostActivity(), responseModel);
    }

    /**
     * Only configs of type 2 have a coupon host, and for those paymentState must implement
     * OwnerCouponHost or the cast fails. Every coupon action is a no-op otherwise.
     */
    public final OwnerCouponHost findCouponHost() {
        return paymentState.getConfig().getType() == 2 ? (OwnerCouponHost) paymentState : null;
    }

    /**
     * Starts a gateway attempt. The old processor and utility are released first, then a new
     * processor is made for the current key, params and metadata. Without a response model it
     * starts from the payable amount. With one, it marks the model offline when the config's
     * generic data says so, then hands the model over.
     */
    public final void startPaymentProcess(final PaymentResponseModel responseModel, final int type,
                                          PayLaterPaymentInfo payLaterInfo, PaymentParamsConfig config) {
        releasePaymentResources();

        processor = createAssistant(paymentKey, pendingParams, paymentsMetadata, type,
                payLaterInfo, paymentState.getPaymentMode());
        processor.paymentParamsConfig = config;

        if (responseModel == null) {
            processor.startPaymentWithAmount(paymentState.getPayableAmount());
        } else {
            responseModel.isOfflinePaymentMode = config != null && config.getGenericPaymentData() != null && config.getGenericPaymentData().isOfflineMethod();
            processor.handlePaymentResponse(responseModel);
        }
        Runnable runTask = () -> notifyPaymentCheckout();
        BackgroundExecutor.get().execute(runTask);
    }

    public final PaymentProcessor createAssistant(String key, JsonObject params, PaymentsMetadata metadata, int type,
                                                  PayLaterPaymentInfo payLaterInfo, String prepaidPaymentType) {
        return assistantFactory.createPaymentProcessor(key, paymentCallbacks, params, metadata, paymentState.getOrder(), type, payLaterInfo, prepaidPaymentType);
    }

    private void notifyPaymentCheckout() {
        paymentTracker.trackPaymentInitiated(paymentKey);
    }

    /**
     * Only an error code of exactly 0 counts as success. A null or other code fails the payment
     * with the cancelled message and cancels the WeChat transaction.
     */
    private void handleWeChatResponse(WeChatEvent response) throws Exception {
        if (response.getResponse().getErrCode() != null &&
                response.getResponse().getErrCode().intValue() == 0) {
            finishPayment(null, "WECHATPAY");
        } else {
            failPayment("WECHATPAY",
                    "WECHATPAY", false, null, null);
            handleWeixinError(response.getResponse());
        }
    }

    /**
     * Needs a live processor; a null error code is sent as an empty string.
     */
    public final void handleWeixinError(WeiXin weiXinResponseModel) {
        if (weiXinResponseModel != null && processor != null) {
            String errCode = "";
            if (weiXinResponseModel.getErrCode() != null) {
                errCode = weiXinResponseModel.getErrCode().toString();
            }
            processor.cancelWeChatTransaction(errCode);
        }
    }

    private void sendCallbackRequest(PaymentCallbackRequest callbackRequest) {
        if (callbackRequest == null) {
            return;
        }
        paymentInteractor.sendPaymentCallback(callbackRequest.toJson());
    }

    /**
     * Sends CANCEL_TXN or SDK_RESPONSE for a tracking id. A null callbackId becomes an empty
     * message, and method and gateway are added only when present. Example: ("t1", null, "NB",
     * null, true) sends CANCEL_TXN with message "" and only payment_method.
     */
    public final void sendCancelCallback(final String trackingId, final String callbackId,
                                         final String paymentMethod, final String gateway,
                                         final boolean cancellationResponse) {
        if (trackingId == null) {
            return;
        }

        PaymentCallbackType type = cancellationResponse ? PaymentCallbackType.CANCEL_TXN :
                PaymentCallbackType.SDK_RESPONSE;

        String message = callbackId == null ? "" : callbackId;
        HashMap<String, String> addData = new HashMap<>();
        if (paymentMethod != null) {
            addData.put("payment_method", paymentMethod);
        }
        if (gateway != null) {
            addData.put("payment_gateway", gateway);
        }
        sendCallbackRequest(new PaymentCallbackRequest(trackingId, type, new PaymentCallbackObject(message, null, null, addData)));
    }

    /**
     * Sends the gateway token and the gateway response as JSON, each only when present, under
     * callbackId.
     */
    public final void sendGatewayCallback(String callbackId, String gatewayToken,
                                          PaymentGatewayResponse gatewayResponse, PaymentCallbackType type) {
        HashMap<String, String> addData = new HashMap<>();
        if (gatewayToken != null) {
            addData.put("gateway_token", gatewayToken);
        }
        if (gatewayResponse != null) {
            addData.put("gateway_response", ConfigCopier.toJson(gatewayResponse));
        }
        sendCallbackRequest(new PaymentCallbackRequest(callbackId, type, new PaymentCallbackObject(null, null, null, addData)));
    }

    public final void reportPaymentResultAsync(final boolean fullyCompleted, final Order order, final String gateway, final PaymentError paymentError) {
        Runnable runTask = () -> reportPaymentResult(fullyCompleted, order, gateway, paymentError);
        BackgroundExecutor.get().execute(runTask);
    }

    /**
     * When the config is a booking flow and there is an order, the result is tracked a second time
     * as a booking outcome.
     */
    private void reportPaymentResult(final boolean fullyCompleted, Order order, final String gateway, PaymentError paymentError) {
        paymentTracker.trackPaymentResult(fullyCompleted, order, gateway, paymentState.getConfig()
                .isBookingFlow(), paymentState.getPaymentMode(), paymentError);

        if (paymentState.getConfig().isBookingFlow() && order != null) {
            paymentTracker.trackBookingResult(fullyCompleted, order);
        }
    }

    /**
     * paymentState may be null here; in that case no order id is sent.
     */
    private void notifyPaymentFinished(String gateway, boolean showError) {
        paymentTracker.trackPaymentFailed(gateway, showError, paymentState != null ? paymentState.getOrderId() : null);
    }

    /**
     * Only UPI_RAZOR and googlepay have eligibility checks; other modes do nothing.
     */
    private void checkEligibilityByMode(String mode, JsonObject metadata) {
        if ("UPI_RAZOR".equalsIgnoreCase(mode)) {
            uiController.checkUpiEligibility(eligibility -> handleUpiEligibility(eligibility));
        } else if ("googlepay".equalsIgnoreCase(mode)) {
            uiController.checkGooglePayEligibility(metadata, eligibility -> handleGooglePayEligibility(eligibility));
        }
    }

    public final void startEligibilityCheck(final String mode, final JsonObject metadata) {
        Runnable runTask = () -> checkEligibilityByMode(mode, metadata);
        BackgroundExecutor.get().execute(runTask);
    }

    private void handleUpiEligibility(PaymentModeEligibility eligibility) {
        applyUpiEligibility("UPI_RAZOR", eligibility);
    }

    private void handleGooglePayEligibility(PaymentModeEligibility eligibility) {
        applyUpiEligibility("googlepay", eligibility);
    }

    /**
     * Eligible modes stay. An ineligible one is filtered out of a copy by the type 3 filter, and
     * the cleaned page is posted again.
     */
    public final void applyUpiEligibility(final String mode, PaymentModeEligibility eligibility) {
        if (eligibility.eligible) {
            return;
        }

        ProcessorFactory factory = new ProcessorFactory(copyPageResponse(pageResponse), 3);
        PaymentOptionsFilter filter = (PaymentOptionsFilter) factory.create();
        if (filter == null) {
            return;
        }

        filter.filterPaymentMode(mode, null);
        pageResponse = filter.getReturnPaymentPageResponse();

        final PaymentPageResponse page = refreshPageResponse(pageResponse);
        Runnable runTask = () -> postWaitingPageUpdate(page);
        BackgroundExecutor.get().post(runTask);
    }

    /**
     * Sends the first installment flagged as default, or the first installment when none is.
     * Example: default flags [false, true, true] pick index 1.
     */
    public final void chooseDefaultEmi(PaymentPageResponse pageResponse) {
        if (pageResponse == null || pageResponse.getData() == null
                || pageResponse.getData().getEmiConfig() == null
                || CommonUtils.isEmpty(pageResponse.getData().getEmiConfig().getEmiInstallments())) {
            return;
        }
        List<EmiInstallment> installmentList = pageResponse.getData().getEmiConfig().getEmiInstallments();
        EmiInstallment emiInstallment = installmentList.get(0);
        int selectedIndex = 0;

        for (int i = 0; i < installmentList.size(); i++) {
            if (BooleanUtils.isTrue(installmentList.get(i).getDefault())) {
                emiInstallment = installmentList.get(i);
                selectedIndex = i;
                break;
            }
        }
        asyncQueue.dispatch(2, new EmiInstallmentDataWrapper(emiInstallment, selectedIndex));
    }

    /**
     * Opens the EMI selector for the given months. A picked position is sent on channel 2 and
     * recorded on the request. Without an EMI config nothing opens.
     */
    private void showEmiOptions(int emiMonths) {
        if (pageResponse == null || pageResponse.getData() == null
                || pageResponse.getData().getEmiConfig() == null) {
            return;
        }

        final EmiRequest request = new EmiRequest();
        request.setAnalytics(getGaDimensions());
        final EmiConfig emiConfig = pageResponse.getData().getEmiConfig();

        EmiSelector dialogHandler = new EmiSelector(emiConfig, uiController, emiMonths);
        dialogHandler.select(position -> onEmiInstallmentSelected(emiConfig, request, position));
        Runnable runTask = request::refresh;
        BackgroundExecutor.get().execute(runTask);
    }

    /**
     * An empty list or a position outside it is ignored.
     */
    private void onEmiInstallmentSelected(EmiConfig emiConfig, EmiRequest request, int position) {
        if (CommonUtils.isEmpty(emiConfig.getEmiInstallments()) ||
                !CommonUtils.isValidIndex(emiConfig.getEmiInstallments(), position)) {
            return;
        }
        asyncQueue.dispatch(2,
                new EmiInstallmentDataWrapper(emiConfig.getEmiInstallments().get(position),
                        position));

        Runnable runTask = () -> selectEmiPosition(request, position);
        BackgroundExecutor.get().execute(runTask);
    }

    public static void selectEmiPosition(EmiRequest request, int position) {
        request.select(position);
    }

    /**
     * Shows the EMI terms dialog from the page's EMI config, if there is one.
     */
    private void prepareEmiConfig() {
        if (pageResponse == null || pageResponse.getData() == null
                || pageResponse.getData().getEmiConfig() == null) {
            return;
        }
        EmiConfig config = pageResponse.getData().getEmiConfig();

        TncDialogPresenter presenter = new TncDialogPresenter(config, uiController);
        presenter.showTncDialog();
    }

    /**
     * Must run before start. It wires the assistant, the page config, the assistant's tracker and
     * a PaymentFragmentFactory as the processor factory, then loads the order.
     */
    public void bind(PaymentAssistant provider, PaymentPageView pageView) {
        initPaymentState(provider, pageView, provider.getTracker(), new PaymentFragmentFactory(uiController));
    }

    public String getOrderId() {
        return paymentState.getOrderId();
    }

    public void initPaymentState(PaymentAssistant provider, PaymentPageView pageView, PaymentTracker tracker, PaymentProcessorFactory factory) {
        paymentState = provider;
        provider.setListener(this);
        paymentPageConfig = pageView;
        paymentTracker = tracker;
        assistantFactory = factory;

        // Coupon updates are observed only for type 2 configs, whose assistant serves as the
        // coupon host.
        OwnerCouponHost couponHost = findCouponHost();
        if (couponHost != null) {
            couponHost.observeCoupon(new ValueObserver<CouponVm>() {
                @Override
                public void onNext(CouponVm couponVm) {
                    onCouponUpdated(couponVm);
                }
            });
        }
        loadOrderState();
    }

    public void setPaymentNote(String paymentNote) {
        if (!StringUtil.isEmpty(paymentNote)) {
            paymentState.setPaymentNote(paymentNote);
        }
    }

    public double getPayableAmount() {
        return paymentState.getPayableAmount();
    }

    /**
     * Amounts of zero or less are ignored.
     */
    public void setTopUpAmount(double amount) {
        if (amount > 0.0) {
            paymentState.setTopUpAmount(amount);
        }
    }

    private void resetTracker() {
        paymentTracker.trackStoredCardSheetShown();
    }

    /**
     * Uses the assistant's formatted amount text, or formats the symbol and amount when that text
     * is empty. Booking flows use the pay-and-book string and all others the pay-only string.
     */
    public String buildPayLabel() {
        String payableAmount = paymentState.getPayableAmountText();

        if (StringUtil.isEmpty(payableAmount)) {
            payableAmount = StringUtil.formatAmount(paymentState.getCurrencySymbol(), getPayableAmount());
        }

        return paymentState.getConfig().isBookingFlow() ?
                ResourceUtils.getFormattedString(R.string.pay_and_book, payableAmount)
                : ResourceUtils.getFormattedString(R.string.pay_no_book, payableAmount);
    }

    /**
     * Returns the shortfall text, or null when the balance covers the amount. The payable amount
     * is truncated to a whole number first. Example: payable 500.75 with balance 300 gives the
     * symbol, a space and 200, highlighted; a balance of 600 gives null. accountBalance is
     * unboxed, so it must not be null.
     */
    public String buildLowBalanceText(Long accountBalance) {
        long payableAmount = (long) getPayableAmount();
        if ((payableAmount - accountBalance) > 0L) {
            String balanceLeft = paymentState.getCurrencySymbol()
                    + " " +
                    (payableAmount - accountBalance);
            return ResourceUtils.getFormattedString(R.string.low_balance_text,
                    StringUtil.highlight(balanceLeft));
        }
        return null;
    }

    public double getGrossAmount() {
        return paymentState.getGrossAmount();
    }

    /**
     * Shows the membership sub-order dialog. Dismissing it reports the current order as fully
     * completed.
     */
    @Override
    public void onMembershipSubOrder(WizardMembershipSubOrder wizardSubOrder, String gatewayParams) {
        uiController.showWizardPaymentDialog(wizardSubOrder, gatewayParams, new WizardPaymentDialog.WizardPaymentDialogListener() {
            @Override
            public void onReferralClicked(String deeplinkUrl) {
                uiController.openDeeplink(deeplinkUrl);
                paymentTracker.trackReferralClicked();
            }

            @Override
            public void onDismissed() {
                handlePaymentResult(true, paymentState.getOrder(), paymentKey, false, null);
            }
        });
    }

}
