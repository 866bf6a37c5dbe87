package unnamed;

import android.os.CountDownTimer;

/**
 * Counts down to an expiry, ticking at the given interval; onCancel runs when the time is up.
 */
public abstract class CountdownTimer extends CountDownTimer {
    public final int timerId;

    public CountdownTimer(int timerId, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timerId = timerId;
    }

    public abstract void onCancel();

    @Override
    public void onFinish() {
        onCancel();
    }
}
