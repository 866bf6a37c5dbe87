package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class TextViewExtensions {

    public static final void setTextWithIcon(TextView textView, String str, int i) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(str, "text");
        ImageSpan imageSpan = new ImageSpan(textView.getContext(), i);
        // The icon span covers the first of the two spaces. The second space separates the icon
        // from the text.
        SpannableStringBuilder append = new SpannableStringBuilder().append("  ");
        append.setSpan(imageSpan, 0, 1, 1);
        append.append((CharSequence) str);
        textView.setText(append);
    }

    public static final void setMaxLength(TextView textView, int i) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(i);
        // Replaces every existing filter instead of adding to them.
        textView.setFilters(new InputFilter[]{lengthFilter});
    }
}
