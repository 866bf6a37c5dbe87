package unnamed;

import google.place.model.AutoCompletePredictions;

/**
 * The place search screen's side of PlacePredictionsInteractor's requests.
 */
public interface PlaceSearchContract {

    /** Told the predictions for a query, or that they could not be fetched. */
    interface PredictionsCallback {
        void onPredictionsReceived(AutoCompletePredictions predictions, String query);

        void onPredictionsFailed();
    }
}
