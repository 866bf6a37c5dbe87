/*
 * Runs the waiting screen for an asynchronous payment verification. init stores the notifier and
 * the data provider and creates the tracking screen object. start shows the waiting view and
 * builds the set of timer seconds at which verification is requested. Each matching tick, and the
 * final expiry, asks the notifier to start a verification request. Results come back through
 * onPaymentVerified, which completes at once, or onPaymentPending, which terminates only after
 * expiry. init must run before start, because showWaitingScreen and the request paths read the
 * data provider without a null check.
 */
package com.lormevan.consumer.payament.presenter;

import android.annotation.SuppressLint;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationWaitingVm;

import java.util.HashSet;
import java.util.Set;

import unnamed.DebugLogger2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PaymentVerificationInitDataProvider;
import unnamed.PaymentVerificationWaitingView;
import unnamed.PaymentVerificationScreen;
import unnamed.ResourceUtils;

public final class PaymentVerificationPresenter extends BasePresenter implements IPaymentVerificationPresenter {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = "payment_verification_presenter";

    public PaymentVerificationScreen verifier;
    public final PaymentVerificationWaitingView verificationView;
    public PaymentVerificationNotifier notifier;
    public PaymentVerificationInitDataProvider initDataProvider;
    /**
     * Null until the first verified or pending result arrives.
     */
    public Boolean paymentSuccess;
    public Order order;
    /**
     * onTimerExpired sets this and nothing clears it; from then on any pending result ends
     * verification.
     */
    public boolean finalRequested;

    // seconds at which verification requests are made
    public Set<Integer> retryTicks;

    public String pendingMessage;

    public PaymentVerificationPresenter(PaymentVerificationWaitingView mVerificationView) {
        super();
        this.verificationView = mVerificationView;
    }


    @Override
    public void onTimerTick(int seconds) {
        // Second 0 is skipped even though showWaitingScreen puts 0 into retryTicks. Ticks that
        // arrive before start has built retryTicks are ignored.
        if (seconds == 0)
            return;

        // check if there is need to ping server

        if (this.retryTicks != null && this.retryTicks.contains(seconds)) {
            DebugLogger2.logWithTag(TAG, "Timer Tick: seconds" + seconds);
            notifyInitiated();
        }
    }

    @Override
    public void onTimerExpired() {

        // final verification request
        finalRequested = true;
        DebugLogger2.logWithTag(TAG, "Timer Expired final Verification Request");
        // The please-wait message is shown before the request goes out, so it stays visible while
        // the final result is awaited.
        verificationView.showMessage(ResourceUtils.getString(R.string.please_wait));
        notifyInitiated();
    }

    @Override
    public void onCancel() {
        verificationView.showRetry();
    }

    @Override
    public void onPaymentVerified(boolean success, Order order) {
        this.paymentSuccess = success;
        this.order = order;
        DebugLogger2.logWithTag(TAG, "Payment Verification Complete");

        // The view goes into loading state before the notifier is told of completion with the
        // current metadata and order; with no notifier, only the view changes.
        verificationView.setLoading(true);

        if (notifier != null) {
            notifier.onPaymentVerificationCompletion(initDataProvider.getPaymentVerificationMetadata(), order);
        }

    }

    // Stores the pending result; once the timer has expired, verification is terminated with it
    @Override
    public void onPaymentPending(boolean success, Order order, String pendingMessage) {
        this.order = order;
        this.pendingMessage = pendingMessage;
        this.paymentSuccess = success;

        // Before expiry the result is only stored. A later cancellation confirmation reports it to
        // the notifier.
        if (finalRequested) {

            verificationView.setLoading(true);
            DebugLogger2.logWithTag(TAG, "Payment Verification Terminated");
            if (notifier != null) {
                notifier.onPaymentVerificationTerminated(initDataProvider.getPaymentVerificationMetadata(), order,
                        pendingMessage);

            }
            if (verifier != null)
                verifier.trackTimeoutRedirect();
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void init(PaymentVerificationNotifier mNotifier, PaymentVerificationInitDataProvider initDataProvider) {
        this.notifier = mNotifier;
        this.initDataProvider = initDataProvider;

        PaymentVerificationMetaData metaData = initDataProvider.getPaymentVerificationMetadata();
        // The payment type is lowercased for the tracking screen; when there is no metadata or no
        // type, the screen gets null.
        String paymentType = metaData != null ? metaData.getType() : null;

        if (paymentType != null) {
            paymentType = paymentType.toLowerCase();
        }

        verifier = new PaymentVerificationScreen(paymentType);

    }

    @Override
    public void start() {
        super.start();
        if (verifier != null)
            verifier.trackPageLoad();

        // Loading is switched off before the waiting state is built and shown.
        verificationView.setLoading(false);
        showWaitingScreen();
    }


    @Override
    public void onCancellationConfirmed() {
        verificationView.setLoading(true);
        if (notifier != null) {
            // Termination reports the order and pending message last stored, and both are null if
            // no result has come in yet.
            notifier.onPaymentVerificationTerminated(initDataProvider.getPaymentVerificationMetadata(), order,
                    pendingMessage);
        }

    }

    @Override
    public void onCancellationAborted() {
        if (verifier != null)
            verifier.trackCloseClicked();
    }

    public final void notifyInitiated() {
        DebugLogger2.logWithTag(TAG, "Making Verification Api Request");
        PaymentVerificationMetaData metaData = initDataProvider.getPaymentVerificationMetadata();
        // The metadata is read twice: once for its type, and once passed whole to the notifier.
        String paymentType = metaData != null ? metaData.getType() : null;

        if (notifier != null) {
            notifier.onPaymentVerificationInitiated(initDataProvider.getPaymentVerificationMetadata(), paymentType);
        }
    }

    public final void showWaitingScreen() {

        int retryAttempts = initDataProvider.getRetryAttempts();
        int retryInterval = initDataProvider.getRetryIntervalSeconds();
        String amount = initDataProvider.getPayableAmount();
        String title = initDataProvider.getScreenTitle();
        String payableText = initDataProvider.getPayableAmountTitle();
        String imgUrl = initDataProvider.getImageUrl();
        String paymentInstruction = initDataProvider.getPaymentInstructions();
        PaymentVerificationMetaData metaData = initDataProvider.getPaymentVerificationMetadata();
        String paymentMethod = metaData != null ? metaData.getType() : null;
        int totalRetryTime = retryAttempts * retryInterval;

        retryTicks = new HashSet<>();
        // Ticks run from 0 through retryAttempts inclusive. With 3 attempts every 10 seconds the
        // set is {0, 10, 20, 30}, the total retry time is 30, and the view duration is (30 + 1) *
        // 1000 = 31000.
        for (int i = 0; i <= retryAttempts; i++) {
            if (retryTicks != null) {
                retryTicks.add(i * retryInterval);
            }
        }

        // one extra second on top of the retry time, converted to millis
        PaymentVerificationWaitingVm vm = new PaymentVerificationWaitingVm(title, paymentMethod, payableText,
                amount, imgUrl, paymentInstruction, (totalRetryTime + 1) * 1000);
        verificationView.showVerificationState(vm);

    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
