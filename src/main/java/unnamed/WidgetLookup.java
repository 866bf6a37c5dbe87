package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

/** Finds the first widget of a given type in a page's widget list, as the config class the caller expects. */
public class WidgetLookup<T> {
    private final WidgetIndex index;
    private final List<? extends OyoWidgetConfig> widgets;

    public WidgetLookup(List<? extends OyoWidgetConfig> widgets) {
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
