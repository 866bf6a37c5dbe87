package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.Locale;

/**
 * Marks the places where a search query occurs in a text, ignoring case, in bold.
 */
public final class TextHighlighter {
    public static final TextHighlighter INSTANCE = new TextHighlighter();

    private TextHighlighter() {
    }

    /** The text as it is when there is no query; null text gives null. */
    public CharSequence highlight(String text, String query) {
        if (text == null || TextUtils.isEmpty(query)) {
            return text;
        }
        SpannableString highlighted = new SpannableString(text);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerQuery);
        while (start >= 0) {
            int end = start + lowerQuery.length();
            highlighted.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerQuery, end);
        }
        return highlighted;
    }
}
