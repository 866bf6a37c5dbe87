/*
 * Widget for the search results header toolbar; it reports the type "listing_header" and creates
 * its toolbar view.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderToolbarView;

/**
 * Widget for the toolbar shown as the header of search results.
 */
public final class SearchResultsHeaderPresenter extends BaseWidget<SearchResultsHeaderToolbarView, SearchResultsHeaderToolbarConfig> {
    public SearchResultsHeaderPresenter(Context context, SearchResultsHeaderToolbarView.Listener listener) {
        super(context);
        // view is read right after super(context), so this relies on the base constructor having
        // set it.
        view.setListener(listener);
    }

    @Override
    public String getWidgetType() {
        return "listing_header";
    }

    @Override
    public SearchResultsHeaderToolbarView createView(Context context) {
        return new SearchResultsHeaderToolbarView(context, null);
    }
}
