/*
 * Builds the header widget that shows dates and guests on search results, creating its view and
 * wiring a listener into it.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;

public final class DateGuestHeaderItem extends BaseWidget<SearchResultsHeaderDateGuestView, SearchResultsHeaderDateGuestConfig> {


    public DateGuestHeaderItem(Context context, SearchResultsHeaderDateGuestView.DateGuestListener listener) {
        super(context);
        // view is used right after super(context), so the base constructor must already have set
        // it through createView.
        view.setListener(listener);
    }

    @Override
    public SearchResultsHeaderDateGuestView createView(Context context) {
        return new SearchResultsHeaderDateGuestView(context, null, 0, 6, null);
    }


    @Override
    public String getWidgetType() {
        // This key names the widget's type to BaseWidget's callers and must stay stable for them.
        return "listing_date_guest";
    }

}
