package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Holder of a search page 1 widget: each config bound at a position goes to the widget's view.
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
        widget.bind(config);
    }
}
