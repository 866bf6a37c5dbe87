/*
 * View holder that binds a corporate-info widget in a search results list, recording the item
 * position on the widget's view before handing the widget its config.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCorporateInfoView;

public final class SearchResultsCorporateInfoHolder extends BaseViewHolder3 {
    public final BaseWidget<SearchResultsCorporateInfoView, SearchResultsCorporateInfoConfig> widget;

    public SearchResultsCorporateInfoHolder(BaseWidget<SearchResultsCorporateInfoView, SearchResultsCorporateInfoConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    @Override
    public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        // The position is stored as a view tag under list_item_position, so code that holds only
        // the view can recover it. The cast below throws ClassCastException for any other config
        // type.
        this.widget.getView().setTag(R.id.list_item_position, Integer.valueOf(position));
        this.widget.bind((SearchResultsCorporateInfoConfig) oyoWidgetConfig);
    }
}
