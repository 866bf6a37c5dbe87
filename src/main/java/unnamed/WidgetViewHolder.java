package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one widget; the widget binds each config the adapter hands it. */
public class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final BaseWidget widget;

    public WidgetViewHolder(BaseWidget widget) {
        super(widget.getView());
        this.widget = widget;
    }
}
