/*
 * A search-results header widget of type "quick_filter" that creates a
 * SearchResultsHeaderQuickFilterView and passes the filter click listener to it in the
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderQuickFilterView;

public final class QuickFilterWidget extends BaseWidget<SearchResultsHeaderQuickFilterView, SearchResultsHeaderQuickFilterConfig> {


    public QuickFilterWidget(Context context,
            SearchResultsHeaderQuickFilterView.SearchResultsHeaderQuickFilterItemView.OnFilterClickListener listener) {
        super(context);
        // Java requires super(context) to run first, so this null check on the context happens
        // only after the base constructor has run.
        Intrinsics.checkNotNullParameter(context, "context");
        view.setListener(listener);
    }

    @Override
    public SearchResultsHeaderQuickFilterView createView(Context context) {
        // Creates the view with null attributes, as when built in code and not from XML.
        return new SearchResultsHeaderQuickFilterView(context, null);
    }

    @Override
    public String getWidgetType() {
        return "quick_filter";
    }
}
