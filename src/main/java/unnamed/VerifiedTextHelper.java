package unnamed;

import android.widget.TextView;

/** Shows a "verified" label with a tick drawn before the text. */
public final class VerifiedTextHelper {
    private VerifiedTextHelper() {
    }

    public static void applyTick(TextView textView, String text, int tickRes) {
        textView.setText(text);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(tickRes, 0, 0, 0);
        textView.setCompoundDrawablePadding(AppUtils2.dpToPx(4.0f));
    }
}
