/*
 * Issues the hotel search and three related lookups as tagged network requests; each answers
 * through its own callback interface. Only searchHotels keeps state. It raises requestInFlight
 * before starting its request, lowers it on success or error, and records how many hotels the
 * response held. cancelSearch cancels by the search tag and lowers the flag. The widget,
 * service-rating and room-category fetches share no state, and each reports either a parsed
 * response or a bare failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.api.model.ServiceRatingDetails;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search.model.SearchResultWidgetResponse;

public class HotelSearchInteractor extends Interactor {
    /**
     * True from the moment a search starts until its response, its error or cancelSearch; the
     * other fetches never change it.
     */
    public boolean requestInFlight;
    /** Hotels in the last page loaded. */
    public int pageSize;

    public void searchHotels(final HotelSearchObject searchObject, final HotelListCallback callback) {
        // Built once, so the same string serves as the request URL and is handed back in
        // onHotelListLoadedForQuery.
        final String query = ApiQueryBuilder.searchHotelsFullQuery(searchObject, 1, 19);
        ResponseListener<HotelListResponse> listener = new ResponseListener<HotelListResponse>() {
            public void onResponse(HotelListResponse response) {
                requestInFlight = false;
                // A null response or a null hotel list counts as an empty page of 0.
                pageSize = response != null && response.hotels != null ? response.hotels.size() : 0;
                // Both callbacks run, in this order, for every successful response, including a
                // null one.
                callback.onHotelListLoaded(response);
                callback.onHotelListLoadedForQuery(response, query);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                requestInFlight = false;
                // The error details are dropped; callers always get an empty message.
                callback.onError("");
            }

            // The remaining callbacks use the listener's shared default behaviour
            @Override
            public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
                // These three hooks delegate to ResponseDispatcher with this listener, so only
                // success and error get search-specific handling.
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
        // cancelSearch uses this tag to find and cancel the request.
        RequestBuilder2<HotelListResponse> requestBuilder = builder.responseType(HotelListResponse.class).url(query).listener(listener).tag("search_request_tag");
        // Set before startRequest, so a response delivered right away still leaves the flag
        // lowered afterwards.
        requestInFlight = true;
        startRequest(requestBuilder.build());
    }

    public boolean isRequestInFlight() {
        return requestInFlight;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void cancelSearch() {
        // Only requests tagged for search are cancelled; widget, rating and room-category requests
        // keep running.
        cancelRequestWithTag("search_request_tag");
        // Lowered here directly rather than waiting for the listener.
        requestInFlight = false;
    }

    public void fetchSearchWidgets(HotelSearchObject searchObject, final SearchWidgetCallback callback) {
        // No in-flight flag is kept for this request, and cancelSearch does not touch its tag, so
        // it runs independently of any search.
        startRequest(new RequestBuilder<SearchResultWidgetResponse>().responseType(SearchResultWidgetResponse.class)
                .url(ApiQueryBuilder.searchResultWidgetsQuery(searchObject)).tag("search_widgets_tag")
                .listener(new ResponseListener<SearchResultWidgetResponse>() {
                    public void onResponse(SearchResultWidgetResponse response) {
                        callback.onSearchWidgetsLoaded(response);
                    }

                    public void onErrorResponse(VolleyError error) {
                        callback.onSearchWidgetsFailed();
                    }
                }).build());
    }

    public void fetchServiceRatings(int hotelId, final ServiceRatingCallback callback) {
        // Builds the URL from the hotel id alone and reports either the parsed ratings or a
        // failure with no detail.
        startRequest(new RequestBuilder<ServiceRatingDetails>().responseType(ServiceRatingDetails.class)
                .url(ApiQueryBuilder.hotelServiceRatingQuery(hotelId)).tag("service_rating_tag")
                .listener(new ResponseListener<ServiceRatingDetails>() {
                    public void onResponse(ServiceRatingDetails response) {
                        callback.onServiceRatingLoaded(response);
                    }

                    public void onErrorResponse(VolleyError error) {
                        callback.onServiceRatingFailed();
                    }
                }).build());
    }

    /** Room categories of the hotel for the stay; 0 asks for every category. */
    public void fetchRoomCategories(Hotel hotel, String checkIn, String checkOut, String roomsConfig,
                                    final RoomCategoryCallback callback) {
        // The dates and the rooms string go into the query unchanged; hotel must be non-null,
        // since its id is read while building the request.
        startRequest(new RequestBuilder<RoomCategoryInfo>().responseType(RoomCategoryInfo.class)
                .url(ApiQueryBuilder.roomCategoryInfoQuery(hotel.id, checkIn, checkOut, roomsConfig, 0))
                .tag("room_category_tag")
                .listener(new ResponseListener<RoomCategoryInfo>() {
                    public void onResponse(RoomCategoryInfo response) {
                        callback.onRoomCategoryLoaded(response);
                    }

                    public void onErrorResponse(VolleyError error) {
                        callback.onRoomCategoryFailed();
                    }
                }).build());
    }

    /**
     * Receives the outcome of fetchSearchWidgets.
     */
    public interface SearchWidgetCallback {
        void onSearchWidgetsLoaded(SearchResultWidgetResponse response);

        void onSearchWidgetsFailed();
    }

    public interface ServiceRatingCallback {
        void onServiceRatingLoaded(ServiceRatingDetails serviceRatings);

        void onServiceRatingFailed();
    }

    public interface RoomCategoryCallback {
        void onRoomCategoryLoaded(RoomCategoryInfo categoryInfo);

        void onRoomCategoryFailed();
    }

    /**
     * Receives the outcome of searchHotels: on success both load methods are called, and on error
     * only onError.
     */
    public interface HotelListCallback {
        void onHotelListLoaded(HotelListResponse response);

        void onHotelListLoadedForQuery(HotelListResponse response, String query);

        void onError(String message);
    }
}
