/*
 * Drives the OTP resend countdown for PaymentOtpActivity. It ticks every 100 ms, rewrites the
 * activity's time-out label only when the whole-second value changes, and re-enables the resend
 * view when the time runs out. The last shown second lives in an IntRef that the activity creates
 * for each timer, so each countdown starts from a fresh value.
 */
package com.lormevan.consumer.payament.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lormevan.consumer.R;

import kotlin.jvm.internal.Ref.IntRef;
import unnamed.ResourceUtils;
import unnamed.TimeUtils;

public final class OtpCountdownTimer extends CountDownTimer {
    public final IntRef lastSecondsRef;
    public final PaymentOtpActivity activity;

    public OtpCountdownTimer(IntRef lastSecondsRef, PaymentOtpActivity activity, long millis) {
        // The 100 ms interval is much finer than the one-second label, so onTick skips most ticks
        // by comparing against lastSecondsRef.
        super(millis, 100L);
        this.lastSecondsRef = lastSecondsRef;
        this.activity = activity;
    }

    public void onFinish() {
        TextView resendViewV;
        TextView resendViewV2;
        if ((resendViewV = PaymentOtpActivity.getResendView(activity)) != null) {
            resendViewV2 = resendViewV;
        } else {
            resendViewV2 = null;
        }
        if (resendViewV2 != null) {
            // Resend stays disabled for the whole countdown and is turned back on only here.
            resendViewV2.setEnabled(true);
        }
    }

    public void onTick(long millisUntilFinished) {
        // Only refresh the label when the rounded second value changes
        int roundedSeconds = TimeUtils.roundToSeconds(millisUntilFinished / 1000f);
        IntRef intRef = this.lastSecondsRef;
        if (roundedSeconds != intRef.element) {
            intRef.element = TimeUtils.roundToSeconds(millisUntilFinished / 1000f);
            int secs = intRef.element;
            // With 65 seconds left, mins is 1 and secs2 is 5, which is padded to "05", giving
            // "1:05s" inside the msg_waiting_otp text.
            int mins = secs / 60;
            int secs2 = secs % 60;

            TextView timeOutViewV;
            TextView timeOutViewV2;
            if ((timeOutViewV = PaymentOtpActivity.getTimeOutView(this.activity)) != null) {
                timeOutViewV2 = timeOutViewV;
            } else {
                timeOutViewV2 = null;
            }
            if (timeOutViewV2 != null) {
                Object timeText = secs2 < 10 ? "0".concat(String.valueOf(secs2)) : secs2;
                timeOutViewV2.setText(ResourceUtils.getString(R.string.msg_waiting_otp, mins + ":" + timeText + "s"));
            }
        }
    }
}
