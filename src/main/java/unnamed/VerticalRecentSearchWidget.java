package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.search.landing.fragment.city.view.VerticalRecentSearchWidgetView;

/**
 * Widget named "recent_search" that lists the recent searches one under another.
 */
public class VerticalRecentSearchWidget extends BaseWidget<VerticalRecentSearchWidgetView, RecentSearchWidgetConfig> {

    public VerticalRecentSearchWidget(Context context) {
        super(context);
    }

    @Override
    public VerticalRecentSearchWidgetView createView(Context context) {
        return new VerticalRecentSearchWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "recent_search";
    }
}
