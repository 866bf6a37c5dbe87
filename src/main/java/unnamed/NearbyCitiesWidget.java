/*
 * Widget of type "cities" whose view is a NearbyCityContainer made in createView. The constructor
 * calls getView() right after super to attach the listener, so the base constructor must already
 * have created that view.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.ui.NearbyCityContainer;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

public class NearbyCitiesWidget extends BaseWidget<NearbyCityContainer, CityWidgetConfig> {
    public NearbyCitiesWidget(Context context, CityWidgetListener listener) {
        super(context);

        getView().setListener(listener);
    }

    @Override
    public NearbyCityContainer createView(Context context) {
        return new NearbyCityContainer(context);
    }

    @Override
    public String getWidgetType() {
        return "cities";
    }
}
