/*
 * Holder that makes a widget's view span the full width of the list row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class FullWidthWidgetViewHolder extends BaseViewHolder2 {
    public FullWidthWidgetViewHolder(BaseWidget<?, ?> baseWidget) {
        super(baseWidget);
        Intrinsics.checkNotNullParameter(baseWidget, "oyoWidget");
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the widget fills the row
        // and sizes its own height.
        baseWidget.getView().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }
}
