/*
 * Supplies a search-results widget registered under the type string "coupon_info", whose view
 * createView builds with no attribute set and default style. The constructor gives the event bus
 * to that view as its callback, so the view's events go to the bus.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfoConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCouponInfoView;

import org.jetbrains.annotations.NotNull;

public final class CouponInfoWidget extends BaseWidget<SearchResultsCouponInfoView,SearchResultsCouponInfoConfig> {
    @Override
    @NotNull
    public String getWidgetType() {
        return "coupon_info";
    }

    @Override
    @NotNull
    public SearchResultsCouponInfoView createView(@NotNull Context ctx) {
        return new SearchResultsCouponInfoView(ctx, null, 0);
    }

    public CouponInfoWidget(@NotNull Context context, @NotNull SearchEventBus eventBus) {
        super(context);
        SearchResultsCouponInfoView v = this.getView();
        v.setCallback(eventBus);
    }
}
