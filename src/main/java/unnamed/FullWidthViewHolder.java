/*
 * Wraps a widget in a RecyclerView holder, giving its view MATCH_PARENT (-1) width and
 * WRAP_CONTENT (-2) height.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class FullWidthViewHolder extends BaseViewHolder2 {
    public FullWidthViewHolder(BaseWidget baseWidget) {
        super(baseWidget);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        baseWidget.getView().setLayoutParams(layoutParams);
    }
}
