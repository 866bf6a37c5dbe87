package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelWizardPendingWidgetView;

/**
 * Hotel page widget for the "wizard_pending" type (176), shown in a HotelWizardPendingWidgetView.
 */
public final class HotelWizardPendingWidgetFactory extends BaseWidget<HotelWizardPendingWidgetView, HotelWizardPendingConfig> {
    public HotelWizardPendingWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelWizardPendingWidgetView createView(Context context) {
        return new HotelWizardPendingWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "wizard_pending";
    }
}
