/*
 * Builds the list shown on a city's locality landing screen and hands a copy to the view. The list
 * holds a header, an optional recent search widget, a popular localities item and one item per
 * locality. start runs loadItems on the disk I/O executor and then posts the result. onDestroy
 * refreshes the recent search widget in the background and posts the list again on the UI thread.
 * Both paths change the shared items list, while popularList and locationList are rebuilt on every
 * load. Events from the search UI arrive through localityListener and go either to the callback
 * set by setCallback or to the tracker.
 */
package com.lormevan.consumer.search.landing.fragment.locality.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.CityListResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.landing.models.LocalityHeaderItem;
import com.lormevan.consumer.search.landing.models.PopularLocalitiesItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationUtils;
import unnamed.LocalityListener;
import unnamed.TaskExecutor2;
import unnamed.LocalityPresenter;
import unnamed.BackgroundExecutor;
import unnamed.LocalityTracker;
import unnamed.LocalityView;
import unnamed.ResourceUtils;
import unnamed.SearchView3;
import unnamed.AppUtils2;

public class LandingLocalityPresenter extends BasePresenter implements LocalityPresenter {

    /**
     * The constructor replaces this with CitiesManager's instance for the same id when one exists.
     * Every list builder and tracking call reads it.
     */
    public City city;
    public LocalityTracker tracker;
    public final List<GoogleLocation> popularList;
    public final List<GoogleLocation> locationList;
    public List<SearchListItem> items;
    public LocalityView view;
    public String query;
    public LocalityListener callback;
    public final TaskExecutor2 executor;
    /**
     * state starts at -1 and the constructor sets it to readyFlag, so isReady lets loadItems run
     * once construction has finished.
     */
    public final int readyFlag = 1;
    public int state = -1;


    public LandingLocalityPresenter(LocalityView locView, City city, LocalityTracker tracker) {
        view = locView;
        popularList = new ArrayList<>();
        locationList = new ArrayList<>();
        items = new ArrayList<>();
        executor = BackgroundExecutor.getInstance();

        // Prefer the city instance held by CitiesManager, if there is one
        City updatedCity = CitiesManager.get().getCityById(city.id);
        if (updatedCity != null) {
            city = updatedCity;
        }
        // The parameter is reassigned first, so the field holds the manager's copy when one is
        // found, and otherwise the city passed in.
        this.city = city;
        state = readyFlag;
        this.tracker = tracker;
    }

    @Override
    public void setCallback(LocalityListener listener) {
        callback = listener;
    }

    @Override
    public void setCalendarData(CalendarData data) {
        // dummy support
    }

    @Override
    public boolean hasCalendarChanged(CalendarData calendarData) {
        // dummy support
        return false;
    }

    @Override
    public void onRefresh() {
        // dummy support
    }

    public final boolean isReady() {
        return state == readyFlag;
    }

    /**
     * Runs off the UI thread. The order puts the header at index 0 and recent searches at index 1,
     * because items.size() is 1 after the header, followed by the popular item and the localities.
     * The value returned by addRecentSearchWidget decides the tracked status.
     */
    private void loadItems() {
        if (!isReady()) {
            return;
        }
        // Clearing first keeps a repeated start from duplicating entries.
        items.clear();
        addHeaderItem(city);
        boolean addedRecentSearch = addRecentSearchWidget(city, items.size());
        buildLocalityItems(city);
        trackRecentSearch(addedRecentSearch, city);
    }

    /**
     * Replaces the recent search widget in place so it shows the latest searches. If the list has
     * none, the widget goes to index 1, just after the header, or to index 0 when the list is empty.
     */
    private void removeRecentSearch() {
        boolean shouldAdd = true;
        for (int i = 0; i < items.size(); i++) {
            // 132: recent search widget item type
            if (items.get(i).getItemType() == 132) {
                // Removing and then inserting at the same i keeps the widget in its position. If
                // the city now has no recent searches, nothing is reinserted and the widget is
                // dropped. break ends the loop, so the index shift caused by the removal is never
                // walked over.
                items.remove(i);
                shouldAdd = false;
                addRecentSearchWidget(city, i);
                break;
            }
        }
        if (shouldAdd) {
            addRecentSearchWidget(city, Math.min(1, items.size()));
        }
        // The removal runs on a background thread, so the view update is posted to the UI thread.
        BackgroundExecutor.getInstance().runOnUiThread(() -> postItems());
    }

    /**
     * added is the value returned by addRecentSearchWidget. The view supplies the screen name sent
     * with the event.
     */
    public final void trackRecentSearch(boolean added, City city) {
        String status = added ? "Recent Search Available" : "Recent Search Not Available";
        tracker.trackRecentSearchStatus(status, city.name, String.valueOf(city.id), view.getScreenName());
    }

    /**
     * Passes a new ArrayList so that later changes to items by background work do not alter the
     * list the view already holds.
     */
    public final void postItems() {
        view.showSearchItems(new ArrayList<>(items));
    }

    /**
     * loadItems runs on the disk I/O executor and postItems follows through onPostExecute, so the
     * view receives the finished list.
     */
    public final void loadInBackground() {
        executor.getDiskIoExecutor()
                .doInBackground(() -> loadItems())
                .onPostExecute(() -> postItems())
                .execute();
    }

    @Override
    public void start() {
        super.start();
        loadInBackground();
    }

    @Override public void onDestroy() {
        // Refreshes the recent search widget in a background task, which then reposts the list.
        BackgroundExecutor.getInstance().runInBackground(() -> removeRecentSearch());
    }

    public final void addHeaderItem(City city) {
        // The header text is the all_of string formatted with the city name.
        String text = ResourceUtils.getString(R.string.all_of, city.name);
        LocalityHeaderItem item = new LocalityHeaderItem(text, city);
        items.add(item);
    }

    /**
     * Inserts at index rather than appending, so callers choose the position. Returns false and
     * leaves items untouched when the city has no recent searches.
     */
    public final boolean addRecentSearchWidget(City city, int index) {
        boolean recentSearchAdded = false;
        List<SearchLocation> recentLocations = LocationUtils.getRecentSearches(city);

        if (!AppUtils2.isNullOrEmptyCollection(recentLocations)) {
            RecentSearchWidgetConfig config = new RecentSearchWidgetConfig();
            // Inside this branch the condition has already been checked, so toWidgetItems converts
            // the locations using " | " as the separator.
            ArrayList<RecentSearchWidgetItem> itemList = !AppUtils2.isNullOrEmptyCollection(recentLocations)
                    ? LocationUtils.toWidgetItems(recentLocations, " | ") : null;
            // The config receives a new ArrayList holding the converted items.
            config.setItemConfigs(new ArrayList<>(itemList));
            SearchWidgetItem recentSearchItem = new SearchWidgetItem(config);
            items.add(index, recentSearchItem);
            recentSearchAdded = true;
        }
        return recentSearchAdded;
    }

    /**
     * Every location in city.popularLocations goes into locationList, and only those flagged
     * isPopular also go into popularList. Each list is sorted by its own CityListResponse method.
     * Then one PopularLocalitiesItem is added, followed by one SearchLocalityItem per location.
     */
    public final void buildLocalityItems(City city) {
        // Both lists are fields that are reused across loads, so they are cleared first.
        locationList.clear();
        popularList.clear();
        for (GoogleLocation location : city.popularLocations) {
            locationList.add(location);
            if (location.isPopular) {
                popularList.add(location);
            }
        }
        CityListResponse.sortCityLocations(locationList);
        CityListResponse.sortPopularLocalities(popularList);
        PopularLocalitiesItem item = new PopularLocalitiesItem(popularList);
        items.add(item);
        for (GoogleLocation location : locationList) {
            SearchLocalityItem localityItem = new SearchLocalityItem(location);
            items.add(localityItem);
        }
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void onVisibleRangeChanged(int start, int end) {
        // dummy support
    }

    /**
     * Does nothing without a callback. Otherwise position goes to onRoomCountChanged and the city
     * name is sent as the search text.
     */
    @Override
    public void onItemSelected(int position) {
        if (callback == null) {
            return;
        }
        callback.onRoomCountChanged(position);
        callback.onSearchTextChanged(city.name);
    }

    /**
     * Returns the given list unchanged.
     */
    @Override
    public List<SearchListItem> filterItems(List<SearchListItem> items) {
        return items;
    }

    /**
     * Forwards search UI events. Events that need the callback are dropped while it is null, and
     * tracking events go straight to tracker.
     */
    public SearchView3 localityListener = new SearchView3() {

        @Override
        public void onSearchSubmitted(String query, String source) {
            if (callback == null) {
                return;
            }
            callback.onCitySelected(query, source);
        }

        @Override
        public void onSearchFiltered(String query, String selectedFilter, String appliedFilters) {
            if (callback == null) {
                return;
            }
            callback.onSearchRequested(query, selectedFilter, appliedFilters);
        }

        @Override
        public void onSearchTextChanged(String query) {
            tracker.trackSearchTextChanged(city.name, String.valueOf(city.id), query);
        }

        @Override
        public void showSearchResults(SearchRequest request) {
            if (callback == null) {
                return;
            }
            callback.onSearchSubmitted(request);
        }

        @Override
        public void onLocationSelected(String requestId, String placeId) {
            tracker.trackLocationSelected(requestId, placeId, city.name, String.valueOf(city.id));
        }

        @Override
        public void onCitySelected(City city) {
            tracker.trackCitySelected(city.name, String.valueOf(city.id));
        }

        @Override
        public void onCityClicked(City city) {
            if (callback == null) {
                return;
            }
            // query is the text last passed to setQuery, or null if setQuery was never called.
            callback.onSuggestionSelected(city.name, city.id, query);
        }

        @Override
        public void onGoogleLocationSelected(GoogleLocation location, String requestId) {
            if (callback == null) {
                return;
            }
            // The second argument is passed as false for locations selected here.
            callback.onGoogleLocationSelected(location, false, city.name, city.id, query);
        }
    };

    @Override
    public SearchView3 getLocalityListener() {
        return localityListener;
    }
}
