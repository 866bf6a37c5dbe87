/*
 * The presenter for a hotel's location map. It loads the hotel's points of interest through
 * HotelMapInteractor, turns them into tabbed place groups, per-tab route lists and a
 * selected-location footer, and publishes each through LiveEvent fields the view observes. The
 * interactor calls back through the HotelMapListener methods with results or errors. Tab and item
 * selections from the view rebuild the route list and footer. hotel must be set through
 * setHotelData before start with POI enabled, loadNearbyPlaces or showLocationRoute, all of which
 * read its fields.
 */
package com.lormevan.consumer.hotelmap;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotelmap.model.PlaceOfInterest;
import com.lormevan.consumer.hotelmap.model.PlaceOfInterestItem;
import com.lormevan.consumer.hotelmap.model.PlacesOfInterest;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import unnamed.GaEventTracker;
import unnamed.ListingDataHolder;
import unnamed.ListingFooter;
import unnamed.ListingMeta;
import unnamed.LiveEvent;
import unnamed.PlaceLocation;
import unnamed.ResourceUtils;
import unnamed.SearchItem;
import unnamed.SectionData;
import unnamed.AppUtils2;

public class HotelMapPresenter extends BasePresenter implements HotelMapInteractor.HotelMapListener {

    /**
     * The source of the hotel, nearby-search and place-location requests; this presenter is passed
     * to it as the listener for each request.
     */
    public final HotelMapInteractor mapDataSource;

    //state
    public Hotel hotel;
    /**
     * When false, start sends no points-of-interest request.
     */
    public boolean poiEnabled;
    public GaDimensionMap analyticsParams;
    /**
     * Cached by buildPlaceGroups; group and item positions from the view index into its data list.
     */
    public PlacesOfInterest placesOfInterest;
    /**
     * totalCount is used as the selected tab index, rows as the current route points, footer as
     * the chosen location and sections as the place groups.
     */
    public ListingDataHolder mapState;

    //view contract
    public LiveEvent<List<SectionData>> placeGroups = new LiveEvent<>();
    /**
     * null is published to clear the selection before a new one is set.
     */
    public LiveEvent<ListingFooter> selectedLocation = new LiveEvent<>();
    /**
     * One event per place group, in the same order as placeGroups, rebuilt on each load that has
     * groups; it is read through getPlaceGroup.
     */
    public List<LiveEvent<SectionData>> placeGroupSources = new ArrayList<>();
    /**
     * Always publishes mapState.meta itself, with its isLoading and isError flags changed in
     * place.
     */
    public LiveEvent<ListingMeta> loadingState = new LiveEvent<>();
    public LiveEvent<List<PlaceLocation>> routeItems = new LiveEvent<>();
    public LiveEvent<List<INearbyPlaceSuggestion>> searchSuggestions = new LiveEvent<>();
    public final HotelMapView mapHelper;

    public HotelMapPresenter(HotelMapInteractor mapDataSource, HotelMapView googleMapsFetcher) {
        this.mapDataSource = mapDataSource;
        this.mapHelper = googleMapsFetcher;

        mapState = new ListingDataHolder();
        // meta is created here because the loading methods write to it without a null check.
        mapState.meta = new ListingMeta();
    }

    /**
     * Clears the selection and rebuilds the route list for the stored tab. The footer's latLng is
     * set to null so getSelectedLatLng returns null, while its name and address stay.
     */
    public void refreshRouteItems() {
        selectedLocation.setValue(null);
        mapState.rows = buildRouteItems(mapState.totalCount);
        if (mapState.footer != null) {
            mapState.footer.latLng = null;
        }
        routeItems.setValue(mapState.rows);

    }

    /**
     * returns array of stars with level of star in range [0,2]
     * 0 -> empty star
     * 1 -> half star
     * 2 -> full star
     *
     * @param rating to convert into array of stars
     * @return star levels, or null when rating is not positive
     */
    public final int[] ratingToStarLevels(float rating) {
        int[] s = null;
        if (rating > 0) {
            s = new int[5];
            for (int i = 0; i < 5; i++) {
                // Example: 3.6 gives 2,2,2 with 0.6 left, then 0.6 falls in (0.25, 0.75] and gives
                // 1, then 0, so {2,2,2,1,0}. Exactly 1.0 takes the > 0.75 branch and gives
                // {2,0,0,0,0}. Any rating above 5 still yields five full stars.
                if (rating > 1) {
                    //complete star
                    s[i] = 2;
                    rating = rating - 1;
                } else if (rating > 0.75) {
                    //full star;
                    s[i] = 2;
                    rating = 0;
                } else if (rating > 0.25) {
                    //half star;
                    s[i] = 1;
                    rating = 0;
                } else {
                    //empty star;
                    s[i] = 0;
                    rating = 0;
                }
            }
        }
        return s;
    }

    public final List<SectionData> buildPlaceGroups(HotelListResponse placesOfInterestAndLocalityPinsResponse) {
        // Only the first hotel's points of interest are used.
        PlacesOfInterest placesOfInterest = extractPlaces(placesOfInterestAndLocalityPinsResponse);
        if (placesOfInterest != null && !AppUtils2.isNullOrEmptyCollection(placesOfInterest.data)) {
            //cache places
            this.placesOfInterest = placesOfInterest;
            List<SectionData> placeGroups = new ArrayList<>();
            ListIterator<PlaceOfInterest> iterator = placesOfInterest.data.listIterator();
            while (iterator.hasNext()) {
                PlaceOfInterest place = iterator.next();
                if (AppUtils2.isNullOrEmptyCollection(place.items)) {
                    // Removing rather than skipping keeps tab positions aligned with
                    // placesOfInterest.data.
                    iterator.remove();
                } else {
                    SectionData sectionData = new SectionData();
                    // For example, a display name Airports with 3 items gives "Airports (3)".
                    sectionData.title = place.displayName + " (" + place.items.size() + ")";

                    List<SearchItem> searchItems = new ArrayList<>();
                    for (PlaceOfInterestItem item : place.items) {
                        SearchItem searchItem = new SearchItem();
                        searchItem.label = item.name;
                        // The item's own type decides the icon, which goes into title; an empty
                        // type falls back to the place's name.
                        searchItem.title = getIconForType(TextUtils.isEmpty(item.type) ? place.name : item.type);
                        // Shown only when positive; Locale.ENGLISH keeps a dot as the decimal
                        // mark, so 2.36 becomes "2.4 Km".
                        if (item.distance > 0) {
                            searchItem.subtitle = String.format(Locale.ENGLISH, "%.1f Km", item.distance);
                        }
                        // The rating text goes into iconUrl and the star levels into sizes; 4.2
                        // gives "4.2" and {2,2,2,2,0}.
                        if (item.ratings > 0) {
                            searchItem.iconUrl = String.format(Locale.ENGLISH, "%.1f", item.ratings);
                            //set star ratings;
                            searchItem.sizes = ratingToStarLevels(item.ratings);
                        }
                        searchItems.add(searchItem);
                    }

                    //when powered by zomato, append a stub item carrying the provider at the tail
                    if ("zomato".equals(place.poweredBy)) {
                        SearchItem poweredSearchItemStub = new SearchItem();
                        poweredSearchItemStub.imageUrl = place.poweredBy;
                        searchItems.add(poweredSearchItemStub);
                    }

                    sectionData.items = searchItems;
                    placeGroups.add(sectionData);
                }
            }

            // This can be an empty list when every place had no items; null is returned only when
            // there is no response or no places.
            return placeGroups;
        }

        //no response or no data or empty data
        return null;
    }

    public void setHotelData(Hotel hotel, boolean poiEnabled, GaDimensionMap analyticsParams) {
        this.hotel = hotel;
        this.poiEnabled = poiEnabled;
        this.analyticsParams = analyticsParams;
    }

    @Override
    public void onNearbyPlacesLoaded(List<INearbyPlaceSuggestion> list) {
        this.searchSuggestions.setValue(list);
    }

    @Override
    public void onError(int requestType, ServerErrorModel e) {
        // Types 1 and 2 show the server's message and type 4 a generic one; only types 2 and 4 end
        // the loading state, and other types are ignored.
        switch (requestType) {
            case 1: {
                AppUtils2.showToast(e.message);
                break;
            }
            case 2:
                AppUtils2.showToast(e.message);
                hideLoading();
                break;

            case 4:
                AppUtils2.showToast(ResourceUtils.getString(R.string.error_occurred));
                hideLoading();
        }
    }

    @Override
    public void onHotelsLoaded(HotelListResponse placesOfInterest) {
        List<SectionData> placeGroups = buildPlaceGroups(placesOfInterest);
        // sections is overwritten even with null, so a load without places clears earlier groups,
        // but then nothing is published.
        mapState.sections = placeGroups;
        if (placeGroups == null) {
            //no data
            return;
        }

        //create live container for already present items
        placeGroupSources.clear();
        if (placeGroups != null) {
            // Each group's event is filled before the list event fires, so an observer of the list
            // can already fetch groups by index.
            for (SectionData placeGroup : placeGroups) {
                LiveEvent<SectionData> placeGroupEvent = new LiveEvent<>();
                placeGroupSources.add(placeGroupEvent);
                placeGroupEvent.setValue(placeGroup);
            }
        }

        this.placeGroups.setValue(mapState.sections);
    }

    public final void addRouteStep() {
        //keep only latest chosen location
        mapState.rows = new ArrayList<>();

        // Needs mapState.footer, which showLocationRoute sets first; the single route point copies
        // its position, address and name.
        PlaceLocation originLocation = new PlaceLocation();
        originLocation.latLng = mapState.footer.latLng;
        originLocation.address = mapState.footer.address;
        originLocation.name = mapState.footer.name;
        mapState.rows.add(originLocation);

        this.routeItems.setValue(mapState.rows);
    }

    public final void hideLoading() {
        mapState.meta.isLoading = false;
        // Publishes the same meta object, now with isLoading false.
        loadingState.setValue(mapState.meta);
    }

    public void loadNearbyPlaces(String text) {
        // The search is centred on the hotel's coordinates, so hotel must be set; results come
        // back through this presenter's listener methods.
        this.mapDataSource.searchNearbyPlaces(text, hotel.latitude, hotel.longitude, 50000L, this);
    }

    public void showLocationRoute(String name, String address, double latitude, double longitude, boolean async) {
        //keep footer with latest chosen location
        mapState.footer = new ListingFooter();
        mapState.footer.name = name;
        mapState.footer.address = address;
        // The async flag becomes footer.isCustom: true for searched places, false for items picked
        // from a list.
        mapState.footer.isCustom = async;

        LatLng selectedLocationLatLng = new LatLng(latitude, longitude);
        LatLng bookedHotelLatLng = new LatLng(hotel.latitude, hotel.longitude);
        mapState.footer.latLng = selectedLocationLatLng;

        // Loading is raised and, once the selection is cleared, lowered again with no request in
        // between, so observers see both states in turn.
        mapState.meta.isLoading = true;
        mapState.meta.isError = false;
        loadingState.setValue(mapState.meta);

        //clear the selection before publishing the new one
        selectedLocation.setValue(null);

        // This must run after the footer is filled, because addRouteStep reads it.
        hideLoading();

        //add current step for routing
        addRouteStep();

        mapState.footer.route.add(selectedLocationLatLng);

        // The footer is published last, after the route list, so observers of the selection
        // already have the new route.
        selectedLocation.setValue(mapState.footer);

        GaEventTracker.sendEventWithLabel("Hotel Location Page", "Google Map Path Fetched", null);
    }

    public final PlacesOfInterest extractPlaces(HotelListResponse placesOfInterestAndLocalityPinsResponse) {
        // A null response or an empty hotels list gives null.
        if (placesOfInterestAndLocalityPinsResponse != null &&
                !CollectionUtils.isEmpty(placesOfInterestAndLocalityPinsResponse.hotels)) {
            PlacesOfInterest placesOfInterest = new PlacesOfInterest(placesOfInterestAndLocalityPinsResponse.hotels.get(0).pointsOfInterest);
            return placesOfInterest;
        }
        return null;
    }

    public LatLng getSelectedLatLng() {
        // Null when nothing is chosen or the footer's latLng was cleared by refreshRouteItems.
        return mapState != null && mapState.footer != null ? mapState.footer.latLng : null;
    }

    public final String getIconForType(String type) {
        int iconResId = R.string.icon_location;
        //maps the place type to its icon string
        if (!TextUtils.isEmpty(type)) {
            // The match is exact and case-sensitive; any other, null or empty type keeps the
            // generic location icon, so "airport" gives icon_airport and "hotel" gives
            // icon_location.
            switch (type) {
                case "airport": {
                    iconResId = R.string.icon_airport;
                    break;
                }

                case "restaurants": {
                    iconResId = R.string.icon_nearby_restaurant;
                    break;
                }

                case "train_station": {
                    iconResId = R.string.icon_rail;
                    break;
                }

                case "shopping_mall": {
                    iconResId = R.string.icon_shopping_mall;
                    break;
                }


                case "bus_station": {
                    iconResId = R.string.icon_bus_stop;
                    break;
                }

                case "subway_station": {
                    iconResId = R.string.icon_metro;
                    break;
                }
            }
        }
        return ResourceUtils.getString(iconResId);
    }

    /**
     * The argument is a tab index, taken from mapState.totalCount by callers. An index with no
     * place gives an empty list. Each point's address holds an icon string, which
     * onPlaceItemSelected reads back.
     */
    public final List<PlaceLocation> buildRouteItems(int tabPosition) {
        List<PlaceLocation> routeList = new ArrayList<>();

        //build a list of route points for this tab position
        PlaceOfInterest placeOfInterest = getPlaceOfInterest(tabPosition);
        if (placeOfInterest != null && placeOfInterest.items != null) {

            for (PlaceOfInterestItem item : placeOfInterest.items) {
                PlaceLocation placeLocation = new PlaceLocation();
                placeLocation.name = item.name;
                placeLocation.address = getIconForType(TextUtils.isEmpty(item.type) ? placeOfInterest.name : item.type);
                placeLocation.latLng = new LatLng(item.lat, item.lng);
                routeList.add(placeLocation);
            }
        }

        return routeList;
    }

    @Override
    public void start() {
        // With POI enabled, the hotel lookup is sent and its answer goes to onHotelsLoaded; the
        // page-open event is sent either way.
        if (poiEnabled) {
            //fire request
            mapDataSource.searchHotelsById(hotel.id, this);
        }
        GaEventTracker.sendEventWithDimensions("Hotel Location Page", "Page Open", null, analyticsParams);
    }

    @Override
    public void stop() {
        super.stop();
        // The interactor is stopped after the base class stop.
        mapDataSource.stop();
    }

    public final PlaceOfInterest getPlaceOfInterest(int position) {
        // Only the upper bound is checked, so a negative position reaches get and throws
        // IndexOutOfBoundsException.
        return placesOfInterest != null && !AppUtils2.isNullOrEmptyCollection(placesOfInterest.data)
                && position < placesOfInterest.data.size() ? placesOfInterest.data.get(position) : null;

    }

    public LiveEvent<SectionData> getPlaceGroup(int id) {
        LiveEvent<SectionData> group = null;
        // Same bound as getPlaceOfInterest: an index past the end gives null and a negative one
        // throws.
        if (placeGroupSources != null && id < placeGroupSources.size()) {
            group = placeGroupSources.get(id);
        }
        return group;
    }

    public void trackTabExpanded() {
        // Uses the stored tab index; nothing is sent when that index has no place.
        PlaceOfInterest selectedPlace = getPlaceOfInterest(mapState.totalCount);
        if (selectedPlace != null) {
            GaDimensionMap gaDimensionMap = new GaDimensionMap(analyticsParams);
            gaDimensionMap.putNonNullValue(100, mapState.totalCount);
            GaEventTracker.sendEventWithDimensions("Hotel Location Page",
                    "Location tab expanded",
                    selectedPlace.name,
                    gaDimensionMap);
        }
    }

    public void onSuggestionSelected(INearbyPlaceSuggestion iNearbyPlaceSuggestion) {
        // A suggestion without a place id is ignored, with no loading shown.
        if (iNearbyPlaceSuggestion == null || iNearbyPlaceSuggestion.getPlaceId() == null) {
            return;
        }
        // Loading stays raised until onPlaceLocationLoaded passes the location to
        // showLocationRoute, which lowers it.
        mapState.meta.isLoading = true;
        mapState.meta.isError = false;
        loadingState.setValue(mapState.meta);

        //Fetch Google location
        this.mapDataSource.fetchPlaceLocation(iNearbyPlaceSuggestion.getDisplayName(), iNearbyPlaceSuggestion.getPlaceId(), this);

        //send ga event
        GaDimensionMap gaDimensionMap = new GaDimensionMap(analyticsParams);
        //set name;
        gaDimensionMap.put(49, iNearbyPlaceSuggestion.getDisplayName());
        GaEventTracker.sendEventWithDimensions("Hotel Location Page", "Location search initiated", null, gaDimensionMap);
    }

    @Override
    public void onPlaceLocationLoaded(GoogleLocation googleLocation) {
        // Searched places get the generic location icon as their address, and true is stored as
        // footer.isCustom.
        showLocationRoute(googleLocation.name,
                ResourceUtils.getString(R.string.icon_location),
                googleLocation.lat,
                googleLocation.lng,
                true);
    }

    public void onPlaceItemSelected(int groupPosition, int position) {
        PlacesOfInterest placesOfInterest = this.placesOfInterest;
        // Both positions are checked against the cached places; an out-of-range pair is ignored,
        // with no route or event.
        if (placesOfInterest != null &&
                !AppUtils2.isNullOrEmptyCollection(placesOfInterest.data) &&
                groupPosition < placesOfInterest.data.size()) {
            PlaceOfInterest placeOfInterest = placesOfInterest.data.get(groupPosition);
            if (placeOfInterest != null && !AppUtils2.isNullOrEmptyCollection(placeOfInterest.items) && position < placeOfInterest.items.size()) {
                PlaceOfInterestItem selectedItem = placesOfInterest.data.get(groupPosition).items.get(position);
                String address = ResourceUtils.getString(R.string.icon_location);
                //if it was not chosen from already rendered routes
                //then use generic icon for route.
                if (groupPosition == mapState.totalCount &&
                        mapState.rows != null &&
                        position < mapState.rows.size()) {
                    address = this.mapState.rows.get(position).address;
                }

                showLocationRoute(selectedItem.name, address, selectedItem.lat, selectedItem.lng, false);
                //send ga event
                GaDimensionMap gaDimensionMap = new GaDimensionMap(analyticsParams);
                gaDimensionMap.put(100, position);
                //set name;
                gaDimensionMap.put(49, selectedItem.name);
                // The distance is sent with one decimal, so 0.84 becomes "0.8".
                gaDimensionMap.put(107, String.format(Locale.ENGLISH, "%.1f", selectedItem.distance));
                GaEventTracker.sendEventWithDimensions("Hotel Location Page",
                        "Location selected from " + placeOfInterest.name,
                        null,
                        gaDimensionMap);

            }
        }
    }

    public void onTabSelected(int position, boolean setByUser) {
        // A tab change drops the chosen location and republishes the route list for the new tab.
        mapState.totalCount = position;
        mapState.footer = null;
        //fire selected location with null value
        selectedLocation.setValue(null);

        //updated route list for each tab selected.
        mapState.rows = buildRouteItems(position);
        routeItems.setValue(mapState.rows);

        // Only a user change with a place at that position sends a tracking event.
        if (setByUser) {
            //track if selected by user
            PlaceOfInterest selectedPlace = getPlaceOfInterest(position);
            if (selectedPlace != null) {
                GaDimensionMap gaDimensionMap = new GaDimensionMap(analyticsParams);
                gaDimensionMap.putNonNullValue(100, position);
                GaEventTracker.sendEventWithDimensions("Hotel Location Page", "Tab clicked", selectedPlace.name, gaDimensionMap);
            }
        }
    }

    public void trackSearchBoxEntered() {
        GaEventTracker.sendEventWithDimensions("Hotel Location Page", "Search box entered", null, analyticsParams);
    }
}
