/*
 * Widget of type cities, rendered by an AllCityContainer that createView builds for the given
 * context.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.ui.AllCityContainer;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

public class CityWidgetHolder extends BaseWidget<AllCityContainer, CityWidgetConfig> {
    public CityWidgetHolder(Context context, CityWidgetListener cityWidgetListener) {
        super(context);
        // The listener goes on the container returned by getView once the base constructor has
        // run.
        getView().setListener(cityWidgetListener);
    }

    @Override
    public String getWidgetType() {
        return "cities";
    }

    @Override
    public AllCityContainer createView(Context context) {
        return new AllCityContainer(context);
    }
}
