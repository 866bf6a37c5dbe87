/*
 * Search-results widget that hosts a couple-mode view. createView builds the view, the constructor
 * sets the search event bus as that view's callback, and getWidgetType reports a fixed type key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsCoupleModeConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCoupleModeView;

public final class CoupleModeContainer extends
        BaseWidget<SearchResultsCoupleModeView, SearchResultsCoupleModeConfig> {

    public CoupleModeContainer(Context context, SearchEventBus searchEventBus) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        getView().setCallback(searchEventBus);
    }

    @Override
    public SearchResultsCoupleModeView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SearchResultsCoupleModeView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        // Fixed key that identifies this widget among the listing widgets.
        return "listing_couple_mode";
    }
}
