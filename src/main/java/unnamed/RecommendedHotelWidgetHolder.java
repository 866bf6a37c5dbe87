/*
 * View holder that keeps a typed reference to a recommended-hotel widget, which the base holder
 * also receives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.RecommendedHotelWidgetView;

public final class RecommendedHotelWidgetHolder extends BaseViewHolder2 {
    public final BaseWidget<RecommendedHotelWidgetView<RecommendedHotelWidgetConfig>,
            RecommendedHotelWidgetConfig> recommendedWidget;

    public RecommendedHotelWidgetHolder(
            BaseWidget<RecommendedHotelWidgetView<RecommendedHotelWidgetConfig>,
                    RecommendedHotelWidgetConfig> widget) {
        super(widget);
        // Throws if widget is null; this check runs after super has already been handed the
        // widget.
        Intrinsics.checkNotNullParameter(widget, "widget");
        recommendedWidget = widget;
    }

}
