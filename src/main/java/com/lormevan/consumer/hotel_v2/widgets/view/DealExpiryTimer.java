/*
 * Counts down to a deal's end in one-second ticks and writes the remaining time into the booking
 * bar's footnote. When time runs out, it asks the view's presenter to hide the content and clears
 * the view's expiryTimer, so the view does not restart the countdown on its next attach.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.os.CountDownTimer;

import unnamed.DateUtils;
import unnamed.StickyBookingButtonBinding;

public final class DealExpiryTimer extends CountDownTimer {

    public final StickyBookingButtonBinding binding;
    public final StickyBookingBtnView view;

    public DealExpiryTimer(
            final StickyBookingButtonBinding binding,
            final StickyBookingBtnView view, long millisInFuture
    ) {
        super(millisInFuture, 1000L);
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        binding.footnoteText.setText(DateUtils.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        view.presenter.hideContent();
        if (view.expiryTimer != null) {
            view.expiryTimer.cancel();
        }
        view.expiryTimer = null;
    }

}
