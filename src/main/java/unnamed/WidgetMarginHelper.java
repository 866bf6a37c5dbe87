/*
 * Wraps a widget's view in a view holder and gives it full width, content height and 16dp margins
 * on the left, right and bottom, with none on top.
 */
package unnamed;

import android.view.ViewGroup;

public final class WidgetMarginHelper extends BaseViewHolder2 {

    public WidgetMarginHelper(final BaseWidget<?, ?> widget) {
        super(widget);

        final int padding = AppUtils2.dpToPx(16.0f);

        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, 0, padding, padding);
        widget.getView().setLayoutParams(layoutParams);
    }
}
