/*
 * Base for items that build a SpannableString from the SpanFormatter given at construction.
 */
package unnamed;

import android.text.SpannableString;

public abstract class SpannableItem {
    public SpanFormatter model;
    public final SpanFormatter getModel() {
        return model;
    }
    public abstract SpannableString buildSpannable();
    public SpannableItem(SpanFormatter model) {
        this.model = model;
    }

}
