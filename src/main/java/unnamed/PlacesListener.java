/*
 * Callbacks for location selection, query text changes and retry requests.
 */
package unnamed;

import google.place.details.model.GoogleLocation;

public interface PlacesListener {

    void onLocationSelected(int position, GoogleLocation location);

    void onTextChanged(String query, int tag);

    void onRetry();
}
