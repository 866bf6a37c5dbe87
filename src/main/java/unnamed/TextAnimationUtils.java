package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Animates a price text from an old amount to a new one, formatting each step with the text's pattern. */
public final class TextAnimationUtils {
    private static final long DURATION_MS = 600;

    private TextAnimationUtils() {
    }

    public static void animateAmountChange(final TextView textView, final String format, final String currencySymbol,
                                           double fromAmount, double toAmount) {
        ValueAnimator animator = ValueAnimator.ofFloat((float) fromAmount, (float) toAmount);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            String price = StringUtils4.formatPrice(currencySymbol, Math.round(value));
            textView.setText(format == null ? price : String.format(format, price));
        });
        animator.start();
    }
}
