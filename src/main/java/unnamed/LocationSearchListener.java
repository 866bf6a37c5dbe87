/*
 * Callback contract for a location search, with one method for each kind of pick: a place
 * prediction, a resolved Google location or a city.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;

import google.place.details.model.GoogleLocation;
import google.place.model.PredictionInterface;

public interface LocationSearchListener {

    void onPredictionSelected(PredictionInterface predictionInterface);

    void onGoogleLocationSelected(GoogleLocation googleLocation);

    void onCitySelected(City city);

}
