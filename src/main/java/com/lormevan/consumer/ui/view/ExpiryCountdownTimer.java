/*
 * Counts down to a TimerExpiryView's expiry, writing the remaining time into that view's timer
 * label once a second and calling the optional listener when time runs out.
 */
package com.lormevan.consumer.ui.view;

import android.os.CountDownTimer;

import unnamed.DateUtils;

public final class ExpiryCountdownTimer extends CountDownTimer {
    public final TimerExpiryView view;
    public final TimerExpiryView.ExpiryListener listener;
    public final long millis;

    public ExpiryCountdownTimer(long millis, TimerExpiryView view, TimerExpiryView.ExpiryListener listener) {
        super(millis, 1000L);
        this.millis = millis;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        TimerExpiryView.ExpiryListener expiryListener = listener;
        if (expiryListener != null) {
            expiryListener.onExpired();
        }
    }

    @Override
    public void onTick(long millis) {
        // Formats the remaining milliseconds that CountDownTimer passes to each tick, not the
        // starting millis field.
        TimerExpiryView.getTimerText(view).setText(DateUtils.formatCountdown(millis));
    }
}
