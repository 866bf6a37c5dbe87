package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Opens the search of a tapped city or around the user's location; a city tap is also told to
 * the section's listener (when there is one).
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

    /** The section presenter has told the listener itself; nothing to open. */
    @Override
    public void onWidgetViewed(int sectionId, List<Integer> cityIds, int count) {
    }

    /** The nearby tap was reported by the section presenter when it was made. */
    @Override
    public void openNearby(LocationData locationData, int sectionId, List<Integer> cityIds, int position) {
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
