package unnamed;

import google.place.details.model.GoogleLocation;

/**
 * Opens the search for a city or a locality chosen on a home widget.
 */
public interface Navigator {

    void navigateToCity(String cityName, String source);

    void navigateToLocality(GoogleLocation location, String source);
}
