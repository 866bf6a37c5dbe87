/*
 * Wraps a SearchResultsGuidedFilterView as a widget of type guided_filter_v2. createView builds
 * the view with default attributes. The constructor then gives the SearchEventBus to the view from
 * getView() as its callback, so filter events reach that bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsGuidedFilterView;

public final class GuidedFilterWidget2 extends BaseWidget<SearchResultsGuidedFilterView, SearchResultsGuidedFilterConfig> {
    public GuidedFilterWidget2(Context context, SearchEventBus bus) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        getView().setCallback(bus);
    }

    @Override
    public SearchResultsGuidedFilterView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SearchResultsGuidedFilterView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "guided_filter_v2";
    }
}
