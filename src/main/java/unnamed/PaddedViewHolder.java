/*
 * Holder that gives its widget full width, content height, and margins of 20 dp on the sides and
 * 15 dp at top and bottom, replacing any layout params the view had.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PaddedViewHolder extends BaseViewHolder2 {

    public PaddedViewHolder(BannerWithTextWidget textWidget) {
        super(textWidget);

        int verticalMargin = AppUtils2.dpToPx(15.0f);
        int horizontalMargin = AppUtils2.dpToPx(20.0f);

        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RecyclerView.LayoutParams) layoutParams).setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        textWidget.getView().setLayoutParams(layoutParams);
    }
}
