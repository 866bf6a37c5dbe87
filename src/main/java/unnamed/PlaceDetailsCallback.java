/*
 * Adapts the place-details response to a PlaceSearchInteractor result listener. A response goes to
 * onPlaceDetails as the first argument, with the session token captured at construction as the
 * second. A Volley error is converted and reported with code 7001, the same code TypeAheadCallback
 * uses. The untyped onResponse casts and delegates, and the lifecycle hooks pass through to
 * ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PlaceDetailServiceResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class PlaceDetailsCallback implements ResponseListener {
    public final PlaceSearchInteractor.PlaceResultListener listener;
    public final String sessionToken;

    public PlaceDetailsCallback(PlaceSearchInteractor.PlaceResultListener listener, String sessionToken) {
        this.listener = listener;
        this.sessionToken = sessionToken;
    }

    /**
     * The response is forwarded even when null, because no check is made here.
     */
    public void onResponse(PlaceDetailServiceResponse response) {
        this.listener.onPlaceDetails(response, this.sessionToken);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaceSearchInteractor.PlaceResultListener resultListener = this.listener;
        int errorCode = 7001;
        ServerErrorModel errorModel = ErrorLogger.toServerError(error);
        resultListener.onError(errorCode, errorModel);
    }

    @Override
    public void onResponse(Object response) {
        onResponse((PlaceDetailServiceResponse) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String parsedObject, Object rawData) {
        ResponseDispatcher.deliverEvent(this, requestInfo, parsedObject, rawData);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.deliverEmpty(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.deliverResponse(this, requestInfo, response);
    }
}
