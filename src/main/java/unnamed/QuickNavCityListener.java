package unnamed;

import google.place.details.model.GoogleLocation;

/**
 * Taps on the quick-navigation city card: the city itself or one of its localities, and the end
 * of the card's image load.
 */
public interface QuickNavCityListener {

    void onCityClick(String cityName, int cityId);

    void onLocalityClick(int cityId, GoogleLocation location);

    void onImageRequestComplete();
}
