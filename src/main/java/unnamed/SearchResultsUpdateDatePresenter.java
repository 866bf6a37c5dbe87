/*
 * Search widget of type listing_update_date whose view is a SearchResultsUpdateDateView; the
 * constructor connects that view's callback to the given search event bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsUpdateDateConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsUpdateDateView;

public final class SearchResultsUpdateDatePresenter extends BaseWidget<SearchResultsUpdateDateView, SearchResultsUpdateDateConfig> {
    public SearchResultsUpdateDatePresenter(Context context, SearchEventBus searchEventBus) {
        super(context);
        // The null check runs after super(context), and getView must already return a view at this
        // point.
        Intrinsics.checkNotNullParameter(context, "context");
        getView().setCallback(searchEventBus);
    }

    @Override
    public SearchResultsUpdateDateView createView(Context context) {
        // Only the context is supplied; no attributes and the default style.
        return new SearchResultsUpdateDateView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "listing_update_date";
    }
}
