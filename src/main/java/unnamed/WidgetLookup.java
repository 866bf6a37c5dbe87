package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.List;

/** Finds the first widget of a given type in a page's widget list, as the config class the caller expects. */
public class WidgetLookup<T> {
    private final WidgetIndex index;
    private final List<? extends PaymentPageItemConfig> widgets;

    public WidgetLookup(List<? extends PaymentPageItemConfig> widgets) {
        this.widgets = widgets;
        this.index = new WidgetIndex(widgets);
    }

    /** The widget, or null when there is none of the type; a widget of another class fails the cast. */
    @SuppressWarnings("unchecked")
    public T find(String type) {
        int position = index.indexOf(type);
        return position < 0 ? null : (T) widgets.get(position);
    }
}
