/*
 * Search-results widget with type key listing_corporate_info that shows a
 * SearchResultsCorporateInfoView wired to the search event bus.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCorporateInfoView;

public final class SearchCorporateInfoCard extends BaseWidget<SearchResultsCorporateInfoView, SearchResultsCorporateInfoConfig> {
    public SearchCorporateInfoCard(Context context, SearchEventBus searchEventBus) {
        super(context);
        // The view is fetched right after super returns and receives the event bus as its callback
        // before the constructor finishes.
        SearchResultsCorporateInfoView view = getView();
        view.setCallback(searchEventBus);
    }

    @Override
    public SearchResultsCorporateInfoView createView(Context context) {
        return new SearchResultsCorporateInfoView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "listing_corporate_info";
    }
}
