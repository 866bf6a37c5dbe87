package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Recycler view holder whose item view is its widget's view; adapters bind each widget config
 * with its position.
 */
public abstract class BaseViewHolder3 extends RecyclerView.ViewHolder {

    public BaseViewHolder3(BaseWidget<?, ?> widget) {
        super(widget.getView());
    }

    public abstract void bind(OyoWidgetConfig config, int position);
}
