package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealCityConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealCityView;

import org.jetbrains.annotations.NotNull;

public final class DealCityWidget extends
        BaseWidget<SearchPage1DealCityView, SearchPage1DealCityConfig> {


    public DealCityWidget(@NotNull Context context,
                                           @NotNull SearchPage1DealCityView.CityTapCallback callback,
                                           @NotNull SearchPage1Logger logger) {
        super(context);
        // view must already exist at this point, so it is created during super(context). The
        // callback and logger are attached once, at construction.
        view.setCallback(callback);
        view.setLogger(logger);
    }

    @NotNull
    @Override
    public SearchPage1DealCityView createView(@NotNull Context context) {
        return new SearchPage1DealCityView(context, null, 0, 6, null);
    }

    @NotNull
    @Override
    public String getWidgetType() {
        return "deal_city_widget";
    }
}
