package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

/**
 * Search list row (type 155) that shows the recommended locations of a widget item.
 */
public class RecommendedLocationsViewHolder extends SearchListItemViewHolder<SearchListItem> {

    private final RecommendedLocationsView widget;

    public RecommendedLocationsViewHolder(RecommendedLocationsView widget, Context context) {
        super(widget.getView(), context);
        this.widget = widget;
    }

    @Override
    public void bind(SearchListItem item) {
        if (item instanceof SearchWidgetItem
                && ((SearchWidgetItem) item).oyoWidgetConfig instanceof RecommendedLocationsWidgetConfig) {
            widget.bind((RecommendedLocationsWidgetConfig) ((SearchWidgetItem) item).oyoWidgetConfig);
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
    }
}
