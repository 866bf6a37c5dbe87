package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;

import google.place.model.AutoCompletePredictions;

/**
 *  Interactor which fetches the autocomplete place predictions for a search query.
 */
public class PlacePredictionsInteractor extends Interactor {

    /* tag for the requests started by this interactor */
    public String requestTag = "SearchPlaceRecyclerAdapter" + this.hashCode();

    /**
     * Fetches the place predictions for the given query.
     *
     * @param query    the text to find place predictions for.
     * @param callback the callback to notify with the predictions or the error.
     */
    public void fetchPlacePredictions(final String query, final PlaceSearchContract.PredictionsCallback callback) {
        // The query is encoded into the URL by the builder; the raw query is kept so the callback
        // can match results to the text that asked for them.
        String urlQuery = ApiQueryBuilder.placeAutocompleteQuery(query);
        RequestBuilder2<AutoCompletePredictions> requestBuilder2 = new RequestBuilder2<AutoCompletePredictions>();
        // Requests carry this interactor's tag so they can be cancelled together.
        startRequest(requestBuilder2.get(AutoCompletePredictions.class)
                .url(urlQuery)
                .listener(new ResponseListener<AutoCompletePredictions>() {
                    @Override
                    public void onResponse(AutoCompletePredictions result) {
                        // Passing the original query lets the receiver drop predictions for text
                        // the user has since changed.
                        callback.onPredictionsReceived(result, query);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onPredictionsFailed();
                    }
                })
                .tag(requestTag).build());
    }
}
