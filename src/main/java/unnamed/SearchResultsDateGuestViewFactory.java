/*
 * Widget wrapping the search results header's date and guest view. The view comes from createView
 * and is tagged with the widget type "listing_date_guest". The constructor attaches the section
 * click listener to the view right after super(context) returns, so the view is used immediately
 * after construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestViewV2;

public final class SearchResultsDateGuestViewFactory extends BaseWidget<SearchResultsHeaderDateGuestViewV2, SearchResultsHeaderDateGuestConfig> {
    public SearchResultsDateGuestViewFactory(Context context, SearchResultsHeaderDateGuestViewV2.OnSectionClickListener onSectionClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.view.setListener(onSectionClickListener);
    }

    @Override
    public SearchResultsHeaderDateGuestViewV2 createView(Context context) {
        return new SearchResultsHeaderDateGuestViewV2(context, null);
    }

    @Override
    public String getWidgetType() {
        return "listing_date_guest";
    }
}
