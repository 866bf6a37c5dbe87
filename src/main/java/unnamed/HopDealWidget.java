/*
 * Widget that shows the search-results hop-deal view under the type key hop_deal. Each instance
 * creates its view with a null attribute set and a style of 0, then passes the search event bus to
 * that view as its callback.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHopDealConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsHopDealView;

public final class HopDealWidget extends BaseWidget<SearchResultsHopDealView, SearchResultsHopDealConfig> {
    @Override
    public SearchResultsHopDealView createView(Context context) {
        return new SearchResultsHopDealView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hop_deal";
    }

    /**
     * The bus is set on the view from getView() in the constructor, right after super(context)
     * returns.
     */
    public HopDealWidget(Context context, SearchEventBus bus) {
        super(context);
        getView().setCallback(bus);
    }
}
