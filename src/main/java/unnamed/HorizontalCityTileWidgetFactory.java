/*
 * Supplies the horizontal city-tile widget. createView builds its
 * SearchPage1HorizontalCityTileView, the constructor hands the tap callback and logger to that
 * view, and getWidgetType reports the type key the factory answers to.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1HorizontalCityTileConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1HorizontalCityTileView;

import org.jetbrains.annotations.NotNull;

public final class HorizontalCityTileWidgetFactory extends
        BaseWidget<SearchPage1HorizontalCityTileView, SearchPage1HorizontalCityTileConfig> {


    public HorizontalCityTileWidgetFactory(@NotNull Context context,
                                           @NotNull SearchPage1HorizontalCityTileView.CityTapCallback callback,
                                           @NotNull SearchPage1Logger logger) {
        super(context);
        // The inherited view is used right after super(context), so this relies on the base
        // constructor having created it.
        view.setCallback(callback);
        view.setLogger(logger);
    }

    @NotNull
    @Override
    public SearchPage1HorizontalCityTileView createView(@NotNull Context context) {
        return new SearchPage1HorizontalCityTileView(context, null, 0, 6, null);
    }

    @NotNull
    @Override
    public String getWidgetType() {
        return "horizontal_city_tile_widget";
    }
}
