/*
 * Composite span item that builds its text by appending each child's spannable in list order, then
 * wraps the result, spans included, as one SpannableString.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;

public final class SpannableComposite extends SpannableItem {
    public ArrayList<SpannableItem> children = new ArrayList<>();

    public SpannableComposite() {
        super(null);
    }

    @Override
    public SpannableString buildSpannable() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (SpannableItem item : children) {
            ssb.append(item.buildSpannable());
        }

        // With no children the result is an empty SpannableString.
        return new SpannableString(ssb);
    }
}
