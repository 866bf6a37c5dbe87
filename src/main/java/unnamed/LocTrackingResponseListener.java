package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.LocTrackingConfigModel;
import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * Adapts request callbacks to LocTrackingListener. A parsed config becomes onSuccess with its
 * nested model, while an empty response or a Volley error becomes onError.
 */
public final class LocTrackingResponseListener implements ResponseListener<LocTrackingConfigModel> {
    public final LocationTrackingApi.LocTrackingListener listener;

    public void onResponse(LocTrackingConfigModel response) {
        // A null response and a response without a nested model are handled alike: onError
        // receives null instead of a ServerErrorModel, so implementations must accept a null
        // error.
        if ((response == null ? null : response.getLocationTrackingResModel()) == null) {
            this.listener.onError(null);
        } else {
            this.listener.onSuccess(response.getLocationTrackingResModel());
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The Volley error is converted with ErrorLogger.getServerError before it reaches the
        // listener.
        ServerErrorModel serverError = ErrorLogger.getServerError(error);
        this.listener.onError(serverError);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String eventName, Object data) {
        // These request-lifecycle callbacks hand this listener and the request to
        // ResponseDispatcher instead of acting here.
        ResponseDispatcher.deliverEvent(this, requestInfo, eventName, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.deliverEmpty(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.deliverResponse(this, requestInfo, response);
    }

    public LocTrackingResponseListener(LocationTrackingApi.LocTrackingListener listener) {
        this.listener = listener;
    }
}
