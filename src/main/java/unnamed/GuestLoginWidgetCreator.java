/*
 * Search-results widget that shows the guest login view under the widget type "login_widget" and
 * routes that view's callbacks to the search event bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsGuestLoginConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsGuestLoginView;

public final class GuestLoginWidgetCreator extends BaseWidget<SearchResultsGuestLoginView, SearchResultsGuestLoginConfig> {
    public GuestLoginWidgetCreator(Context context, SearchEventBus searchEventBus) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The event bus is set as the view's callback right after base construction; unlike
        // context, it gets no null check.
        getView().setCallback(searchEventBus);
    }

    @Override
    public SearchResultsGuestLoginView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds the view with no attribute set and default style 0.
        return new SearchResultsGuestLoginView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "login_widget";
    }
}
