/*
 * Hosts the payment flow. It reads an IOrderPaymentConfig from the launching intent, builds a
 * PaymentPresenter around the assistants derived from it, and then carries out the presenter's
 * requests that need an Activity. Screen requests arrive through observeScreenRequests and the
 * callback interfaces, and each one swaps a fragment into payments_layout_frame. Results from
 * external flows come back through onActivityResult, onNewIntent and the PaymentResultListener;
 * they are unpacked from their intents here and passed to presenter calls that complete, fail or
 * reset the transaction. Eligibility checks run on a background executor or a Google Pay task, and
 * their results are posted back to the main thread through handler.
 */
package com.lormevan.consumer.payament.ui;

import androidx.core.content.ContextCompat;

import amazonpay.silentpay.APayError;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BasePaymentActivityV2;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.interactors.PaymentInteractor;
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.model.PaymentModeEligibility;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.presenter.CreditDebitCardPresenter;
import com.lormevan.consumer.payament.presenter.IPaymentPresenter;
import com.lormevan.consumer.payament.presenter.NetBankingPresenter;
import com.lormevan.consumer.payament.presenter.PaymentPresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM;

import java.security.NoSuchAlgorithmException;

import unnamed.SecondaryPaymentScreenLauncher;
import unnamed.CreditDebitCardFragment;
import unnamed.PaymentAssistantFactory;
import unnamed.VerificationCallbacks;
import unnamed.WalletsFragment;
import unnamed.WalletScreenLauncher;
import unnamed.ViewAssistantFactory;
import unnamed.UserPaymentMethodStore;
import unnamed.PaymentAssistant;
import unnamed.PaymentVerificationFragment;
import unnamed.VersionInfoManager;
import unnamed.ViewAssistant;
import unnamed.PaymentScreenCallbacks;
import androidx.fragment.app.FragmentManager;
import unnamed.PaymentMainFragment;
import unnamed.PaymentResultListener;
import unnamed.ThreadExecutor;
import unnamed.UpiEligibilityChecker;
import unnamed.PaymentMainScreenLauncher;
import unnamed.CrashLogger;
import unnamed.PaymentScreenView;
import unnamed.FragmentFinder;
import unnamed.PaymentModeRequest;
import unnamed.PaymentCallbackData;
import unnamed.GooglePayClient;
import androidx.fragment.app.FragmentTransaction;
import unnamed.CrashReporter;
import unnamed.GooglePayClientProvider;
import unnamed.BookingExpRatingHelper;
import unnamed.SimpleObserver;
import unnamed.ScreenRequest;
import unnamed.PaymentVerificationFields;
import unnamed.AmazonPayAuthResult;
import unnamed.NetBankingFragment;
import unnamed.PaymentScreenRequest;
import unnamed.AmazonPayChargeResult;
import unnamed.BaseFragment;
import unnamed.StringUtils;
import unnamed.SecondaryPaymentFragment;

public class PaymentActivity extends BasePaymentActivityV2 implements PaymentScreenCallbacks, VerificationCallbacks {
    /**
     * Passed to the presenter in onCreate as its view.
     */
    public PaymentScreenView paymentView;
    /**
     * Created in onCreate. It stays null when the config check there fails, which is why onDestroy
     * tests it.
     */
    public IPaymentPresenter presenter;
    /**
     * Google Pay client from GooglePayClientProvider, used both for the readiness check and for
     * loading payment data.
     */
    public GooglePayClient paymentHelper;
    /**
     * Main-looper handler that delivers eligibility results from background threads and task
     * callbacks back to the UI thread.
     */
    public Handler handler;
    /**
     * Reassigned each time showVerification runs and also handed out as the verification status
     * listener, so it is null before the first verification screen.
     */
    public PaymentVerificationFragment verificationFragment;
    /**
     * Starts true, so closeVerificationScreen does nothing until the first onResume; onResume and
     * onPause flip it.
     */
    public boolean paused = true;

    @Override
    public PaymentVerificationStatusListener getVerificationStatusListener() {
        // Returns null until showVerification has created the fragment.
        return verificationFragment;
    }

    @Override
    public void onPaymentStatus(String placeOrderResponse, String transactionStatus) {
        // Only the order response is forwarded; transactionStatus is dropped and the other
        // arguments are fixed at null and 1.
        presenter.onPaymentStatusReceived(placeOrderResponse, null, null, 1, null);
    }

    @Override
    public void closeVerificationScreen() {
        // Fragment transactions are skipped while paused. If verification finishes in that window,
        // onResume calls this again once the fragment reports isVerificationDone.
        if (!paused && verificationFragment != null) {
            replaceFragment(verificationFragment);
        }
    }

    @Override
    public void navigateBack() {
        handleBackPress();
    }

    @Override
    public void onPaymentModelReceived(PaymentResponseModel paymentResponseModel) {
        // The response's data object, in string form, is the Google Pay request. Its result comes
        // back to onActivityResult under request code 1033, which routes to handleUpiResult.
        String paymentRequest = paymentResponseModel.data.toString();
        try {
            paymentHelper.loadPaymentData(this, paymentRequest, 1033);
        } catch (NoSuchAlgorithmException e) {
            // A hashing failure inside the client is only reported, so neither a result nor a
            // failure reaches the presenter in that case.
            CrashReporter.INSTANCE.logException(e);
        }
    }

    public final void checkUpiRazorEligibility() {
        // The check runs on a ThreadExecutor thread, and the result is posted to the main looper
        // so the presenter is called on the UI thread.
        ThreadExecutor.getInstance().execute(() -> {
            boolean eligible = new UpiEligibilityChecker()
                    .isEligible(PaymentActivity.this);
            PaymentModeEligibility eligibility = new PaymentModeEligibility(eligible);
            handler.post(() -> presenter.onPaymentModeEligibility("UPI_RAZOR", eligibility));
        });
    }

    @Override
    public void checkPaymentModeEligibility(String paymentMode, PaymentModeRequest paymentMethod) {
        // Mode names are compared case-insensitively. Any other mode gets no answer from here, so
        // onPaymentModeEligibility fires only for UPI_RAZOR and googlepay.
        if ("UPI_RAZOR".equalsIgnoreCase(paymentMode)) {
            checkUpiRazorEligibility();
        } else if ("googlepay".equalsIgnoreCase(paymentMode)) {
            startGooglePay(paymentMethod);
        }
    }

    public final void startGooglePay(PaymentModeRequest googlePayMethod) {
        // The request's string form is sent as the readiness query; the answer arrives
        // asynchronously in onGooglePayAvailability.
        String customPay = googlePayMethod.toString();
        Task<Boolean> availabilityTask;
        try {
            availabilityTask = paymentHelper.isReadyToPay(this, customPay);
            availabilityTask.addOnCompleteListener(this::onGooglePayAvailability);
        } catch (NoSuchAlgorithmException e) {
            CrashReporter.INSTANCE.logException(e);
        }
    }

    public final void onGooglePayAvailability(Task<Boolean> task) {
        try {
            boolean isAvailable = false;
            // getResult rethrows a failed task's RuntimeException, which the catch below reports
            // without posting any eligibility. A null result counts as unavailable.
            Boolean taskResult = task.getResult(RuntimeException.class);
            if (taskResult != null) {
                isAvailable = taskResult;
            }
            // The task exception is handed to the reporter on every completion, including
            // successful ones.
            Exception exception = task.getException();
            CrashReporter.INSTANCE.logException(exception);

            PaymentModeEligibility eligibility = new PaymentModeEligibility(isAvailable);
            // Posted through handler so the presenter sees the result on the main thread, the same
            // as on the UPI_RAZOR path.
            handler.post(() -> presenter.onPaymentModeEligibility("googlepay", eligibility));
        } catch (RuntimeException e) {
            CrashReporter.INSTANCE.logException(e);
        }
    }

    @Override
    public void startUpiPayment(PaymentScreenRequest upiPayModel) {
        // UPI payment screens go through the same routing as screen requests that the presenter
        // emits.
        handleScreenRequest(upiPayModel);
    }

    public final void handleAmazonPayIntent(Intent amazonPayIntent) {
        APayError error;
        // When an APayError is present, the charge is reported as an error; only without one is
        // the intent parsed as a charge result.
        error = APayError.fromIntent(amazonPayIntent);
        if (error == null) {
            AmazonPayChargeResult amazonPaymentDetails = AmazonPayChargeResult.fromIntent(amazonPayIntent);
            presenter.onAmazonPayChargeResult(amazonPaymentDetails);
        } else {
            // The second argument is false here, whereas the cancel path in
            // handleAmazonPayWalletResult passes true.
            presenter.onAmazonPayChargeError(error, false);
        }
    }

    public final boolean isPaymentConfigValid(IOrderPaymentConfig paymentConfig,
                                              PaymentAssistant paymentAssistant,
                                              ViewAssistant viewAssistant) {
        // onCreate finishes the activity when any of the three is null.
        return paymentConfig != null
                && paymentAssistant != null
                && viewAssistant != null;
    }

    @Override
    public IPaymentPresenter getPaymentPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Payment";
    }

    @Override
    public CreditDebitCardPresenter.Listener getCardListener() {
        // The presenter doubles as the card listener and the net-banking listener, so callers
        // getting listeners from here talk straight to it.
        return presenter;
    }

    @Override
    public NetBankingPresenter.Listener getNetBankingListener() {
        return presenter;
    }

    @Override
    public void showNetBanking(NetBankingData netBankingData) {
        // With no bank list, no screen is shown and the request is dropped without notice.
        if (netBankingData.getBanks() != null) {
            replaceFragmentWithTransition(NetBankingFragment.newInstance(netBankingData),
                    com.lormevan.consumer.R.id.payments_layout_frame, true, true, null);
        }
    }

    @Override
    public void showCardForm(PaymentCreditDebitFragmentVM paymentCreditDebitFragmentVM) {
        // Replaces whatever occupies payments_layout_frame, with the same transition flags as the
        // net-banking screen.
        replaceFragmentWithTransition(CreditDebitCardFragment.newInstance(paymentCreditDebitFragmentVM),
                com.lormevan.consumer.R.id.payments_layout_frame, true, true, null);
    }

    public final String getCurrentScreenName() {
        // handleScreenRequest compares this name to skip requests for the screen already shown.
        // The method returns null for an empty frame or a fragment that is not a BaseFragment.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(com.lormevan.consumer.R.id.payments_layout_frame);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).getScreenName();
        }
        return null;
    }

    public final void initPaymentCallbacks() {
        // Assigns paymentListener. Each callback is a thin adapter onto the completion, failure
        // and SDK helpers further down, which in turn call the presenter.
        paymentListener = new PaymentResultListener() {
            @Override
            public void onSuccess(String transactionId, String paymentMode) {
                completePaymentTransaction(paymentMode, transactionId);
            }

            @Override
            public void onFailure(String transactionId, String paymentMode, boolean userCancelled) {
                failTransaction(paymentMode, transactionId, userCancelled, null);
            }


            @Override
            public void onSdkResponse(String transactionId, String paymentMode,
                                      String errorMessage, PaymentCallbackData paymentCallback,
                                      String message, boolean isSuccess) {
                handleSdkResponse(paymentMode, transactionId,
                        errorMessage, paymentCallback,
                        message, isSuccess);
            }

            @Override
            public void onPaymentResponse(PaymentResponseModel responseModel) {
                presenter.onPaymentResponse(responseModel);
            }
        };
    }

    public final void replaceFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pending transactions are flushed first so that a verification fragment added moments ago
        // is actually attached before it is removed.
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        // The back stack is popped only when its top entry carries the
        // payment_verification_fragment name that showVerification uses; any other top entry is
        // left alone.
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0 && "payment_verification_fragment".equals(fragmentManager.getBackStackEntryAt(count - 1).getName())) {
            fragmentManager.popBackStack();
        }
    }

    // region event handling
    public void handleBackPress() {
        // The top fragment gets the first chance to consume the press. Only when it is not a
        // BaseFragment, or declines, does default back handling run.
        Fragment topMostFragment = FragmentFinder.Companion.getTopFragment(this);
        if (topMostFragment instanceof BaseFragment
                && ((BaseFragment) topMostFragment).onBackPressed()) {
            return;
        }
        // Calls super directly, so this class's onBackPressed, with its exit-popup check, is not
        // entered again.
        super.onBackPressed();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs before the presenter reloads.
        presenter.refresh();
    }

    @Override
    public void showVerification(PaymentVerificationFields paymentVerificationFields) {
        // A new fragment replaces any earlier reference. Its back-stack name,
        // payment_verification_fragment, is what replaceFragment looks for when closing it.
        verificationFragment = PaymentVerificationFragment.Companion.newInstance(paymentVerificationFields);
        addFragmentWithSlideAnim(verificationFragment, com.lormevan.consumer.R.id.payments_layout_frame,
                true, true, "payment_verification_fragment");
    }

    public final void handleWalletSelection(int requestCode, int resultCode, Intent data) {
        // wallet selection cancelled
        if (resultCode == RESULT_CANCELED) {
            presenter.resetPaymentState();
        }

        // Only an OK result that carries data selects a method. Any other outcome leaves the
        // presenter untouched, apart from the cancel reset above.
        if (resultCode == RESULT_OK && data != null) {
            // The parcelable is cast to UserPaymentMethod, so the extra must hold that concrete
            // type.
            IUserPaymentMethod selectedModel = data.getParcelableExtra("user_payment_method");
            presenter.onPaymentMethodSelected((UserPaymentMethod) selectedModel);
        }

    }

    public void handleWalletResult(Intent data) {
        // A missing id reads as -1. Cancellation is signalled by the mere presence of
        // payment_cancelled, not by its value.
        long walletId = data.getLongExtra("user_payment_method_id", -1L);
        boolean verificationCancelled = data.hasExtra("payment_cancelled");
        String paymentMode = data.getStringExtra("payment_method");

        presenter.onWalletResult(paymentMode, walletId, verificationCancelled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive after destruction are dropped, so no presenter call follows
        // presenter.stop from onDestroy.
        if (isActivityDestroyed()) return;

        // Each request code is routed to the handler for the flow that launched it; unknown codes
        // are ignored.
        switch (requestCode) {
            case 1031: {
                handleWalletSelection(requestCode, resultCode, data);
                break;
            }

            case 1011: {
                handleUserPaymentMethod(data);
                break;
            }

            case 1020: {
                // result_receiver tells a wallet recharge apart from a proceed-to-pay selection;
                // other values are ignored.
                if (resultCode == RESULT_OK && data != null) {
                    String resultReceiver = data.getStringExtra("result_receiver");
                    if ("user_wallet_recharge_request".equalsIgnoreCase(resultReceiver)) {
                        handleWalletResult(data);
                    } else if ("user_wallet_proceed_to_pay".equalsIgnoreCase(resultReceiver)) {
                        IUserPaymentMethod selectedModel = data.getParcelableExtra("user_payment_method");
                        presenter.onWalletSelected(selectedModel);
                    }
                }
                // Runs for every result under this code, including after a successful selection.
                presenter.resetPaymentState();
                break;
            }
            // Three request codes share the gateway handler because they are read through the same
            // extras.
            case 1010:
            case 1034:
            case 1035: {
                handleGatewayResult(resultCode, data);
                break;
            }

            case 1009: {
                handleOmResult(resultCode, data);
                break;
            }

            case 1032: {
                handleAmazonPayWalletResult(requestCode, resultCode, data);
                break;
            }
            case 1040: {
                handleGatewayCallback(data);
                break;
            }
            case 1029: {
                handleAmazonPayResult(requestCode, resultCode, data);
                break;
            }
            case 1033:
                handleUpiResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    public final void handleAmazonPayWalletResult(int requestCode, int resultCode, Intent data) {
        // Repeats the switch's routing check, so the method does nothing when called with any
        // other code.
        if (requestCode == 1032) {
            APayError payError;
            // cancelled wallet flow
            if (resultCode == RESULT_CANCELED) {
                presenter.resetPaymentState();
                // A cancel both resets state and reports a charge error with no APayError and the
                // second flag set to true.
                presenter.onAmazonPayChargeError(null, true);
            } else {
                payError = APayError.fromIntent(data);
                if (payError == null) {
                    AmazonPayChargeResult amazonPaymentDetails = AmazonPayChargeResult.fromIntent(data);
                    presenter.onAmazonPayChargeResult(amazonPaymentDetails);
                } else {
                    presenter.onAmazonPayChargeError(payError, false);
                }
            }

        }
    }

    public final void handleAmazonPayResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1029) {
            APayError payError;
            // cancelled wallet flow
            if (resultCode == RESULT_CANCELED) {
                presenter.resetPaymentState();
            } else {
                payError = APayError.fromIntent(data);
                if (payError == null) {
                    AmazonPayAuthResult accessTokens = AmazonPayAuthResult.fromIntent(data);
                    // Only GRANTED and DENIED are acted on; any other status returns without
                    // notifying the presenter.
                    AmazonPayAuthResult.Status status = accessTokens.getStatus();

                    if (status == AmazonPayAuthResult.Status.GRANTED) {
                        String accessToken = accessTokens.getAccessToken(), clientId = accessTokens.getClientId();
                        String buyerToken = accessTokens.getBuyerToken();
                        presenter.onAmazonPayAuthorized(accessToken, buyerToken, clientId);
                    } else if (status == AmazonPayAuthResult.Status.DENIED) {
                        // payError is always null here, because this branch runs only when the
                        // intent held no error.
                        presenter.onAmazonPayAuthError(payError, true);
                    }
                } else {
                    presenter.onAmazonPayAuthError(payError, false);
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // At the root of the back stack, with the exit popup switched on in VersionInfoManager,
        // the presenter decides what leaving means. Otherwise the normal fragment-aware back
        // handling applies.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && VersionInfoManager.getInstance().isPaymentExitPopupEnabled()) {
            presenter.onPaymentPageExitIntent();
        } else {
            handleBackPress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The config must arrive as the payment_config extra; both assistants are built from it
        // before any layout is set.
        IOrderPaymentConfig paymentConfig =
                getIntent().getParcelableExtra("payment_config");

        PaymentAssistant paymentAssistant =
                new PaymentAssistantFactory().create(this, paymentConfig);

        ViewAssistant viewAssistant =
                new ViewAssistantFactory().create(paymentConfig);

        // On invalid input the three values are logged, a toast is shown and the activity finishes
        // before setContentView, leaving presenter, handler and paymentHelper null.
        if (!isPaymentConfigValid(paymentConfig, paymentAssistant, viewAssistant)) {
            RuntimeException exception = new RuntimeException("payment initiated with invalid input :\n" +
                    "config = " + paymentConfig + ", paymentAssistant = " + paymentAssistant + ", " +
                    "viewAssistant = " + viewAssistant);
            CrashLogger.log(exception);

            BookingExpRatingHelper.showToast(com.lormevan.consumer.R.string.error_occurred);
            finish();
            return;
        }

        setStatusBarStyle(ContextCompat.getColor(this, R.color.status_bar_grey), true);

        setContentView(R.layout.payment_card_list_layout);

        setToolbarTitleRes(R.string.activity_payment);

        // Callbacks are wired before the presenter is built and started.
        initPaymentCallbacks();

        PaymentInteractor interactor = new PaymentInteractor();
        paymentView = new PaymentScreenView(this);

        presenter = new PaymentPresenter(this, paymentView, interactor,
                paymentAssistant, viewAssistant, this);

        // start runs before the screen-request subscription below and before handler and
        // paymentHelper are assigned.
        presenter.start();

        // Every screen request from the presenter is routed through handleScreenRequest, and the
        // subscription is registered with addDisposable.
        addDisposable(presenter.observeScreenRequests(new SimpleObserver<ScreenRequest>() {
            @Override
            public void onNext(ScreenRequest request) {
                PaymentActivity.this.handleScreenRequest(request);
            }
        }));

        handler = new Handler(Looper.getMainLooper());
        paymentHelper = GooglePayClientProvider.getClient();

        // Keeps the soft keyboard hidden when the window gains focus.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public final void handleScreenRequest(ScreenRequest request) {
        // Requests for the screen already in payments_layout_frame are ignored, so repeated
        // emissions do not stack duplicate fragments. screenName must be non-null.
        if (request.screenName.equals(getCurrentScreenName())) {
            return;
        }

        switch (request.screenName) {
            case "Payment Main Fragment":
                // The main screen is shown only when the request carries a payload; Wallets is
                // shown unconditionally.
                if (request.payload != null) {
                    showScreen(request);
                }
                break;

            case "Wallets":
                WalletScreenLauncher.Companion.show(this, com.lormevan.consumer.R.id.payments_layout_frame,
                        WalletsFragment.class.getSimpleName());

                break;

            default:
                break;
        }
    }

    public final void showScreen(ScreenRequest request) {
        // screenType 2001 selects the secondary screen, and any other value falls back to the main
        // payment screen. Each is tagged with its fragment's simple class name.
        if (request.screenType == 2001) {
            SecondaryPaymentScreenLauncher.Companion.show(this,
                    com.lormevan.consumer.R.id.payments_layout_frame,
                    SecondaryPaymentFragment.class.getSimpleName());
        } else {
            PaymentMainScreenLauncher.Companion.show(this,
                    com.lormevan.consumer.R.id.payments_layout_frame,
                    PaymentMainFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate bailed out on an invalid config, so there is nothing to
        // stop.
        if (presenter == null) {
            return;
        }
        presenter.stop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String paymentMethod = intent.getStringExtra("user_payment_method");
        // Only intents whose user_payment_method extra equals amazonpay_wallet, ignoring case, are
        // parsed as Amazon Pay results; all others are ignored.
        if (!StringUtils.isEmpty(paymentMethod) && "amazonpay_wallet".equalsIgnoreCase(paymentMethod)) {
            handleAmazonPayIntent(intent);
        }
    }

    public final void handleUserPaymentMethod(Intent intent) {
        if (intent == null || !intent.hasExtra("user_payment_method")) {
            return;
        }
        IUserPaymentMethod selectedMethod = new IUserPaymentMethod((UserPaymentMethod) intent
                .getParcelableExtra("user_payment_method"));
        // Wrapped and flagged as having its balance, in the same way as onPaymentMethodUpdated
        // does it.
        selectedMethod.isBalanceReceived = true;
        presenter.updatePaymentMethod(selectedMethod);
    }

    public final void handleGatewayCallback(Intent data) {
        // -1 is the not-found value for both a missing intent and a missing id, and it ends
        // processing early.
        long walletId = data == null
                ? -1L
                : data.getLongExtra("user_payment_method_id", -1L);

        if (walletId == -1L) return;

        // The wallet is looked up by id in the shared UserPaymentMethodStore and passed on
        // together with the raw callback string.
        UserPaymentMethod wallet = UserPaymentMethodStore.getInstance().getById(walletId);
        String callbackData = data.getStringExtra("gateway_callback_data");
        presenter.onGatewayCallback(wallet, callbackData);
    }

    public final void handleUpiResult(int resultCode, Intent data) {
        // Extras are read null-safely; with no intent both strings stay null.
        String paymentMode = data == null ? null : data.getStringExtra("payment_method");
        String gateway = data == null ? null : data.getStringExtra("payment_gateway");
        switch (resultCode) {
            case RESULT_OK:
                // OK and CANCELED both complete the transaction and differ only in the result code
                // given to onUpiPaymentResult.
                completePaymentTransaction(paymentMode, gateway);
                presenter.onUpiPaymentResult(RESULT_OK, -1);
                break;

            case RESULT_CANCELED:
                completePaymentTransaction(paymentMode, gateway);
                presenter.onUpiPaymentResult(RESULT_CANCELED, -1);
                break;

            case 1:
                // Result code 1 reads errorCode from the intent, defaulting to 8 when it is
                // absent.
                int errorCode = data.getIntExtra("errorCode", 8);
                failTransactionWithCode(paymentMode, gateway, errorCode);
                break;
        }
    }

    public final void failTransactionWithCode(String paymentMode, String gateway, int errorCode) {
        // The presenter receives the error code before the transaction is marked failed, and the
        // failure is flagged as user-cancelled.
        presenter.onUpiPaymentResult(1, errorCode);
        failTransaction(paymentMode, gateway, true, null);
    }

    public final void handleOmResult(int resultCode, Intent data) {
        // 104 fails the transaction and 100 completes it, both with OM as mode and id. RESULT_OK
        // takes mode and gateway from the intent, and any other code is ignored.
        switch (resultCode) {
            case 104:
                String paymentMode = "OM";
                failTransaction(paymentMode, paymentMode, false, null);
                break;

            case 100:
                completePaymentTransaction("OM", "OM");
                break;

            case RESULT_OK:
                completePaymentTransaction(data == null ? null : data.getStringExtra("payment_method"),
                        data == null ? null : data.getStringExtra("payment_gateway"));
                break;
        }
    }

    public final void handleGatewayResult(int resultCode, Intent data) {
        // All five extras are read up front with null fallbacks, so a missing intent yields nulls
        // rather than an exception.
        String paymentMode = data == null ? null : data.getStringExtra("payment_method");
        String gateway = data == null ? null : data.getStringExtra("payment_gateway");

        String transactionId = data == null ? null : data.getStringExtra("transaction_id");
        String gatewayCallbackData = data == null ? null : data.getStringExtra("gateway_callback_data");

        String errorMessage = data == null ? null : data.getStringExtra("error_message");
        switch (resultCode) {
            case RESULT_OK:
                completeTransactionWithCallback(paymentMode, gateway, transactionId, gatewayCallbackData);
                break;

            case RESULT_CANCELED:
                // A cancelled gateway result is reported as a failure not caused by the user, with
                // the error_message extra as the reason; other result codes are ignored.
                failTransaction(paymentMode, gateway, false, errorMessage);
                break;

            default:
                break;
        }
    }

    // end of event handling region

    public final void completePaymentTransaction(String paymentMode, String transactionId) {
        // The presenter receives the id before the mode, the reverse of this method's parameter
        // order.
        presenter.onPaymentTransactionComplete(transactionId, paymentMode, false);
    }

    public final void handleSdkResponse(String transactionId, String paymentMode, String error,
                                        PaymentCallbackData paymentCallbackData,
                                        String responseModel, boolean success) {
        // The callback type follows success: SDK_RESPONSE when it succeeded, CANCEL_TXN otherwise.
        // The callback is sent before the transaction is completed or failed.
        presenter.sendPaymentCallback(responseModel, error, paymentCallbackData,
                success ? PaymentCallbackType.SDK_RESPONSE : PaymentCallbackType.CANCEL_TXN);
        if (success) {
            presenter.onPaymentTransactionComplete(paymentMode, transactionId, false);
        } else {
            // A failure is marked user-cancelled and carries the localized msg_payment_error text.
            failTransaction(transactionId, paymentMode, true, getString(R.string.msg_payment_error));
        }
    }

    public final void completeTransactionWithCallback(String paymentMode, String gateway,
                                                      String transactionId, String callbackData) {
        presenter.onPaymentTransactionComplete(gateway, paymentMode, transactionId, callbackData, false);
    }

    public final void failTransaction(String transactionId, String paymentMode,
                                      boolean userCancelled, String failureReason) {
        // The presenter receives the mode first, then the id.
        presenter.onPaymentTransactionFailed(paymentMode, transactionId, userCancelled, failureReason);
    }

    @Override
    public void submitPaymentCallback(PaymentCallbackRequest request) {
        presenter.submitPaymentCallback(request);
    }

    @Override
    public void onConsentResult(boolean isConsent, int transactionAmount, String upiId) {
        presenter.handleConsentResult(isConsent, transactionAmount, upiId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the check below so that closeVerificationScreen is allowed to act.
        paused = false;
        // Finishes a close that was deferred while paused; the fragment must still be attached and
        // report that verification is done.
        if (verificationFragment != null
                && verificationFragment.isAdded()
                && verificationFragment.isVerificationDone()) {
            closeVerificationScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks fragment removal through closeVerificationScreen until the next onResume.
        paused = true;
    }

    @Override
    public void onPaymentMethodUpdated(UserPaymentMethod paymentMethod) {
        IUserPaymentMethod selectedWallet = new IUserPaymentMethod(paymentMethod);
        // Marked as having its balance, the same treatment given to results under request code
        // 1011.
        selectedWallet.isBalanceReceived = true;
        presenter.updatePaymentMethod(selectedWallet);
    }

    @Override
    public void showErrorAlert(String errorMessage) {
        super.showErrorAlert(errorMessage);
        // Every error alert shown here also fails a transaction, with UPI_RAZOR as both id and
        // mode and not as a user cancellation.
        failTransaction("UPI_RAZOR", "UPI_RAZOR", false, null);
    }

}
