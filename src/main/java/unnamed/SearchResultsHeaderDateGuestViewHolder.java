/*
 * Binds a search-results date/guest header widget inside a list. The holder keeps a typed
 * reference to its widget, tags the widget's view with the adapter position and then binds the
 * config to it.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestViewV2;

public final class SearchResultsHeaderDateGuestViewHolder extends BaseViewHolder3 {
    public final BaseWidget<SearchResultsHeaderDateGuestViewV2, SearchResultsHeaderDateGuestConfig> widgetRef;

    public SearchResultsHeaderDateGuestViewHolder(BaseWidget<SearchResultsHeaderDateGuestViewV2, SearchResultsHeaderDateGuestConfig> widget) {
        super(widget);
        this.widgetRef = widget;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        // Stores the position under list_item_position so it can be read back from the view.
        this.widgetRef.getView().setTag(R.id.list_item_position, Integer.valueOf(position));
        // The config must be a SearchResultsHeaderDateGuestConfig, or this cast throws
        // ClassCastException.
        this.widgetRef.getView().bind((SearchResultsHeaderDateGuestConfig) oyoWidgetConfig);
    }
}
