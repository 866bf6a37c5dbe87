package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

/**
 * Marks every occurrence of a search string in a text, ignoring case, as the curl details search
 * finds them.
 */
public final class CurlHighlighter {
    public static final CurlHighlighter INSTANCE = new CurlHighlighter();

    private CurlHighlighter() {
    }

    public CharSequence highlight(String text, String query) {
        SpannableString highlighted = new SpannableString(text);
        int index = StringPathUtils.indexOf(text, query, 0, true, 0, null);
        while (index >= 0 && !query.isEmpty()) {
            highlighted.setSpan(new BackgroundColorSpan(Color.YELLOW), index, index + query.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringPathUtils.indexOf(text, query, index + query.length(), true, 0, null);
        }
        return highlighted;
    }
}
