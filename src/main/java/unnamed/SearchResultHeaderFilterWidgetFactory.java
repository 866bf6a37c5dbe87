/*
 * Provides a widget of type "listing_header_filters" on top of BaseWidget. createView supplies a
 * SearchResultHeaderFilterView, and the constructor hands the header filter item listener to the
 * view that BaseWidget holds once super(context) has returned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderFilterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultHeaderFilterView;

public final class SearchResultHeaderFilterWidgetFactory extends BaseWidget<SearchResultHeaderFilterView, SearchResultsHeaderFilterConfig> {

    public SearchResultHeaderFilterWidgetFactory(Context context, SearchResultHeaderFilterView.SearchResultsHeaderFilterItemView.HeaderFilterItemListener headerFilterItemListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.view.setListener(headerFilterItemListener);
    }

    @Override
    public SearchResultHeaderFilterView createView(Context context) {
        // Created with a null attribute set and default style 0, as for a view built in code
        // rather than from XML.
        return new SearchResultHeaderFilterView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "listing_header_filters";
    }
}
