package unnamed;

import com.lormevan.consumer.api.model.LocTrackingConfigModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.service.location.model.LocationTrackingResModel;

/**
 * Requests the location-tracking configuration from the server and reports the outcome to a
 * caller-supplied LocTrackingListener, wrapped in a LocTrackingResponseListener.
 */
public final class LocationTrackingApi extends Interactor {
    public final String dataKey;
    public final String tag;

    public final void fetchLocTrackingConfig(LocationTrackingApi.LocTrackingListener apiListener) {
        // The response is parsed as LocTrackingConfigModel, the URL is built from dataKey, and the
        // request carries tag.
        RequestInfo locTrackCfgReq = new RequestBuilder2()
                .responseClass(LocTrackingConfigModel.class)
                .url(ApiQueryBuilder.locTrackingMetadataQuery(this.dataKey))
                .tag(this.tag)
                .listener(new LocTrackingResponseListener(apiListener))
                .build();
        startRequest(locTrackCfgReq);
    }

    public interface LocTrackingListener {
        void onSuccess(LocationTrackingResModel trackingConfigResponse);

        void onError(ServerErrorModel error);
    }

    /**
     * Both final fields are set here, and fetchLocTrackingConfig reads them each time it builds a
     * request.
     */
    public LocationTrackingApi() {
        tag = "LocTrackingInteractor";
        this.dataKey = "location_tracking_data";
    }
}
