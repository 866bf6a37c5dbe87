/*
 * Callbacks for a city and locality search screen: choosing cities, places and suggestions,
 * changing filters, search text and room count, and submitting a search.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.SearchParamsConfig;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;

import java.util.List;

public interface LocalityListener {

   /**
    * The only member that returns a value; the other nine report events.
    */
   int getSelectedRooms();

   void onCityChosen(City city, String source);

   void onCitySelected(String cityName, String source);

   void onFiltersApplied(String query, List<SearchParamsConfig> filters);

   void onGoogleLocationSelected(GoogleLocation location, boolean flag, String text, int position, String source);

   void onRoomCountChanged(int roomCount);

   void onSearchRequested(String query, String type, String source);

   void onSearchSubmitted(SearchRequest request);

   void onSearchTextChanged(String text);

   void onSuggestionSelected(String suggestion, int position, String source);
}
