/*
 * Drives a hotel results map. initMap copies a MapInitConfig into fields, lists the hotels and
 * calls updateMapBounds, which draws one marker per hotel and moves the camera over them.
 * showHotels adds further pages with continuing marker numbers and refreshes a single HotelCluster
 * that shares the hotel list. Camera tracking takes two steps: isWithinBounds remembers a first
 * position and records a search point once the camera is 1000 m away, then clearMarkers resets
 * that origin and passes the point to the navigator. hotels holds everything loaded, while
 * visibleHotels holds what the view last drew and is what getHotels returns.
 */
package com.lormevan.consumer.search.results.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.base.BasePresenter;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.CacheHelper;
import unnamed.ClusterHelper;
import unnamed.HotelCluster;
import unnamed.MapView2;
import unnamed.HotelSearchInteractor;
import unnamed.MapPresenterContract;
import unnamed.MapUtils;
import unnamed.ResponseHandler;
import unnamed.LocationSelectionListener;

public class NewResultsMapPresenter extends BasePresenter implements MapPresenterContract {

    public List<Hotel> hotels;

    public Filters filters;
    public List<PopularLocationRange> popularLocationRanges;
    public GoogleLocation location;
    public String city;
    public String cityId;
    public SearchParams searchParams;
    public ResponseHandler responseHandler = new ResponseHandler();
    /**
     * After showHotels this is the same list object as hotels; highlightHotels replaces it with
     * its filtered result.
     */
    public List<Hotel> visibleHotels;
    public CacheHelper diffHelper = new CacheHelper();
    public HotelCluster cluster;
    /**
     * Reference point for the 1000 m check in isWithinBounds; null means the next call takes its
     * own position as the new origin.
     */
    public LatLng originLatLng;
    /**
     * Last position found at least 1000 m from the origin; clearMarkers does nothing while this is
     * null.
     */
    public LatLng searchLatLng;
    public boolean fitBounds = false;
    public HotelSearchObject searchObject;
    public ClusterHelper clusterHelper = new ClusterHelper();

    public MapView2 view;
    public LocationSelectionListener navigator;
    public HotelSearchInteractor searchService;

    public NewResultsMapPresenter(MapView2 view, LocationSelectionListener navigator) {
        this.view = view;
        this.navigator = navigator;
        searchService = new HotelSearchInteractor();
    }

    /**
     * Field initializers run before the constructor body, but these lambdas only reach view when
     * invoked, and by then the constructor has set it.
     */
    public ClusterManager.OnClusterClickListener<HotelMarker> clusterClickListener =
            cluster -> onClusterClicked(cluster);

    public HotelSearchInteractor.HotelListCallback responseListener =
            new HotelSearchInteractor.HotelListCallback() {
                // A plain list response and an error both only clear the map; only query-tagged
                // responses are passed on to responseHandler.
                @Override
                public void onHotelListLoaded(HotelListResponse response) {
                    view.clearMap();
                }

                @Override
                public void onHotelListLoadedForQuery(HotelListResponse response, String query) {
                    responseHandler.handleResponse(response, query);
                }

                @Override public void onError(String message) {
                    view.clearMap();
                }
            };

    public ClusterManager.OnClusterItemClickListener<HotelMarker> markerClickListener =
            marker -> onMarkerClicked(marker);

    /**
     * Returning true tells ClusterManager the click is handled, so its default marker behaviour is
     * skipped; a null marker returns false and is left to that default.
     */
    private boolean onMarkerClicked(HotelMarker marker) {
        if (marker == null) {
            return false;
        }

        view.showMarker(marker);
        // The last argument tells clusterHelper whether any popular location ranges were loaded.
        clusterHelper.onMarkerClicked(city, cityId,
                !AppUtils.isNullOrEmptyCollection(popularLocationRanges));
        return true;
    }

    private void startClusterHelper() {
        clusterHelper.onSearchAreaChanged();
    }

    private void stopClusterHelper() {
        clusterHelper.onClusterClicked();
    }

    /**
     * Map gestures are switched off while the cluster is shown, and the clusterHelper call is
     * handed to BackgroundExecutor instead of running here.
     */
    private boolean onClusterClicked(Cluster cluster) {
        view.setMapInteractive(false);
        view.hideInfoWindow();
        view.showCluster(cluster);
        BackgroundExecutor.getInstance().runInBackground(() -> stopClusterHelper());
        return true;
    }

    /**
     * Reads a copy of the hotels field, so it must not run before hotels is set.
     */
    private void collectHotelsById(Set hotelIds, List hotelsToDraw, List<Hotel> hotels) {
        // Matches come out in the order of the hotels list, not of the id set; ids with no
        // matching hotel are ignored.
        for (Hotel hotel : hotels) {
            if (hotelIds.contains(hotel.id)) {
                hotelsToDraw.add(hotel);
            }
        }
    }

    private void setVisibleHotels(List hotelsToDraw) {
        // diffHelper decides whether the new list differs from the one last drawn; only then is
        // the view redrawn and visibleHotels replaced, so repeating the same highlight causes no
        // redraw.
        if (!diffHelper.isSameList(hotelsToDraw, this.visibleHotels)) {
            view.showHotelsWithParams(hotelsToDraw, searchParams);
            this.visibleHotels = hotelsToDraw;
        }
    }

    public final void showCluster(HotelCluster cluster) {
        view.showPanel(cluster);
        view.showCluster(cluster);
    }

    public final void fitMapToBounds(List<Hotel> hotels, LatLngBounds bounds) {
        // Up to 20 hotels use the bounds passed in; above that the bounds are rebuilt from each
        // hotel's coordinates, so 25 hotels give a box around all 25 points and the argument is
        // ignored.
        if (hotels.size() <= 20) {
            view.moveToBounds(bounds);
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Hotel hotel : hotels) {
            LatLng position = new LatLng(hotel.latitude, hotel.longitude);
            builder.include(position);
        }
        view.moveToBounds(builder.build());
    }

    /**
     * Markers are numbered upward from markerIndex, so with 10 hotels already shown and 5 new ones
     * the markers get 10 to 14; every marker position also widens boundsBuilder for the caller to
     * build.
     */
    public final List<HotelMarker> createMarkers(List<Hotel> hotels, int markerIndex,
            LatLngBounds.Builder boundsBuilder) {
        final List<HotelMarker> Markers = new ArrayList<>();
        for (HotelListItem content1 : hotels) {
            Hotel hotel = (Hotel) content1;
            HotelMarker marker = new HotelMarker(hotel,
                    AppUtils.minOfList(
                            hotel.available_rooms),
                    false,
                    markerIndex);
            Markers.add(marker);
            boundsBuilder.include(marker.getPosition());
            markerIndex++;
        }
        return Markers;
    }

    /**
     * Null or empty pages are ignored.
     */
    @Override public void showHotels(List<Hotel> hotels) {
        if (AppUtils.isNullOrEmptyCollection(hotels)) {
            return;
        }

        if (this.hotels == null) {
            this.hotels = new ArrayList<>();
        }

        // In location view mode a new page replaces the old hotels, so marker numbering restarts
        // at 0; otherwise pages accumulate.
        if (navigator.isLocationViewMode()) {
            this.hotels.clear();
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Markers are made before addAll so that their starting number equals the count already
        // held.
        List<HotelMarker> markers = createMarkers(hotels, this.hotels.size(), builder);
        this.hotels.addAll(hotels);
        view.showMarkers(markers);
        view.hideLoader();
        view.showHotelsWithParams(this.hotels, searchParams);
        // visibleHotels now refers to the same list object as hotels, so later appends appear in
        // both.
        visibleHotels = this.hotels;
        refreshCluster();
    }

    /**
     * The cluster is created on first use with an empty response, then its response is pointed at
     * the live hotels list itself, so the cluster sees later additions without another assignment.
     */
    public final void refreshCluster() {
        if (cluster == null) {
            cluster = new HotelCluster();
            cluster.setResponseAndAddMarkers(new HotelListResponse());
        }

        cluster.getResponse().hotels = hotels;
        cluster.setFilters(filters);

        showCluster(cluster);
    }

    /**
     * Applies the state to every hotel with the given id, not only the first, and redraws only
     * when at least one matched.
     */
    @Override public void setViewportPadding(int hotelId, int visiblePopup) {
        if (AppUtils.isNullOrEmptyCollection(hotels)) {
            return;
        }

        boolean hotelFound = false;
        for (Hotel hotel : hotels) {
            if (hotel.id == hotelId) {
                hotel.setShortlistState(visiblePopup);
                hotelFound = true;
            }
        }

        if (hotelFound) {
            view.showHotelsWithParams(hotels, searchParams);
        }
    }

    /**
     * Does nothing once the presenter is stopped. The empty check matters because
     * LatLngBounds.Builder.build throws when no point was included; with no hotels the camera goes
     * to a fixed default coordinate instead.
     */
    public void updateMapBounds() {
        if (isStopped()) {
            return;
        }

        view.showLoader();
        if (!AppUtils.isNullOrEmptyCollection(hotels)) {
            LatLngBounds bounds = buildHotelBounds(hotels);
            fitMapToBounds(hotels, bounds);
        } else {
            view.moveCamera(new LatLng(21.00, 78.00));
        }
        view.hideLoader();
    }

    @Override public void clearMarkers() {
        if (searchLatLng == null) {
            return;
        }

        // Clearing the origin makes the next isWithinBounds call start measuring from its own
        // position.
        originLatLng = null;
        BackgroundExecutor.getInstance().runInBackground(() -> startClusterHelper());
        // Longitude is passed before latitude, the same argument order ResultsMapPresenter uses
        // when it builds a GoogleLocation.
        navigator.onLocationSelected(new GoogleLocation(searchLatLng.longitude, searchLatLng.latitude, ""));
    }

    @Override public void onHotelClicked(Hotel hotel, int position, int selectionSource) {
        navigator.onMapHotelClick(hotel, position, selectionSource);
    }

    @Override public ClusterManager.OnClusterClickListener<HotelMarker> getClusterClickListener() {
        return clusterClickListener;
    }

    @Override public ClusterManager.OnClusterItemClickListener<HotelMarker> getClusterItemClickListener() {
        return markerClickListener;
    }

    @Override public void highlightHotels(Set<Integer> hotelIds) {
        List hotelsToDraw = new ArrayList<>();
        // Set here so that setVisibleHotels compares against a list rather than null.
        if (visibleHotels == null) {
            visibleHotels = new ArrayList<>();
        }

        // Hotels are matched in the background against a copy taken here, and the view is updated
        // on completion through setVisibleHotels.
        final List<Hotel> hotelsSnapshot = hotels == null ? null : new ArrayList<>(hotels);
        BackgroundExecutor.getInstance().newTask()
                .doInBackground(() -> collectHotelsById(hotelIds, hotelsToDraw, hotelsSnapshot))
                .onPostExecute( () -> setVisibleHotels(hotelsToDraw))
                .execute();
    }

    @Override public void setHotelSelected(int hotelId, boolean setEnabled) {
        navigator.onHotelMarkerSelected(hotelId, setEnabled);
    }

    @Override public List<Hotel> getHotels() {
        // Returns what the view last drew, not every loaded hotel, and a fresh empty list before
        // anything was drawn.
        return visibleHotels == null ? new ArrayList<>() : visibleHotels;
    }

    /**
     * Draws markers numbered from 0 as a side effect before returning their bounds; the list must
     * not be empty, or build throws.
     */
    public LatLngBounds buildHotelBounds(List<Hotel> hotels) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<HotelMarker> markers = createMarkers(hotels, 0, builder);
        view.showMarkers(markers);
        return builder.build();
    }

    /**
     * The first call after a reset stores its position as origin and, at distance 0, returns
     * false. Later calls return true once a point is at least 1000 m from that origin; 1200 m away
     * returns true and records searchLatLng. Because the origin stays put, every further distant
     * point also returns true until clearMarkers resets it.
     */
    @Override public boolean isWithinBounds(LatLng latLng) {
        if (originLatLng == null) {
            originLatLng = latLng;
        }

        double distanceBetweenLatLng =
                MapUtils.distanceMeters(originLatLng.latitude, originLatLng.longitude,
                        latLng.latitude, latLng.longitude);
        if (distanceBetweenLatLng >= 1000) {
            searchLatLng = latLng;
            return true;
        }

        return false;
    }

    /**
     * Replaces the cluster that refreshCluster fills and getFilter returns.
     */
    @Override public void showFilters(HotelCluster filters) {
        cluster = filters;
    }

    @Override public HotelCluster getFilter() {
        return cluster;
    }

    /**
     * Keeps the config's own hotel list object, so later appends in showHotels change it too.
     * Every field must be set before updateMapBounds reads hotels. A config with no hotels gives
     * cityId "0", because its int default 0 is turned into text.
     */
    @Override public void initMap(MapInitConfig mapInitConfig) {
        hotels = mapInitConfig.getHotels();
        popularLocationRanges = mapInitConfig.getPopularLocationRanges();
        filters = mapInitConfig.getFilters();
        location = mapInitConfig.getGoogleLocation();
        searchParams = mapInitConfig.getSearchParams();
        searchObject = mapInitConfig.getSearchObject();
        view.showHotelsWithParams(hotels, searchParams);
        city = mapInitConfig.getCity();
        cityId = String.valueOf(mapInitConfig.getCityId());
        fitBounds = mapInitConfig.isFitBounds();
        updateMapBounds();
    }

    @Override public void setupMap(MapInitConfig mapInitConfig) {
        initMap(mapInitConfig);
    }
}
