/*
 * Runs the waiting stage of a payment verification. It reads retry and polling settings from its
 * arguments, reports each new check to the attached notifier, and reports the end once. While
 * retries remain and the gateway check does not flag the order, each pending result uses up a
 * retry and asks for another check. After that, a CountDownTimer polls once per
 * pollIntervalSeconds for the remaining polls. The fragment reports termination when polls are
 * used up, when the order is marked failed, or when the timer finishes. Completion and termination
 * both pass through isVerificationFinished, so only the first of them reaches the notifier.
 */
package com.lormevan.consumer.payament.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewLoadingVm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentUtils;
import unnamed.PaymentVerificationFragment;
import kotlin.Unit;

public final class PaymentVerificationLoadingFragment extends PaymentVerificationFragment {

    @Nullable public PaymentVerificationViewLoadingVm viewModel;
    @Nullable public PaymentVerificationNotifier notifier;

    /**
     * Counted down on each timer tick. The static getter and setter below let other code read or
     * change it.
     */
    public int remainingPolls;
    public int pollIntervalSeconds;
    /**
     * This 3 is only a starting value, and onViewCreated overwrites it whenever arguments are
     * present.
     */
    public int retriesLeft = 3;

    public final PaymentUtils checker = new PaymentUtils();
    /**
     * Created at most once, in onPaymentPending, and cancelled by every ending path and by
     * onDestroy.
     */
    public CountDownTimer countDownTimer;

    public static final PaymentVerificationNotifier getNotifier(PaymentVerificationLoadingFragment fragment) {
        return fragment.notifier;
    }

    public static final PaymentVerificationViewLoadingVm getViewModel(PaymentVerificationLoadingFragment fragment) {
        return fragment.viewModel;
    }

    public static final int getRemainingPolls(PaymentVerificationLoadingFragment fragment) {
        return fragment.remainingPolls;
    }

    public static final void onTimerFinished(PaymentVerificationLoadingFragment fragment, Order order, String transactionId) {
        fragment.finishVerification(order, transactionId);
    }

    public static final void setRemainingPolls(PaymentVerificationLoadingFragment fragment, int remainingPolls) {
        fragment.remainingPolls = remainingPolls;
    }

    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_payment_verification_loading, container, false);
    }

    // Used when the view model carries no retry count
    private static final int DefaultRetries = 3;

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Unit unit = null;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // The view model arrives as a Parcelable under "payment_verification_bundle"; without it
        // none of the settings are read.
        PaymentVerificationViewLoadingVm viewModel1 = arguments == null
                ? null
                : (PaymentVerificationViewLoadingVm) arguments.getParcelable("payment_verification_bundle");
        if (viewModel1 != null) {
            this.viewModel = viewModel1;
            Integer importedFromIntValue = viewModel1.getRetryAttempts();
            // Falls back to three retries when no retry count is given; missing poll count or interval become
            // 0.
            int retries = importedFromIntValue != null ? importedFromIntValue.intValue() : DefaultRetries;
            this.retriesLeft = retries;
            this.remainingPolls = viewModel1.getPollCount() == null ? 0 : (int) viewModel1.getPollCount();
            this.pollIntervalSeconds = viewModel1.getPollIntervalSeconds() == null ? 0 : (int) viewModel1.getPollIntervalSeconds();
            this.baseActivity.showDefaultLoadingDialog();
            setLoading(false);

            PaymentVerificationNotifier verificationNotifier;
            if ((verificationNotifier = this.notifier) != null) {
                // The first check is reported only if attachNotifier ran before onViewCreated.
                verificationNotifier.onPaymentVerificationInitiated(viewModel1.getMetaData(), viewModel1.getMetaData().getType());
                unit = Unit.INSTANCE;
            }
        }
        // unit stays null when there is no view model or no notifier yet, and both cases end in
        // setLoading(true).
        if (unit == null) {
            setLoading(true);
        }
    }

    @Override
    public String getScreenName() {
        return "Payment Verification Loading Screen";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void attachNotifier(@NotNull PaymentVerificationNotifier verificationListener) {
        Intrinsics.checkNotNullParameter(verificationListener, "verificationListener");
        this.notifier = verificationListener;
    }

    /**
     * Stops polling and sets the loading state, then reports termination with the view model's
     * metadata, which is null without a view model, unless an end was already reported.
     */
    public final void finishVerification(Order order, String transactionId) {
        CountDownTimer countDownTimer;
        if ((countDownTimer = this.countDownTimer) != null) {
            countDownTimer.cancel();
        }
        setLoading(true);

        if (isVerificationFinished()) {
            return;
        }

        this.baseActivity.dismissProgressDialog();
        PaymentVerificationNotifier notifier;
        if ((notifier = this.notifier) != null) {
            PaymentVerificationViewLoadingVm vm;
            notifier.onPaymentVerificationTerminated((vm = this.viewModel) == null ? null : vm.getMetaData(), order, transactionId);
        }
    }

    /**
     * True once the verification's end has been reported; the first call, which goes on to report
     * it, marks the fragment no longer active.
     */
    public final boolean isVerificationFinished() {
        // getActive starts the guard. The first caller flips it to false and goes on to report,
        // and every later caller returns early.
        if (!getActive()) {
            return true;
        }
        setActive(false);
        return false;
    }

    /**
     * Follows the same order as finishVerification but reports completion instead. Whichever of
     * the two runs first is the one the notifier sees.
     */
    public void onPaymentVerificationCompletion(boolean isTimeout, @NotNull Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        CountDownTimer countDownTimer;
        if ((countDownTimer = this.countDownTimer) != null) {
            countDownTimer.cancel();
        }
        setLoading(true);

        if (isVerificationFinished()) {
            return;
        }

        this.baseActivity.dismissProgressDialog();
        PaymentVerificationNotifier notifier;
        if ((notifier = this.notifier) != null) {
            PaymentVerificationViewLoadingVm vm;
            notifier.onPaymentVerificationCompletion((vm = this.viewModel) == null ? null : vm.getMetaData(), order);
        }
    }

    public void onPaymentPending(boolean pollLive, @NotNull final Order order, final String transactionId) {
        Intrinsics.checkNotNullParameter(order, "order");

        // With the default 3 retries and no gateway failure, the first three pending results each
        // use up a retry and request another check. The fourth switches to timed polling.
        if (this.retriesLeft <= 0
                || this.checker.isGatewayFailure(order)) {

            if (this.remainingPolls > 0 && !this.checker.isPaymentFailed(order)) {
                // While a timer exists, further pending results do nothing, because the field is
                // never reset to null.
                if (this.countDownTimer == null) {
                    int latestPolls = this.remainingPolls;
                    int pollTimeSeconds = this.pollIntervalSeconds;
                    // Runs for polls × interval and ticks once per interval. For example, 5 polls
                    // of 10 s give 50000 ms in total with a tick every 10000 ms.
                    this.countDownTimer = new CountDownTimer(latestPolls * pollTimeSeconds * 1000L, 1000L * pollTimeSeconds) {
                        @Override
                        public void onFinish() {
                            onTimerFinished(PaymentVerificationLoadingFragment.this, order, transactionId);
                        }
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick uses up one poll and asks the notifier for another check.
                            remainingPolls--;
                            setLoading(false);

                            PaymentVerificationNotifier verificationNotifier;
                            if ((verificationNotifier = notifier) != null) {
                                verificationNotifier.onPaymentVerificationInitiated(
                                        viewModel == null ? null : viewModel.getMetaData(),
                                        transactionId);
                            }
                        }
                    }.start();
                }
            } else {
                // No polls left, or the order is marked failed, so the verification ends as
                // terminated.
                finishVerification(order, transactionId);
            }
        } else {
            this.retriesLeft--;
            setLoading(false);

            PaymentVerificationNotifier verificationNotifier;
            if ((verificationNotifier = this.notifier) != null) {
                verificationNotifier.onPaymentVerificationInitiated(
                        viewModel == null ? null : viewModel.getMetaData(),
                        transactionId);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (this.countDownTimer != null) {
            // Cancelled so that no further ticks or onFinish reach the notifier after the fragment
            // is destroyed.
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public boolean isVerificationCancellable() {
        return true;
    }

    public String getSource() {
        return "Payment Verification Loading Screen";
    }
}
