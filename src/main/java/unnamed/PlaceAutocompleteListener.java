/*
 * Resumes the continuation of a place-suggestion request with the predictions list, read directly
 * from the predictions field of the parsed PlaceAutocompleteResponse. A null reply or a null list
 * yields the no-data error. A Volley failure yields the model from ErrorLogger.fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompleteResponse;

import java.util.List;

public final class PlaceAutocompleteListener implements ResponseListener {
    public final Continuation2<Resource<List<? extends PlaceAutocompletePrediction>>> callback;

    public PlaceAutocompleteListener(Continuation2<? super Resource<List<PlaceAutocompletePrediction>>> continuation) {
        // The constructor accepts a continuation typed for List<PlaceAutocompletePrediction> and
        // stores it as List<? extends …>. The raw cast is not checked at runtime because generics
        // are erased.
        this.callback = (Continuation2<Resource<List<? extends PlaceAutocompletePrediction>>>) (Continuation2) continuation;
    }

    public void onResponse(PlaceAutocompleteResponse response) {
        // Set only after a success is sent. An empty predictions list still counts as a success,
        // since only null is tested.
        List list = null;
        if (response != null) {
            List<PlaceAutocompletePrediction> predictions = response.predictions;
            if (predictions != null) {
                // A raw Continuation2 is used, so the compiler does not check the type handed to
                // resumeWith.
                Continuation2 continuation = this.callback;
                CallResult.Companion resultCompanion = CallResult.Companion;
                continuation.resumeWith(CallResult.of(Resource.Companion.success(predictions)));
                list = predictions;
            }
        }
        if (list == null) {
            Continuation2 continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // Reached when the reply or its predictions field is null.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2 continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((PlaceAutocompleteResponse) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher with this listener.
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
