package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.base.Interactor;

public class HotelSearchInteractor extends Interactor {
    public boolean requestInFlight;
    /** Hotels in the last page loaded; 0 until one comes. */
    public int pageSize;

    /**
     * Fetches one result page; the 1 and 19 are passed unchanged to the query builder.
     */
    public void searchHotels(final HotelSearchObject searchObject, final HotelListCallback callback) {
        final String query = ApiQueryBuilder.searchHotelsFullQuery(searchObject, 1, 19);
        ResponseListener<HotelListResponse> listener = new ResponseListener<HotelListResponse>() {
            public void onResponse(HotelListResponse response) {
                requestInFlight = false;
                pageSize = response == null || response.hotels == null ? 0 : response.hotels.size();
                callback.onHotelListLoaded(response);
                // Both callbacks fire, the second with the exact query string so results can be
                // matched to the request that made them.
                callback.onHotelListLoadedForQuery(response, query);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Error details are dropped; the callback only gets an empty message.
                requestInFlight = false;
                callback.onError("");
            }

            // The remaining callbacks use the listener's shared default behaviour
            @Override
            public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
                ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
            }

            @Override
            public void onRequestStarted(RequestInfo request) {
                ResponseDispatcher.onRequestStarted(this, request);
            }

            @Override
            public void onResponse(RequestInfo request, Object data) {
                ResponseDispatcher.onResponse(this, request, data);
            }
        };
        RequestBuilder<HotelListResponse> builder = new RequestBuilder<>();
        // The fixed tag lets search requests be found as a group by anything that works with this
        // tag.
        RequestBuilder2<HotelListResponse> requestBuilder = builder.responseType(HotelListResponse.class).url(query).listener(listener).tag("search_request_tag");
        requestInFlight = true;
        startRequest(requestBuilder.build());
    }

    public boolean isRequestInFlight() {
        return requestInFlight;
    }

    public void cancelSearch() {
        requestInFlight = false;
        cancelRequestWithTag("search_request_tag");
    }

    public int getPageSize() {
        return pageSize;
    }

    public interface HotelListCallback {
        void onHotelListLoaded(HotelListResponse response);

        void onHotelListLoadedForQuery(HotelListResponse response, String query);

        void onError(String message);
    }
}
