package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.List;

/** Finds where a widget of a given type stands in a payment page's widget list. */
public class WidgetIndex {
    private final List<? extends PaymentPageItemConfig> widgets;

    public WidgetIndex(List<? extends PaymentPageItemConfig> widgets) {
        this.widgets = widgets;
    }

    /** The position of the first widget of the type, or -1 when the list has none (or is null). */
    public int indexOf(String type) {
        if (widgets == null) {
            return -1;
        }
        for (int i = 0; i < widgets.size(); i++) {
            PaymentPageItemConfig widget = widgets.get(i);
            if (widget != null && type.equals(widget.getType())) {
                return i;
            }
        }
        return -1;
    }
}
