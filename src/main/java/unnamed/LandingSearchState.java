package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;

/**
 * What the search landing was opened with, as its presenter reads it.
 */
public interface LandingSearchState {
    City getCity();

    String getCityName();

    /** The search of a deep link, when the landing was opened with one. */
    Object getSearchParams();

    SP1DealsSetupModel getDealsConfig();

    /** The booking source the landing was opened from. */
    String getExtras();

    /** Which first screen to show: 1 search, 2 a city, 3 a deep-linked search. */
    int getTabAction();
}
