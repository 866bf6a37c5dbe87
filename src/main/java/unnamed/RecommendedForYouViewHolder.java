package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

/**
 * Search list row (type 135) that shows the cities recommended for the user.
 */
public class RecommendedForYouViewHolder extends SearchListItemViewHolder<SearchListItem> {

    private final CitySectionWidget widget;

    public RecommendedForYouViewHolder(CitySectionWidget widget, Context context) {
        super(widget.getView(), context);
        this.widget = widget;
    }

    @Override
    public void bind(SearchListItem item) {
        if (item instanceof SearchWidgetItem
                && ((SearchWidgetItem) item).oyoWidgetConfig instanceof CitySectionConfig) {
            widget.bind((CitySectionConfig) ((SearchWidgetItem) item).oyoWidgetConfig);
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
    }
}
