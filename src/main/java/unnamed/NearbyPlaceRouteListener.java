/*
 * Resumes the continuation of a route request between two points. A non-null NearbyPlaceRouteData
 * is passed on unchanged as a success, and a null reply becomes the no-data error. A Volley
 * failure becomes the model from ErrorLogger.fromVolleyError. Each callback resumes the
 * continuation once.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData;

public final class NearbyPlaceRouteListener implements ResponseListener {
    public final Continuation2<Resource<NearbyPlaceRouteData>> callback;

    public NearbyPlaceRouteListener(Continuation2<? super Resource<NearbyPlaceRouteData>> continuation) {
        this.callback = (Continuation2<Resource<NearbyPlaceRouteData>>) (Continuation2) continuation;
    }

    public void onResponse(NearbyPlaceRouteData nearbyPlaceRouteData) {
        // The parameter is reused as the flag. It is left null only for a null reply, which is the
        // only case the second check turns into an error.
        if (nearbyPlaceRouteData == null) {
            nearbyPlaceRouteData = null;
        } else {
            Continuation2<Resource<NearbyPlaceRouteData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // The route contents are not checked; any parsed object is accepted.
            continuation.resumeWith(CallResult.of(Resource.Companion.success(nearbyPlaceRouteData)));
        }
        if (nearbyPlaceRouteData == null) {
            Continuation2<Resource<NearbyPlaceRouteData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<NearbyPlaceRouteData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((NearbyPlaceRouteData) response);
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
