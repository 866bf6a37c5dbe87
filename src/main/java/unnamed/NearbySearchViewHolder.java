package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.city.model.NearbySearchWidgetConfig;
import com.lormevan.consumer.search.landing.fragment.views.NearbySearchView;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;

/**
 * Search list row of the nearby widget (type 179); a tap asks the list's SearchEventListener for
 * the current location (its onBackPressed starts that fetch).
 */
public class NearbySearchViewHolder extends SearchListItemViewHolder<SearchListItem> {
    private final NearbySearchView nearbySearchView;
    private SearchEventListener listener;

    public NearbySearchViewHolder(NearbySearchView nearbySearchView, Context context) {
        super(nearbySearchView, context);
        this.nearbySearchView = nearbySearchView;
        nearbySearchView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackPressed();
            }
        });
    }

    @Override
    public void bind(SearchListItem item) {
        if (item instanceof SearchWidgetItem
                && ((SearchWidgetItem) item).oyoWidgetConfig instanceof NearbySearchWidgetConfig) {
            nearbySearchView.bindSearchItem(((NearbySearchWidgetConfig) ((SearchWidgetItem) item).oyoWidgetConfig).getData());
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
        listener = (SearchEventListener) baseSearchItemListener;
    }
}
