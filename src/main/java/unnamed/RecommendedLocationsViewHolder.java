package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.city.model.RecommendedLocation;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

/**
 * Search list row (type 155) that shows the recommended locations of a widget item.
 */
public class RecommendedLocationsViewHolder extends SearchListItemViewHolder<SearchListItem> {

    private final RecommendedLocationsView widget;
    private SearchEventListener listener;

    public RecommendedLocationsViewHolder(RecommendedLocationsView widget, Context context) {
        super(widget.getView(), context);
        this.widget = widget;
    }

    @Override
    public void bind(SearchListItem item) {
        if (item instanceof SearchWidgetItem
                && ((SearchWidgetItem) item).oyoWidgetConfig instanceof RecommendedLocationsWidgetConfig) {
            RecommendedLocationsWidgetConfig config = (RecommendedLocationsWidgetConfig) ((SearchWidgetItem) item).oyoWidgetConfig;
            // A tapped tag searches with its params, through the list's listener.
            config.setPlugin(new LocationWidgetPlugin(new LocationWidgetCallback() {
                @Override
                public void onPageViewed() {
                }

                @Override
                public void onEnableLocationClicked() {
                }

                @Override
                public void onLocationClick(RecommendedLocation location) {
                    if (listener != null) {
                        listener.onSearchParamsSelected(location.searchBarDisplayText, location.searchParams);
                    }
                }
            }));
            widget.bind(config);
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
        listener = (SearchEventListener) baseSearchItemListener;
    }
}
