/*
 * View holder that keeps a typed reference to the hotel wizard-pending widget.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelWizardPendingWidgetView;

public final class HotelWizardPendingHolder extends BaseViewHolder2 {
	public final BaseWidget<HotelWizardPendingWidgetView, HotelWizardPendingConfig> widget;

	public HotelWizardPendingHolder(final BaseWidget<HotelWizardPendingWidgetView, HotelWizardPendingConfig> widget) {
		super(widget);

		// The same widget is passed to super and also kept here with its concrete generic type.
		this.widget = widget;
	}
}
