/*
 * View holder for a search results popup widget. Binding tags the widget's view with the list
 * position under R.id.list_item_position and then hands the config to the widget. The config is
 * cast to SearchResultsPopupConfig, so passing bind any other OyoWidgetConfig subtype throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsPopupConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsPopupView;

public final class SearchResultsPopupHolder extends BaseViewHolder3 {
    public final BaseWidget<SearchResultsPopupView, SearchResultsPopupConfig> widget;

    public SearchResultsPopupHolder(BaseWidget<SearchResultsPopupView, SearchResultsPopupConfig> widget2) {
        super(widget2);
        Intrinsics.checkNotNullParameter(widget2, "widget");
        this.widget = widget2;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        this.widget.getView().setTag(R.id.list_item_position, Integer.valueOf(position));
        this.widget.bind((SearchResultsPopupConfig) oyoWidgetConfig);
    }
}
