/*
 * Adapts the type-ahead response to a PlaceSearchInteractor result listener. It passes along the
 * search text given at construction, so onTypeAheadResults receives both the suggestions and the
 * query they answer. A Volley error is converted and reported with code 7001. The untyped
 * onResponse casts to TypeAheadServiceResponse and delegates, and the lifecycle hooks pass through
 * to ResponseDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.TypeAheadServiceResponse;

public final class TypeAheadCallback implements ResponseListener {
    public final PlaceSearchInteractor.PlaceResultListener listener;
    public final String searchText;

    public TypeAheadCallback(PlaceSearchInteractor.PlaceResultListener listener, String searchText) {
        this.listener = listener;
        this.searchText = searchText;
    }

    public void onResponse(TypeAheadServiceResponse response) {
        // The response is passed on as is, even when null.
        this.listener.onTypeAheadResults(response, this.searchText);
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
        onResponse((TypeAheadServiceResponse) response);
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
