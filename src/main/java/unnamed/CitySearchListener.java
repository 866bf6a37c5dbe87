/*
 * Callbacks a city search reports through: predictions that loaded, a failed search, or the chosen
 * city with the term that found it.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;

import google.place.model.PredictionInterface;

import java.util.List;

public interface CitySearchListener {
    void onPredictionsLoaded(List<PredictionInterface> predictions);

    void onSearchFailed();

    void onCitySelected(City city, String searchTerm);
}
