package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailData;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailPageResponseV2;

/**
 * Fetches the amenities detail page from the url the screen was opened with; a response without
 * data counts as a failure.
 */
public final class AmenitiesDetailLoader extends Interactor {

    public interface Listener {
        void onAmenitiesLoaded(AmenitiesDetailData amenitiesDetailData);

        void onLoadFailed(int errorCode, ServerErrorModel error);
    }

    public final void fetchAmenitiesDetail(final Listener listener, String url) {
        startRequest(new RequestBuilder2<>().setResponseClass(AmenitiesDetailPageResponseV2.class).setUrl(url)
                .setListener(new ResponseListener<AmenitiesDetailPageResponseV2>() {
                    @Override
                    public void onResponse(AmenitiesDetailPageResponseV2 response) {
                        if (response != null && response.getData() != null) {
                            listener.onAmenitiesLoaded(response.getData());
                        } else {
                            listener.onLoadFailed(1, new ServerErrorModel());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onLoadFailed(1, new ServerErrorModel());
                    }
                }).setRequestTag(getRequestTag()).build());
    }
}
