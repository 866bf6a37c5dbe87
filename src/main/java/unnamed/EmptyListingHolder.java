/*
 * Supplies a widget whose view is a ListingEmptyView configured by ListingEmptyViewConfig. The
 * base class receives the context, createView builds a fresh view from it, and getWidgetType
 * reports a fixed type string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.ListingEmptyViewConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.ListingEmptyView;

public final class EmptyListingHolder extends BaseWidget<ListingEmptyView, ListingEmptyViewConfig> {
    public EmptyListingHolder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ListingEmptyView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ListingEmptyView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "invalid_empty_widget";
    }
}
