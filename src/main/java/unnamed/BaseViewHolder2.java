package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view holder whose item view is its widget's view; adapters bind configs through
 * {@link #widget}.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public final BaseWidget widget;

    public BaseViewHolder2(BaseWidget widget) {
        super(widget.getView());
        this.widget = widget;
    }
}
