/*
 * A widget of type "relationship_banner" that creates a SearchResultsRelationshipBannerView for
 * search results and, when constructed, connects the banner's callbacks to the search event bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipBannerConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsRelationshipBannerView;

public final class RelationshipBannerViewFactory extends BaseWidget<SearchResultsRelationshipBannerView, SearchResultsRelationshipBannerConfig> {
    public RelationshipBannerViewFactory(Context context, SearchEventBus eventBus) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs once, right after super(context), so every event from this banner goes to the bus
        // given here.
        getView().setCallback(eventBus);
    }

    @Override
    public SearchResultsRelationshipBannerView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SearchResultsRelationshipBannerView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "relationship_banner";
    }
}
