/*
 * Wraps the rounded city tile view as a widget of type rounded_city_tile_widget and hands it the
 * city action callback and logger.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1RoundedCityTileConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1RoundedCityTileView;

public final class RoundedCityTileWidget extends BaseWidget<SearchPage1RoundedCityTileView, SearchPage1RoundedCityTileConfig> {
    public RoundedCityTileWidget(Context context, SearchPage1RoundedCityTileView.CityActionListener callback, SearchPage1Logger logger) {
        super(context);
        // The inherited view field is used straight after super(context), so it must already be
        // set by then.
        view.setCallback(callback);
        view.setLogger(logger);
    }

    @Override
    public String getWidgetType() {
        return "rounded_city_tile_widget";
    }

    @Override
    public SearchPage1RoundedCityTileView createView(Context context) {
        return new SearchPage1RoundedCityTileView(context, null, 0, 6, null);
    }
}
