/*
 * Counts down in one-second steps, rewriting the review button's label as its fixed text plus the
 * remaining seconds, and runs the given callback when the time is up.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.os.CountDownTimer;

public final class ReviewCountDownTimer extends CountDownTimer {
    private final long durationMillis;
    private final Function0<Unit> onDone;
    private final ReviewScreenBinding binding;
    private final boolean withSeparator;
    private final String buttonText;

    public ReviewCountDownTimer(long durationMillis, Function0<Unit> onDone,
            ReviewScreenBinding binding, boolean withSeparator, String buttonText) {
        super(durationMillis, 1000);
        this.durationMillis = durationMillis;
        this.onDone = onDone;
        this.binding = binding;
        this.withSeparator = withSeparator;
        this.buttonText = buttonText;
    }

    @Override
    public void onFinish() {
        onDone.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final String
                secText =
                String.valueOf((int) Math.ceil(millisUntilFinished / 1000.0));
        binding.actionButton.setText(
                StringUtils4.appendStringWithSeparator(withSeparator, " \u2022 ", buttonText,
                        secText));
    }
}
