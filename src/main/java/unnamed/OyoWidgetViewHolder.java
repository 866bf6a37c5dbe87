/*
 * List view holder that wraps a widget's view, giving it full width, content height and 16 dp
 * padding on both sides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class OyoWidgetViewHolder extends BaseViewHolder2 {
    public OyoWidgetViewHolder(BaseWidget<?, ?> oyoWidget) {
        super(oyoWidget);
        Intrinsics.checkNotNullParameter(oyoWidget, "oyoWidget");
        // -1 and -2 are the match-parent width and wrap-content height constants.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        oyoWidget.getView().setLayoutParams(layoutParams);
        int dpToPx = AppUtils2.dpToPx(16.0f);
        oyoWidget.getView().setPadding(dpToPx, 0, dpToPx, 0);
    }
}
