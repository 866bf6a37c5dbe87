/*
 * View holder that passes a dates-and-guests widget to BaseViewHolder2 and also keeps it in a
 * field typed with its view and config classes.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.DatesGuestsWidgetView;

public final class DatesGuestsWidgetHolder extends BaseViewHolder2 {

	

	public DatesGuestsWidgetHolder(final BaseWidget<DatesGuestsWidgetView, DatesGuestsConfig> widget) {
		super(widget);
        this.widget = widget;
    }

    public final BaseWidget<DatesGuestsWidgetView, DatesGuestsConfig> widget;
}
