/*
 * Receives loaded city suggestions with their click listener, and the chosen city with a type
 * string.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;

import java.util.List;

public interface CityCallback {
    void onCatalogLoaded(List<? extends AutocompleteSuggestionVm> suggestions, SuggestionClickListener suggestionClickListener);
    void onCitySelected(City city, String type);
}
