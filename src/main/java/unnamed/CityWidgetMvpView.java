package unnamed;

import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

import java.util.List;

/**
 * The section view that shows the city tiles its presenter builds, in its widget mode.
 */
public interface CityWidgetMvpView {
    void setCities(List<CityWidgetConfig> cities);

    int getWidgetMode();

    void setTitle(String title);
}
