/*
 * Binds a quick-filter header config to the SearchResultsHeaderQuickFilterView held by a
 * BaseWidget. Each bind first stores the adapter position on the view under the list_item_position
 * tag and then passes the config to the view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderQuickFilterView;

public final class QuickFilterViewHolder extends BaseViewHolder3 {
    public final BaseWidget<SearchResultsHeaderQuickFilterView, SearchResultsHeaderQuickFilterConfig> widget;

    public QuickFilterViewHolder(BaseWidget<SearchResultsHeaderQuickFilterView, SearchResultsHeaderQuickFilterConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        // The position is stored as a boxed Integer and overwritten on every bind, so a recycled
        // view carries its current position, not an earlier one.
        widget.getView().setTag(R.id.list_item_position, Integer.valueOf(position));
        // The cast is unchecked against the generic config, so this holder must only receive
        // quick-filter configs, or it throws ClassCastException.
        widget.getView().bind((SearchResultsHeaderQuickFilterConfig) oyoWidgetConfig);
    }
}
