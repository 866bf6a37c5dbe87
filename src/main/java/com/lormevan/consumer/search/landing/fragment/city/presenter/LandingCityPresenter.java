/*
 * Builds and refreshes the list shown on a city search landing screen. A disk-IO background task
 * turns the cached content widgets and the city list into list items, then a copy of those items
 * and of the per-type widget titles is published to the list view. When current-location mode is
 * set, start fetches the device location instead, reverse-geocodes it and hands the result to the
 * locality listener. Widget events are routed through the nested SearchEventListener to the
 * tracker or the locality listener, and each listener call is skipped while no listener is set.
 * The methods that rebuild or read items synchronize on the presenter because background and main
 * threads share that list.
 */
package com.lormevan.consumer.search.landing.fragment.city.presenter;

import android.location.Geocoder;
import android.util.SparseArray;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.SearchParamsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.landing.models.SearchCityItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationUtils;
import unnamed.LocalityListener;
import unnamed.SearchUtils;
import unnamed.CitySearchTracker;
import unnamed.LocationListener;
import unnamed.GeocodeTask;
import unnamed.LocationHelper2;
import unnamed.LocationCallback2;
import unnamed.TaskExecutor2;
import unnamed.BundleUpdateCallback;
import unnamed.LandingCityPresenterContract;
import unnamed.SearchEventListener;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.SearchListView;
import unnamed.ResourceUtils;

public class LandingCityPresenter extends BasePresenter implements LandingCityPresenterContract {
    public final CitySearchTracker tracker;
    public SearchListView listView;
    public LocalityListener view;
    /**
     * Rebuilt by loadItems on a background thread; the list view only ever receives copies of it.
     */
    public List<SearchListItem> items;
    public TaskExecutor2 taskRunner;
    public CitiesManager citiesManager;
    public SearchWidgetListResponseCache widgetCache;
    public GeocodeTask geocoder;
    public boolean hideAllCities;
    public final boolean useCurrentLocation;
    public final LocationHelper2 locationProvider;
    /**
     * Widget titles keyed by widget type (132, 135 or 155), filled by cacheWidgetTitle; loadItems
     * does not clear it, so a title cached by an earlier load stays.
     */
    public SparseArray<String> titlesByType;
    /**
     * Takes a fetched location, reverse-geocodes it, then passes the result to the locality
     * listener; when a Geocoder is present, onLocation is called from the background chain started
     * in reverseGeocodeLocation.
     */
    public final LocationListener locationCallback = new LocationListener() {
        @Override
        public void onLocationSelected(final LocationData locationData) {
            reverseGeocodeLocation(locationData, new LocationCallback2() {
                @Override
                public void onLocation(final GoogleLocation location) {
                    if (view == null) {
                        return;
                    }
                    view.onGoogleLocationSelected(location, true, null, 0, null);
                }
            });
        }

        @Override
        public void onLocationCleared() {
        }
    };
    public SearchEventListener widgetListener = new SearchEventListener() {
        @Override
        public void onSearchRequested(SearchRequest request) {
            if (view == null) {
                return;
            }
            view.onSearchSubmitted(request);
        }

        @Override
        public void onCitySelected(City city) {
            if (view == null) {
                return;
            }
            view.onCityChosen(city, null);
        }

        @Override
        public void onCityChanged(City city, int searchSource, boolean showLocateMeOption) {
            // Only source codes 2001, 2002 and 2003 are tracked; any other value is ignored, and
            // city must be non-null because its name is read.
            switch (searchSource) {
                case 2001:
                    tracker.trackCitySelected(city.name, "City selected from popular cities");
                    break;
                case 2002:
                    tracker.trackCitySelectedFromAll(city.name, "City Selected from all cities", showLocateMeOption);
                    break;
                case 2003:
                    tracker.trackCitySelected(city.name, "Recommended selected");
                    break;
            }
        }

        @Override
        public void onCityConfirmed(City city) {
            if (view == null) {
                return;
            }
            view.onSuggestionSelected(city.name, city.id, null);
        }

        @Override
        public void onSearchParamsSelected(String widgetTitle, List<SearchParamsConfig> items) {
            if (view == null) {
                return;
            }
            view.onFiltersApplied(widgetTitle, items);
        }

        @Override
        public void onHotelSelected(String widgetTitle) {
            tracker.trackCitySelected(widgetTitle, "Recommended selected");
        }

        @Override
        public void showMessage(String msg) {
            tracker.trackMessage(msg);
        }

        @Override
        public void onBackPressed() {
            // Starts a device location fetch whose result flows through locationCallback; start
            // reuses this handler for current-location mode.
            locationProvider.fetchLocation(locationCallback);
        }

        @Override
        public void trackSearch(String category, String action) {
            if (view == null) {
                return;
            }
            view.onCitySelected(category, action);
        }

        @Override
        public void trackSearchWithParams(String category, String action, String label) {
            if (view == null) {
                return;
            }
            view.onSearchRequested(category, action, label);
        }
    };

    /**
     * Only stores collaborators and shared singletons; nothing is loaded until start is called.
     */
    public LandingCityPresenter(SearchListView listView, BundleUpdateCallback bundleUpdateCallback,
                                CitySearchTracker tracker, GeocodeTask geocoder, boolean useCurrentLocation, boolean hideAllCities) {
        this.listView = listView;
        items = new ArrayList<>();
        titlesByType = new SparseArray<>();
        taskRunner = BackgroundExecutor.getInstance();
        citiesManager = CitiesManager.get();
        this.tracker = tracker;
        widgetCache = SearchWidgetListResponseCache.get(bundleUpdateCallback);
        this.geocoder = geocoder;
        locationProvider = LocationHelper2.getInstance();
        this.useCurrentLocation = useCurrentLocation;
        this.hideAllCities = hideAllCities;
    }

    private synchronized void updateListView() {
        // A copy is passed so later background changes to items cannot alter the list the view
        // holds.
        listView.showSearchResults(new ArrayList<>(items));
    }

    /**
     * Rewrites only the first recent-search item (type 132) with freshly built entries, then
     * stops; when no such item exists, nothing is changed or posted.
     */
    private synchronized void refreshRecentSearchWidget() {
        for (int i = 0; i < items.size(); i++) {
            // 132 marks the recent search widget
            if (items.get(i) == null || items.get(i).getItemType() != 132) {
                continue;
            }
            SearchWidgetItem searchWidgetItem = (SearchWidgetItem) items.get(i);
            OyoWidgetConfig oyoWidgetConfig = searchWidgetItem.getOyoWidgetConfig();
            RecentSearchWidgetConfig config = (RecentSearchWidgetConfig) oyoWidgetConfig;
            config.setItemConfigs(buildRecentSearchItems());
            // The same config object, already updated in place, is wrapped in a new item that
            // replaces the old one at index i.
            items.set(i, new SearchWidgetItem(oyoWidgetConfig));
            // The list is re-shown on the main thread; updateListView takes the same lock, so its
            // copy is made after this method returns.
            BackgroundExecutor.getInstance().runOnMainThread(() -> updateListView());
            return;
        }
    }

    @Override
    public void setLocalityListener(LocalityListener view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
        // In current-location mode the widget list is not loaded here; only the location fetch
        // runs.
        if (useCurrentLocation) {
            widgetListener.onBackPressed();
        } else {
            loadInBackground();
        }
    }

    public final void reverseGeocodeLocation(LocationData location, final LocationCallback2 callback) {
        // The location starts with the localized current-location string as its name, which is
        // kept if geocoding yields nothing.
        final GoogleLocation resultLocation = new GoogleLocation(location.getLongitude(),
                location.getLatitude(), ResourceUtils.getString(R.string.current_location));
        if (Geocoder.isPresent()) {
            // One-element array used as an out-slot: prepare gives it to the geocoder task, and
            // the next chained step reads the name from it.
            final String[] geoCodedName = new String[1];
            geocoder.prepare(geoCodedName, resultLocation);
            BackgroundExecutor.getInstance()
                    .getDiskIoExecutor()
                    .doInBackground(geocoder)
                    .doInBackground(() -> applyGeocodedName(geoCodedName, resultLocation, callback))
                    .execute();
        } else {
            // With no Geocoder on the device, the callback runs at once on the calling thread with
            // the fallback name.
            callback.onLocation(resultLocation);
        }
    }

    /**
     * When the geocoded name is null or empty the location keeps its fallback name.
     */
    public static void applyGeocodedName(String[] geocodedName, GoogleLocation location, LocationCallback2 callback) {
        if (!StringUtils4.isNullOrEmpty(geocodedName[0])) {
            location.name = geocodedName[0];
        }
        callback.onLocation(location);
    }

    /**
     * Widgets come first, in cache order, followed by one item per city; if both sources are null,
     * items ends up empty.
     */
    private synchronized void loadItems() {
        items.clear();
        List<OyoWidgetConfig> widgets = widgetCache.getCachedContentWidgets();
        List<City> cityList = citiesManager.getChangeableList();
        // Null cached widgets just skip this section; the city section and tracking still run.
        if (widgets != null) {
            for (OyoWidgetConfig widget : widgets) {
                // Widgets of type 156 are not listed here
                if (widget.getTypeInt() == 156) {
                    continue;
                }
                // Fill the recent search widget with its display items
                if (widget.getTypeInt() == 132) {
                    ((RecentSearchWidgetConfig) widget).setItemConfigs(buildRecentSearchItems());
                }
                widget = cacheWidgetTitle(widget);
                SearchWidgetItem item = new SearchWidgetItem(widget);
                items.add(item);
            }
        }
        // hideAllCities drops the whole city section regardless of the city list.
        if (!hideAllCities && cityList != null) {
            for (City city : cityList) {
                SearchCityItem item = new SearchCityItem(city);
                items.add(item);
            }
        }

        // Gets the unfiltered widget list, so type 156 widgets are still scanned here.
        trackRecentSearchAvailability(widgets);
    }

    /**
     * Reports whether any widget has type 132; e.g. types [135, 132, 156] give "Recent Search
     * Available", while null or an empty list gives "Not Available".
     */
    public final void trackRecentSearchAvailability(List<OyoWidgetConfig> widgets) {
        boolean available = false;
        if (widgets != null) {
            for (OyoWidgetConfig widget : widgets) {
                if (widget.getTypeInt() == 132) {
                    available = true;
                }
            }
        }
        boolean showVoiceHeader = new SearchUtils().shouldShowVoiceHeader(widgetCache);
        String recentSearchTrackingString = available ? "Recent Search Available" : "Recent Search Not Available";
        tracker.trackRecentSearchState(recentSearchTrackingString, showVoiceHeader);
    }

    public final synchronized void publishItems() {
        // Titles are sent before the items, both as copies, under the presenter lock.
        listView.showSuggestions(copySparseArray(titlesByType));
        listView.showSearchResults(new ArrayList<>(items));
    }

    /**
     * Used to cache title for some widget
     *
     * @param item the widget whose title needs to be cached
     * @return the same widget
     */
    public final OyoWidgetConfig cacheWidgetTitle(OyoWidgetConfig item) {
        switch (item.getTypeInt()) {
            case 132:
                // The recent-search title is cached only while recent searches exist; otherwise
                // any earlier cached title is left in place.
                if (LocationUtils.getRecentSearches() != null) {
                    RecentSearchWidgetConfig recentSearch = (RecentSearchWidgetConfig) item;
                    titlesByType.put(132, recentSearch.getTitle());
                }
                break;
            case 135:
                // The cast assumes every type 135 widget is a CitySectionConfig, as the 155 case
                // assumes RecommendedLocationsWidgetConfig.
                CitySectionConfig citySection = (CitySectionConfig) item;
                titlesByType.put(135, citySection.getTitle());
                break;
            case 155:
                RecommendedLocationsWidgetConfig recommendedLocations = (RecommendedLocationsWidgetConfig) item;
                titlesByType.put(155, recommendedLocations.getTitle());
                break;
        }
        return item;
    }

    public final void loadInBackground() {
        // loadItems runs on the disk-IO executor, and publishItems is chained to run after it
        // completes.
        taskRunner.getDiskIoExecutor().doInBackground(() -> loadItems()).onPostExecute(() -> publishItems()).execute();
    }

    /**
     * Copies key/value pairs by position; the string values themselves are shared, and an empty
     * input gives an empty copy.
     */
    public final SparseArray<String> copySparseArray(SparseArray<String> original) {
        SparseArray<String> mapCopy = new SparseArray<>();
        for (int i = 0; i < original.size(); i++) {
            int key = original.keyAt(i);
            mapCopy.put(key, original.get(key));
        }
        return mapCopy;
    }

    @Override
    public void selectCityById(int cityId) {
        if (view == null) {
            return;
        }
        view.onRoomCountChanged(cityId);
    }

    @Override
    public SearchEventListener getSearchEventListener() {
        return widgetListener;
    }

    @Override
    public void refreshRecentSearches() {
        // The rebuild runs off the main thread; refreshRecentSearchWidget posts the view update
        // back itself.
        BackgroundExecutor.getInstance().runInBackground(() -> refreshRecentSearchWidget());
    }

    public final ArrayList<RecentSearchWidgetItem> buildRecentSearchItems() {
        return LocationUtils.toWidgetItems(LocationUtils.getRecentSearches(), " \u2022 ");
    }
}
