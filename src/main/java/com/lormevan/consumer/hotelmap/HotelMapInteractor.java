/*
 * Runs the hotel map screen's network calls and returns every result or failure through
 * HotelMapListener. It can look up a single hotel by id, fetch place suggestions near a
 * coordinate, and turn a chosen place id into a named location. Nearby searches and place fetches
 * are both issued under nearbyTag, and each new nearby search first cancels whatever is pending
 * under that tag. The hotel lookup uses getRequestTag() instead. onError carries a source code: 1
 * for the hotel lookup, 3 for nearby search and 4 for the place fetch.
 */
package com.lormevan.consumer.hotelmap;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;
import com.lormevan.consumer.hotelmap.model.NearbyPlaceSuggestion;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompleteResponse;

import google.place.details.model.GoogleLocation;
import google.place.model.FetchplaceResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ApiQueryBuilder;
import unnamed.ApiRequests;
import unnamed.RequestQueue;
import unnamed.AppUtils2;
import unnamed.ErrorMapper;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class HotelMapInteractor extends Interactor {
    /**
     * hashCode() makes the tag differ between interactor instances, so cancelling one instance's
     * nearby requests leaves another's alone.
     */
    public String nearbyTag = "HotelMapSearchNearbyPlacesTag" + hashCode();

    /**
     * Searches with a filter that selects only this hotel id and passes the response to
     * onHotelsLoaded.
     */
    public void searchHotelsById(int hotelId, final HotelMapListener listener) {
        HotelSearchObject searchObject = new HotelSearchObject();
        searchObject.filters = new Filters();
        searchObject.filters.selectedHotelsList = new HashSet<>();
        searchObject.filters.selectedHotelsList.add(hotelId);
        startRequest(new RequestBuilder2<HotelListResponse>()
                .setResponseClass(HotelListResponse.class)
                .setUrl(ApiQueryBuilder.searchHotelsFullQuery(searchObject, 4, 4))
                .setListener(new ResponseListener<HotelListResponse>() {
                    @Override
                    public void onResponse(HotelListResponse response) {
                        listener.onHotelsLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(1, ErrorMapper.getServerError(error));
                    }
                }).setTag(getRequestTag())
                .build());
        addRequestTag(getRequestTag());
    }

    public void searchNearbyPlaces(String query, double latitude, double longitude, long radius,
                                   final HotelMapListener listener) {
        // Cancels earlier nearby searches and place fetches under this tag first, so only the
        // newest query is still outstanding.
        RequestQueue.getInstance().cancelAll(nearbyTag);
        ApiRequests.get(PlaceAutocompleteResponse.class, ApiQueryBuilder.nearbySearchQuery(query, latitude, longitude, radius),
                new ResponseListener<PlaceAutocompleteResponse>() {
                    @Override
                    public void onResponse(PlaceAutocompleteResponse response) {
                        // The listener always gets a list, which is empty when the response or its
                        // predictions are null or empty.
                        List<INearbyPlaceSuggestion> places = new ArrayList<>();
                        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.predictions)) {
                            // Copies each prediction into a NearbyPlaceSuggestion, so a prediction
                            // with description "Mall" and placeId "p1" becomes displayName "Mall",
                            // placeId "p1".
                            for (PlaceAutocompletePrediction prediction : response.predictions) {
                                NearbyPlaceSuggestion nearbyPlaceSuggestion = new NearbyPlaceSuggestion();
                                nearbyPlaceSuggestion.displayName = prediction.description;
                                nearbyPlaceSuggestion.placeId = prediction.placeId;
                                places.add(nearbyPlaceSuggestion);
                            }
                        }

                        listener.onNearbyPlacesLoaded(places);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(3, ErrorMapper.getServerError(error));
                    }
                }, nearbyTag);

        addRequestTag(nearbyTag);
    }

    /**
     * placeName is not sent with the request. It only labels the GoogleLocation built from the
     * fetched coordinates.
     */
    public void fetchPlaceLocation(final String placeName, String placeId, final HotelMapListener listener) {
        ApiRequests.get(FetchplaceResponse.class, ApiQueryBuilder.placeFetchQuery(placeId), new ResponseListener<FetchplaceResponse>() {
            @Override
            public void onResponse(FetchplaceResponse response) {
                if (response != null && response.getLatLng() != null) {
                    LatLng placeLatLng = response.getLatLng();
                    // Arguments go in the order longitude, latitude, name.
                    GoogleLocation location = new GoogleLocation(placeLatLng.longitude,
                            placeLatLng.latitude, placeName);
                    listener.onPlaceLocationLoaded(location);
                } else {
                    // A response without coordinates and a network failure (below) both report
                    // source 4 with a null error, so listeners must accept a null
                    // ServerErrorModel.
                    listener.onError(4, null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(4, null);
            }
        }, nearbyTag);
    }

    @Override
    public String getRequestTag() {
        // This tag differs from nearbyTag, so cancelAll(nearbyTag) does not cancel a hotel lookup.
        return "HotelMapInteractor" + hashCode();
    }


    public interface HotelMapListener {
        void onHotelsLoaded(HotelListResponse hotels);

        void onError(int errorSource, ServerErrorModel error);

        void onNearbyPlacesLoaded(List<INearbyPlaceSuggestion> places);

        void onPlaceLocationLoaded(GoogleLocation location);
    }
}
