/*
 * View holder for the hotel comparison widget. It passes the widget to BaseViewHolder2,
 * null-checks it, and keeps it typed with its view and config classes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.home.v2.view.HotelComparisonWidgetView;

public final class HotelComparisonWidgetHolder extends BaseViewHolder2 {
    public final BaseWidget<HotelComparisonWidgetView, HotelComparisonWidgetConfig> widget;

    public HotelComparisonWidgetHolder(BaseWidget<HotelComparisonWidgetView, HotelComparisonWidgetConfig> baseWidget) {
        super(baseWidget);
        Intrinsics.checkNotNullParameter(baseWidget, "widget");
        this.widget = baseWidget;
    }
}
