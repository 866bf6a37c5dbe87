package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Recycler row for an icon, title and subtitle list widget, full width. */
public class IconTitleSubtitleViewHolder extends BaseViewHolder2 {

    public IconTitleSubtitleViewHolder(IconTitleSubtitleWidget widget) {
        super(widget);
        widget.getView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }
}
