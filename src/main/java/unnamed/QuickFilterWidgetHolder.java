/*
 * A list view holder that wraps a guided-filter widget and binds each item's config to it. It also
 * records the item's list position on the widget's view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsGuidedFilterView;

public final class QuickFilterWidgetHolder extends BaseViewHolder3 {

    public final BaseWidget<SearchResultsGuidedFilterView, SearchResultsGuidedFilterConfig> widget;

    public QuickFilterWidgetHolder(
            BaseWidget<SearchResultsGuidedFilterView, SearchResultsGuidedFilterConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        // Set before bind, so the tag already holds this item's position while bind runs.
        widget.getView().setTag(R.id.list_item_position, position);
        // The config must be a SearchResultsGuidedFilterConfig, otherwise this cast throws
        // ClassCastException.
        widget.bind((SearchResultsGuidedFilterConfig) oyoWidgetConfig);
    }
}
