package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Where the city tiles of a home or search page section lead: the section presenter reports the
 * section seen and the nearby or city taps here, and each page hands in the kind it needs. The
 * results listener is the section's plugin, which tracks those events.
 */
public abstract class CityWidgetView extends BaseNavigator {

    public CityWidgetView(BaseActivity activity) {
        super(activity);
    }

    public abstract void setResultsListener(ResultsListener listener);

    /** The section was seen with these cities, count tiles in all. */
    public abstract void onWidgetViewed(int sectionId, List<Integer> cityIds, int count);

    /** The nearby tile found the user's location. */
    public abstract void openNearby(LocationData locationData, int sectionId, List<Integer> cityIds, int position);

    /** A city tile was tapped. */
    public abstract void openCity(String cityName, int sectionId, int position, int cityId, List<Integer> cityIds);
}
