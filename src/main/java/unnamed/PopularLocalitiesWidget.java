package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearPage1PopularLocalitiesWidgetView;

/**
 * Widget wrapping the search page's popular localities view and handing it the callback.
 */
public final class PopularLocalitiesWidget extends BaseWidget<SearPage1PopularLocalitiesWidgetView, SearchPage1PopularLocalitiesConfig> {
    public PopularLocalitiesWidget(Context context, SearPage1PopularLocalitiesWidgetView.Callback2 callback) {
        super(context);
        view.setCallback(callback);
    }

    @Override
    public SearPage1PopularLocalitiesWidgetView createView(Context context) {
        return new SearPage1PopularLocalitiesWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "popular_localities_widget";
    }
}
