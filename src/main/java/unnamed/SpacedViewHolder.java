/*
 * View holder that gives a full-banner widget's view full width, content height and a 15 dp bottom
 * gap inside a RecyclerView.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SpacedViewHolder extends BaseViewHolder2 {

    public SpacedViewHolder(FullWidthBannerWidgetPresenter widget) {
      super(widget);
      ViewGroup.MarginLayoutParams layoutParams
              = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, 0, 0, AppUtils2.dpToPx(15.0F));
      // Replaces any layout params the view already had.
      widget.getView().setLayoutParams(layoutParams);
    }
}
