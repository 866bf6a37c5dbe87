/*
 * A spannable item whose SpannableString is plain text with no spans; the formatter goes to the
 * superclass.
 */
package unnamed;

import android.text.SpannableString;

public final class SpannableTextItem extends SpannableItem {
    public SpannableTextItem(SpanFormatter formatter,
                             String text) {
        super(formatter);

        this.text = text;
    }

    public String text;

    @Override
    public SpannableString buildSpannable() {
        return new SpannableString(text);
    }
}
