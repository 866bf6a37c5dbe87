/*
 * Resumes the continuation of a nearby-places request. A reply counts as a success only when both
 * it and its NearbyPlacesData are non-null, and the caller then receives the whole BcpNearbyData,
 * not the inner data. Any other reply yields the no-data error. A Volley failure yields the
 * ServerErrorModel from ErrorLogger.fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlacesData;

public final class BcpNearbyListener implements ResponseListener {
    public final Continuation2<Resource<BcpNearbyData>> callback;

    public BcpNearbyListener(Continuation2<? super Resource<BcpNearbyData>> continuation) {
        this.callback = (Continuation2<Resource<BcpNearbyData>>) (Continuation2) continuation;
    }

    public void onResponse(BcpNearbyData response) {
        // Set only after a success is sent, so it also decides whether the error branch runs. For
        // example, a reply whose nearby data is null leaves this null and triggers the no-data
        // error.
        NearbyPlacesData resolved = null;
        if (response != null) {
            NearbyPlacesData nearbyPlacesData = response.getNearbyPlacesData();
            if (nearbyPlacesData != null) {
                Continuation2<Resource<BcpNearbyData>> continuation = this.callback;
                CallResult.Companion resultCompanion = CallResult.Companion;
                // The inner data is only checked here. The caller receives the full response
                // object.
                continuation.resumeWith(CallResult.of(Resource.Companion.success(response)));
                resolved = nearbyPlacesData;
            }
        }
        if (resolved == null) {
            Continuation2<Resource<BcpNearbyData>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpNearbyData>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and ends in the no-data branch. A reply of any other type
        // throws ClassCastException.
        onResponse((BcpNearbyData) response);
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
