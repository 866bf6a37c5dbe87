package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.city.widgets.view.RecommendationLocationContainer;

/**
 * The recommended locations (type 155, "scattered_list") as tags in a RecommendationLocationContainer,
 * shown in the mode the list picks (1 hides the title, 2 shows it).
 */
public final class RecommendedLocationsView extends BaseWidget<RecommendationLocationContainer, RecommendedLocationsWidgetConfig> {

    public RecommendedLocationsView(Context context, int widgetMode) {
        super(context);
        getView().setMode(widgetMode);
    }

    @Override
    public RecommendationLocationContainer createView(Context context) {
        return new RecommendationLocationContainer(context);
    }

    @Override
    public String getWidgetType() {
        return "scattered_list";
    }
}
