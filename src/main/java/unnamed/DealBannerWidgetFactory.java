/*
 * Builds the search page deal banner widget by creating the banner view and wiring the given
 * callback and logger into it.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealBannerView;

/**
 * Widget that shows the search page deal banner.
 */
public final class DealBannerWidgetFactory extends BaseWidget<
        SearchPage1DealBannerView,
        SearchPage1DealBannerConfig> {

    public DealBannerWidgetFactory(
            Context context,
            SearchPage1DealBannerView.Callback2 callback,
            SearchPage1Logger logger) {
        super(context);

        // view is inherited and must already exist when super(context) returns, or these calls
        // fail.
        view.setCallback(callback);
        view.setLogger(logger);
    }

    @Override
    public SearchPage1DealBannerView createView(Context context) {
        // Uses no attribute set and a default style of 0.
        return new SearchPage1DealBannerView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "deal_banner_widget";
    }
}
