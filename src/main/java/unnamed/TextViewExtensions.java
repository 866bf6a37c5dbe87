/*
 * Static TextView helpers: one puts an inline drawable icon before the text, the other caps the
 * text length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class TextViewExtensions {

    public static final void setTextWithIcon(TextView textView, String text, int iconRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        ImageSpan imageSpan = new ImageSpan(textView.getContext(), iconRes);
        // Two spaces are appended and the image span covers only the first, so the second stays as
        // a gap between the icon and the text.
        SpannableStringBuilder builder = new SpannableStringBuilder().append("  ");
        builder.setSpan(imageSpan, 0, 1, 1);
        builder.append((CharSequence) text);
        textView.setText(builder);
    }

    public static final void setMaxLength(TextView textView, int maxLength) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces any filters already on the view, so the length filter becomes the
        // only one.
        textView.setFilters(new InputFilter[]{lengthFilter});
    }
}
