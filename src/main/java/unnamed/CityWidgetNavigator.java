package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Opens the search of a tapped city or around the user's location, and tells the section's
 * listener (when there is one) what was seen and tapped.
 */
public class CityWidgetNavigator extends CityWidgetView {

    public ResultsListener listener;

    public CityWidgetNavigator(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void setResultsListener(ResultsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWidgetViewed(int sectionId, List<Integer> cityIds, int count) {
        if (listener != null) {
            listener.onItemsAdded(sectionId, cityIds, count);
        }
    }

    @Override
    public void openNearby(LocationData locationData, int sectionId, List<Integer> cityIds, int position) {
        if (listener != null) {
            listener.onItemsRemoved(sectionId, cityIds, position);
        }
        start(new SearchIntentFactory().createLocationIntent(getActivity(), locationData, "City Widget"));
    }

    @Override
    public void openCity(String cityName, int sectionId, int position, int cityId, List<Integer> cityIds) {
        if (listener != null) {
            listener.onItemsUpdated(sectionId, cityName, position, cityId, cityIds);
        }
        start(new SearchIntentFactory().createCityIntent(getActivity(), cityName, cityId, null, "City Widget"));
    }
}
