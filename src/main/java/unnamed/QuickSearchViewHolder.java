package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

/**
 * Search list row that shows the recent searches of a widget item through a {@link QuickSearchView}.
 */
public class QuickSearchViewHolder extends SearchListItemViewHolder<SearchListItem> {

    private final QuickSearchView quickSearchView;

    public QuickSearchViewHolder(QuickSearchView quickSearchView, Context context) {
        super(quickSearchView.getView(), context);
        this.quickSearchView = quickSearchView;
    }

    @Override
    public void bind(SearchListItem item) {
        if (item instanceof SearchWidgetItem
                && ((SearchWidgetItem) item).oyoWidgetConfig instanceof RecentSearchWidgetConfig) {
            RecentSearchWidgetConfig config = (RecentSearchWidgetConfig) ((SearchWidgetItem) item).oyoWidgetConfig;
            // The recent searches' adapter reads its plugin for the key a picked search opens with; the
            // adapter opens that search itself, so the plugin has no one else to tell.
            config.setPlugin(new RecentSearchPlugin(null));
            quickSearchView.bind(config);
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
    }
}
