/*
 * Adapts network callbacks to an AmenitiesDetailListener. A parsed page with data goes to
 * onAmenitiesDetailLoaded, while a page without data, or any network error, goes to onError with
 * code 1 and a new ServerErrorModel. The untyped onResponse casts and forwards to the typed one,
 * and the remaining request-lifecycle callbacks are passed to ResponseDispatcher along with this
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailPageResponse;

public final class AmenitiesDetailResponseListener implements ResponseListener {
    public final AmenitiesDetailInteractor.AmenitiesDetailListener listener;

    public AmenitiesDetailResponseListener(AmenitiesDetailInteractor.AmenitiesDetailListener amenitiesListener) {
        this.listener = amenitiesListener;
    }

    public void onResponse(AmenitiesDetailPageResponse amenitiesDetailPageResponse) {
        Intrinsics.checkNotNullParameter(amenitiesDetailPageResponse, "response");
        if (amenitiesDetailPageResponse.getData() != null) {
            this.listener.onAmenitiesDetailLoaded(amenitiesDetailPageResponse.getData());
            return;
        }
        // An empty body and a network failure reach the caller the same way, code 1 with a blank
        // model, so callers cannot tell them apart.
        this.listener.onError(1, new ServerErrorModel());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        this.listener.onError(1, new ServerErrorModel());
    }

    @Override
    public void onResponse(Object response) {
        // Any response object that is not an AmenitiesDetailPageResponse fails this cast with
        // ClassCastException.
        onResponse((AmenitiesDetailPageResponse) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawResponse, Object response) {
        ResponseDispatcher.deliverEvent(this, requestInfo, rawResponse, response);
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
