package unnamed;

import com.lormevan.consumer.R;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Holder of a search page widget: each config bound at a position goes to the widget's view.
 */
public final class SearchPage1WidgetHolder extends BaseViewHolder3 {

    public final BaseWidget widget;

    public SearchPage1WidgetHolder(BaseWidget<?, ?> widget) {
        super(widget);
        this.widget = widget;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(OyoWidgetConfig config, int position) {
        // The position rides on the view so its click handlers can tell which row was used.
        widget.getView().setTag(R.id.list_item_position, position);
        widget.bind(config);
    }
}
