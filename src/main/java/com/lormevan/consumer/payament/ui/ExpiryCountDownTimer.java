/*
 * Counts down a payment-verification deadline once per second. On each tick it writes the
 * remaining time into the screen's timer view and reports the tick to the fragment's presenter
 * through PaymentVerificationWaitingFragment.presenterOf. At the end it reports the expiry to the
 * same presenter.
 */
package com.lormevan.consumer.payament.ui;

import android.os.CountDownTimer;

import unnamed.DateUtils;
import unnamed.PaymentVerificationLayoutBinding;

public final class ExpiryCountDownTimer extends CountDownTimer {

    public final PaymentVerificationLayoutBinding binding;
    public final PaymentVerificationWaitingFragment fragment;

    public ExpiryCountDownTimer(PaymentVerificationLayoutBinding binding, PaymentVerificationWaitingFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        PaymentVerificationWaitingFragment.presenterOf(this.fragment).onTimerExpired();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.binding.expiryTimerView.setTimerText(DateUtils.getTimeStampDifference(millisUntilFinished));
        // Integer division truncates, so 5999 ms left is reported as 5 seconds.
        PaymentVerificationWaitingFragment.presenterOf(this.fragment).onTimerTick((int) (millisUntilFinished / 1000));
    }
}
