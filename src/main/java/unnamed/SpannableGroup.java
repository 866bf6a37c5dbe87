/*
 * Composite node for styled text. A group holds child SpannableItems and concatenates their built
 * spannables in list order. It then covers the whole result with one span that its SpanFormatter
 * creates from the group's symbol character.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpannableGroup extends SpannableItem {
    public ArrayList<SpannableItem> children;
    public char symbol;

    public SpannableGroup(final SpanFormatter spanFormatter, final char symbol) {
        super(spanFormatter);
        this.symbol = symbol;
        this.children = new ArrayList<SpannableItem>();
    }

    @Override
    public SpannableString buildSpannable() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final Iterator<SpannableItem> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            // Appending a Spanned keeps its spans, so each child's own styling survives under the
            // group's span.
            spannableStringBuilder.append(iterator.next().buildSpannable());
        }
        final SpannableString spannableString = new SpannableString(spannableStringBuilder);
        // The formatter is read when buildSpannable runs, and the group's symbol is what
        // createSpan receives.
        final SpanFormatter model = this.getModel();
        Object span;
        if (model == null) {
            span = null;
        }
        else {
            span = model.createSpan(this.symbol);
        }
        // Exclusive at both ends: text added at the start or the end does not pick up the span.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
