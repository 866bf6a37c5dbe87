package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateToggleConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCorporateToggleView;

/**
 * Search results widget of type "listing_corporate_toggle" whose view sends its toggle events to
 * the search event bus.
 */
public final class CorporateToggleWidget extends BaseWidget<SearchResultsCorporateToggleView, SearchResultsCorporateToggleConfig> {
    public CorporateToggleWidget(Context context, SearchEventBus bus) {
        super(context);
        getView().setCallback(bus);
    }

    @Override
    public SearchResultsCorporateToggleView createView(Context context) {
        return new SearchResultsCorporateToggleView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "listing_corporate_toggle";
    }
}
