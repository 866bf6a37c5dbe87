/*
 * Puts a guest-login widget for search results into a list view holder. bind stores the item
 * position on the widget's view under list_item_position, where later code can read it, then casts
 * the generic widget config to SearchResultsGuestLoginConfig. Any other config type makes that
 * cast throw a ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuestLoginConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsGuestLoginView;

public final class SearchResultsGuestLoginViewHolder extends BaseViewHolder3 {

    public final BaseWidget<SearchResultsGuestLoginView, SearchResultsGuestLoginConfig> widget;

    public SearchResultsGuestLoginViewHolder(final BaseWidget<SearchResultsGuestLoginView,
            SearchResultsGuestLoginConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        widget.getView().setTag(R.id.list_item_position, position);
        widget.bind((SearchResultsGuestLoginConfig) oyoWidgetConfig);
    }

}
