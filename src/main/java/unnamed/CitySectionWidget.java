package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;

/**
 * The home page's city section (type 135) in a CitySectionView, shown in the widget mode the home
 * adapter picks (2 with the new search widget, else 1).
 */
public final class CitySectionWidget extends BaseWidget<CitySectionView, CitySectionConfig> {

    public CitySectionWidget(Context context, int widgetMode) {
        super(context);
        getView().setMode(widgetMode);
    }

    @Override
    public CitySectionView createView(Context context) {
        return new CitySectionView(context);
    }

    @Override
    public String getWidgetType() {
        return "cities";
    }
}
