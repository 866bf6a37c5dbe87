/*
 * Drives a hotel map that can show popular location ranges before it shows hotels. initMap loads a
 * MapInitConfig, and updateMapBounds picks one of three views: range markers, hotels around a
 * search point zoomed to the fifth nearest, or all hotels. Clicking a range cluster either shows
 * hotels already stored in it or searches that range through searchService, whose callback writes
 * the result into the cluster field and shows it. The shared filters and searchObject are changed
 * in place for each range search, and cluster and marker clicks are sent to GaEventTracker.
 */
package com.lormevan.consumer.search.results.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.GaEventTracker;
import unnamed.HotelCluster;
import unnamed.MapView2;
import unnamed.HotelSearchInteractor;
import unnamed.MapPresenterContract;
import unnamed.MapUtils;
import unnamed.ResourceUtils;
import unnamed.ResponseHandler;
import unnamed.LocationSelectionListener;

public class ResultsMapPresenter extends BasePresenter implements MapPresenterContract {
    /**
     * Changed in place by showCluster, showHotels and the distance sort; getHotels hands out this
     * same list.
     */
    public List<Hotel> hotels;
    public Filters filters;
    public List<PopularLocationRange> popularLocationRanges;
    public GoogleLocation searchLocation;
    public String city;
    public String cityId;
    public SearchParams searchParams;
    public ResponseHandler responseHandler = new ResponseHandler();
    public HotelCluster cluster;
    /**
     * Set from the config's fit-bounds flag; true stops updateMapBounds from showing popular
     * ranges.
     */
    public boolean showAllHotels = false;
    public HotelSearchObject searchObject;
    public MapView2 view;
    public LocationSelectionListener navigator;
    public HotelSearchInteractor searchService;

    public ResultsMapPresenter(MapView2 view, LocationSelectionListener navigator) {
        this.view = view;
        this.navigator = navigator;
        searchService = new HotelSearchInteractor();
    }

    public ClusterManager.OnClusterClickListener<HotelMarker> clusterClickListener =
            new ClusterManager.OnClusterClickListener<HotelMarker>() {

                // Every cluster arriving here must be a HotelCluster or the cast throws. The
                // cluster is stored in the field before any search starts, so the response
                // callback fills this one.
                @Override
                public boolean onClusterClick(Cluster<HotelMarker> hotelMarkerCluster) {
                    view.setMapInteractive(true);
                    cluster = (HotelCluster) hotelMarkerCluster;
                    Filters filters = ResultsMapPresenter.this.filters;
                    // && binds tighter than ||, so the test reads (response present and same
                    // Filters object) or invalid search date. The filters check is by identity:
                    // applyResponse stores this presenter's filters object in the cluster, so a
                    // second click on a loaded range shows it without a new search. With an
                    // invalid date the cluster is shown as it is.
                    if (cluster.getResponse() != null && filters == cluster.getFilters() ||
                            searchObject.searchParams.searchDateInvalid()) {
                        showCluster(cluster);
                    } else {
                        searchPopularRange(cluster.getLocationRange());
                    }
                    // Tracked on both branches.
                    trackClusterClick(cluster, city, cityId);
                    return true;
                }
            };

    public HotelSearchInteractor.HotelListCallback responseListener =
            new HotelSearchInteractor.HotelListCallback() {
                @Override
                public void onHotelListLoaded(HotelListResponse response) {
                    // The response goes into whichever cluster the cluster field holds when the
                    // callback runs.
                    view.clearMap();
                    applyResponse(response);
                }

                @Override
                public void onHotelListLoadedForQuery(HotelListResponse response, String query) {
                    responseHandler.handleResponse(response, query);
                }

                @Override
                public void onError(String message) {
                    view.clearMap();
                }
            };

    /**
     * Shows a progress message, then starts the search; results come back through
     * responseListener.
     */
    public final void searchPopularRange(PopularLocationRange range) {
        String message = ResourceUtils.getString(R.string.fatching_properties);
        view.showMessage(message);
        HotelSearchObject searchObject = buildSearchObject(range);
        searchService.searchHotels(searchObject, responseListener);
    }

    /**
     * Changes and returns the shared searchObject rather than building a new one, so it keeps a
     * page size of 30 and this range's location for later searches. The locality filter is applied
     * before filters is attached, so the search carries the range as its only locality.
     */
    public final HotelSearchObject buildSearchObject(PopularLocationRange range) {
        GoogleLocation location = new GoogleLocation(range.lng, range.lat, range.name,
                range.id);
        searchObject.perPageCount = 30;
        searchObject.location = location;
        applyLocalityFilter(range);
        searchObject.filters = filters;
        return searchObject;
    }

    public ClusterManager.OnClusterItemClickListener<HotelMarker> markerClickListener =
            new ClusterManager.OnClusterItemClickListener<HotelMarker>() {

                @Override
                public boolean onClusterItemClick(HotelMarker hotelMarker) {
                    return onMarkerClicked(hotelMarker);
                }
            };

    private boolean onMarkerClicked(HotelMarker marker) {
        if (marker == null) {
            return false;
        }

        view.showMarker(marker);
        trackMarkerClick(city, cityId);
        return true;
    }

    /**
     * Replaces any selected localities with just this range: range id 42 leaves
     * selectedLocalityIds as ["42"] and fills selectedLocalityData from the range. Because the
     * list is then non-empty, shouldShowPopularRanges returns false afterwards. The filters object
     * is the one taken from MapInitConfig, so the config sees the change too.
     */
    public final void applyLocalityFilter(PopularLocationRange range) {
        filters.selectedLocalityIds.clear();
        filters.selectedLocalityData = new ApiDataInfo();
        filters.selectedLocalityData.id = String.valueOf(range.id);
        filters.selectedLocalityData.name = range.name;
        filters.selectedLocalityData.lat = range.lat;
        filters.selectedLocalityData.lng = range.lng;
        filters.selectedLocalityData.hotelCount = range.hotelCount;
        filters.selectedLocalityIds.add(filters.selectedLocalityData.id);
    }

    /**
     * Up to 20 hotels use the given bounds; above 20 the camera only moves to
     * MapUtils.getCenterOfHotels and the bounds go unused.
     */
    public final void fitMapToBounds(List<Hotel> hotels, LatLngBounds bounds) {
        if (hotels.size() <= 20) {
            view.moveToBounds(bounds);
        } else {
            view.moveCamera(MapUtils.getCenterOfHotels(hotels));
        }
    }

    /**
     * Replaces the contents of the hotels list, not the list object, with the cluster's hotels;
     * with no response the list ends up empty. The list, panel and cluster are then shown.
     */
    public final void showCluster(HotelCluster cluster) {
        if (hotels == null) {
            hotels = new ArrayList<>();
        }

        hotels.clear();
        if (cluster.getResponse() != null) {
            hotels.addAll(cluster.getResponse().hotels);
        }
        view.showHotelsWithParams(hotels, searchParams);
        view.showPanel(cluster);
        view.showCluster(cluster);
    }

    public final void trackClusterClick(HotelCluster cluster, String city, String cityId) {
        GaDimensionMap map = new GaDimensionMap();
        map.putNonNullValue(1, city);
        map.putNonNullValue(197, cityId);
        map.putNonNullValue(130, "Map View");
        // The label joins the range name and its hotel count, so a range named Central with 12
        // hotels is sent as "Central : 12".
        GaEventTracker.sendEventWithDimensions(
                "Map View",
                "Location Marker Clicked",
                cluster.getLocationRange().name + " : " +
                        cluster.getLocationRange().hotelCount,
                map);
    }

    public final void trackMarkerClick(String city, String cityId) {
        GaDimensionMap map = new GaDimensionMap();
        map.putNonNullValue(1, city);
        map.putNonNullValue(197, cityId);
        map.putNonNullValue(130, "Map View");
        // The label records whether initMap received a search location.
        GaEventTracker.sendEventWithDimensions(
                "Map View",
                "Hotel Marker Clicked",
                searchLocation == null ? "City Search" : "Lat long search",
                map);
    }

    /**
     * Markers are numbered markerIndex, markerIndex + 1 and so on, and every position widens
     * boundsBuilder.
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
     * Needs a non-null cluster, set by a cluster click or showFilters. Storing this presenter's
     * filters object in the cluster makes the identity check in the click listener pass on the
     * next click.
     */
    public final void applyResponse(HotelListResponse response) {
        cluster.setResponseAndAddMarkers(response);
        cluster.setFilters(filters);
        showCluster(cluster);
    }

    /**
     * True only with at least two ranges, no locality selected and showAllHotels false: 3 ranges
     * with none selected shows ranges, while 1 range or a selected locality shows hotels. filters
     * must be non-null.
     */
    public final boolean shouldShowPopularRanges() {
        return !AppUtils.isNullOrEmptyCollection(
                popularLocationRanges)
                && popularLocationRanges.size() > 1
                && AppUtils.isNullOrEmptyCollection(
                filters.selectedLocalityIds)
                && !showAllHotels;
    }

    /**
     * Appends a page to hotels and numbers the new markers after those already held; null or empty
     * pages are ignored. Unlike showCluster, this never clears the list.
     */
    @Override
    public void showHotels(List<Hotel> hotels) {
        if (AppUtils.isNullOrEmptyCollection(hotels)) {
            return;
        }

        if (this.hotels == null) {
            this.hotels = new ArrayList<>();
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<HotelMarker> markers = createMarkers(hotels, this.hotels.size(), builder);
        this.hotels.addAll(hotels);
        view.showMarkers(markers);
        view.hideLoader();
        view.showHotelsWithParams(this.hotels, searchParams);
    }

    /**
     * Builds the box around every range's point; build throws on an empty list, which
     * updateMapBounds avoids by requiring more than one range.
     */
    public LatLngBounds buildBounds(List<PopularLocationRange> ranges) {
        final LatLngBounds.Builder mBoundsBuilder = new LatLngBounds.Builder();
        for (PopularLocationRange range : ranges) {
            mBoundsBuilder.include(new LatLng(range.lat, range.lng));
        }

        return mBoundsBuilder.build();
    }

    /**
     * Applies the state to every hotel with the id and redraws only when at least one matched.
     */
    @Override
    public void setViewportPadding(int hotelId, int visiblePopup) {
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
     * Checked in order: popular ranges when shouldShowPopularRanges allows them, otherwise hotels,
     * otherwise a fixed default coordinate. The ranges branch hides the loader itself before
     * returning early.
     */
    public void updateMapBounds() {
        if (isStopped()) {
            return;
        }

        view.showLoader();
        if (shouldShowPopularRanges()) {
            LatLngBounds bounds = buildBounds(popularLocationRanges);
            view.showPopularLocations(popularLocationRanges);
            view.moveToBounds(bounds);
            view.hideLoader();
            return;
        }

        if (!AppUtils.isNullOrEmptyCollection(hotels)) {
            if (searchLocation != null) {
                // Sorts the shared hotels list in place, so the markers drawn next, the list and
                // getHotels all follow the sorted order.
                HotelListResponse.sortByDistanceAndAvailability(
                        hotels,
                        searchLocation.lat,
                        searchLocation.lng);
                // Called to draw the markers; the bounds it returns are not used here.
                buildHotelBounds(hotels);
                // Zoom so that the fifth nearest hotel (or the last one) is in view
                int index = hotels.size() > 5 ? 4 : hotels.size() - 1;
                // With 8 hotels the index is 4, the fifth; with 3 it is 2, the last; with exactly
                // 5 it is 4, which is both.
                Hotel hotelAt5 = hotels.get(index);
                double distanceOf5TH =
                        MapUtils.distanceKm(searchLocation.lat,
                                searchLocation.lng,
                                hotelAt5.latitude, hotelAt5.longitude);
                // MapUtils.getSearchRadius turns that distance in km into the zoom value; the
                // camera moves only if the map is ready, while the markers are drawn either way.
                int zoomValue = MapUtils.getSearchRadius(distanceOf5TH);
                if (view.isMapReady()) {
                    view.animateToLocation(searchLocation.lat, searchLocation.lng, zoomValue);
                }
            } else {
                final LatLngBounds bounds = buildHotelBounds(hotels);
                fitMapToBounds(hotels, bounds);
            }
        } else {
            view.moveCamera(new LatLng(21.00, 78.00));
        }
        view.hideLoader();
    }

    @Override
    public void clearMarkers() {
    }

    @Override
    public void onHotelClicked(Hotel hotel, int position, int selectionSource) {
        navigator.onMapHotelClick(hotel, position, selectionSource);
    }

    @Override
    public ClusterManager.OnClusterClickListener<HotelMarker> getClusterClickListener() {
        return clusterClickListener;
    }

    @Override
    public ClusterManager.OnClusterItemClickListener<HotelMarker> getClusterItemClickListener() {
        return markerClickListener;
    }

    @Override
    public void highlightHotels(Set<Integer> hotelIds) {
    }

    @Override
    public void setHotelSelected(int hotelId, boolean setEnabled) {
        navigator.onHotelMarkerSelected(hotelId, setEnabled);
    }

    /**
     * Returns the live hotels list itself, or a fresh empty list if none was ever set.
     */
    @Override
    public List<Hotel> getHotels() {
        return hotels == null ? new ArrayList<>() : hotels;
    }

    /**
     * Draws markers numbered from 0 as a side effect and returns their bounds; the list must not
     * be empty, or build throws.
     */
    public LatLngBounds buildHotelBounds(List<Hotel> hotels) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<HotelMarker> markers = createMarkers(hotels, 0, builder);
        view.showMarkers(markers);
        return builder.build();
    }

    /**
     * Always false, so this presenter never reports that the camera moved far enough to search
     * again.
     */
    @Override
    public boolean isWithinBounds(LatLng latLng) {
        return false;
    }

    @Override
    public void showFilters(HotelCluster filters) {
        // Sets the cluster that applyResponse writes into and getFilter returns.
        cluster = filters;
    }

    @Override
    public HotelCluster getFilter() {
        return cluster;
    }

    /**
     * Every field must be set before updateMapBounds reads it. hotels and filters are the config's
     * own objects, so changes made here also show there. A config with no hotels gives cityId "0".
     */
    @Override
    public void initMap(MapInitConfig mapInitConfig) {
        hotels = mapInitConfig.getHotels();
        popularLocationRanges = mapInitConfig.getPopularLocationRanges();
        filters = mapInitConfig.getFilters();
        searchLocation = mapInitConfig.getGoogleLocation();
        searchParams = mapInitConfig.getSearchParams();
        searchObject = mapInitConfig.getSearchObject();
        view.showHotelsWithParams(hotels, searchParams);
        city = mapInitConfig.getCity();
        cityId = String.valueOf(mapInitConfig.getCityId());
        showAllHotels = mapInitConfig.isFitBounds();
        updateMapBounds();
    }

    @Override
    public void setupMap(MapInitConfig mapInitConfig) {
        initMap(mapInitConfig);
    }
}
