package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Puts a small icon at the end of a text, inline, at the size of the text. */
public final class TextIconUtils {
    private TextIconUtils() {
    }

    public static void setTextWithEndIcon(TextView textView, String text, int iconRes) {
        Drawable icon = ContextCompat.getDrawable(textView.getContext(), iconRes);
        if (icon == null) {
            textView.setText(text);
            return;
        }
        int size = Math.round(textView.getTextSize());
        icon.setBounds(0, 0, size, size);
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        builder.append("  ");
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), builder.length() - 1, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
