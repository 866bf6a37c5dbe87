/*
 * Builds the locality landing list for a city from server recommendations fetched for the dates in
 * calendarData, and keeps widget configs in step with their plugins. start clears items, builds a
 * first list with no response and then requests recommendations. Each success or error callback
 * rebuilds items through LocalityListBuilder in a background task and posts a copy to the view.
 * When the view reports a visible range, the widgets in it are told they are visible, and
 * widgetListener relays their updates to the view on the UI thread. onDestroy refreshes the recent
 * search widget, and localityListener forwards search UI events to callback or tracker.
 */
package com.lormevan.consumer.search.landing.fragment.locality.presenter;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.LocalityLandingResponse;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchLocalityRecommendationsResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchWidgetItem;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationUtils;
import unnamed.LocalityListener;
import unnamed.WidgetConfigMapper;
import unnamed.TaskExecutor2;
import unnamed.LocalitySearchInteractor;
import unnamed.DebugLogger2;
import unnamed.LocalityPresenter;
import unnamed.WidgetConfigCallback;
import unnamed.BackgroundExecutor;
import unnamed.BaseHotelWidget;
import unnamed.ConfigCopier;
import unnamed.ConfigHost;
import unnamed.LocalityListBuilder;
import unnamed.LocalityTracker;
import unnamed.LocalityView;
import unnamed.SearchView3;
import unnamed.AppUtils2;

/**
 * Presenter that builds the locality landing list from the city's recommendations.
 */

public class LandingLocalityPresenterV2 extends BasePresenter implements LocalityPresenter {

    public City city;
    public LocalityTracker tracker;
    public final List<GoogleLocation> popularList;
    public final List<GoogleLocation> locationList;
    /**
     * applyRecommendations replaces this list as a whole. widgetListener and removeRecentSearch
     * edit it in place, from background and UI threads.
     */
    public List<SearchListItem> items;
    public LocalityView view;
    public String query;
    public LocalityListener callback;
    public final TaskExecutor2 executor;
    /**
     * Must be set through setCalendarData before fetchRecommendations runs, because its dates and
     * rooms are read without a null check.
     */
    public CalendarData calendarData;
    /**
     * Created in the constructor. Its results come back through recommendationsCallback.
     */
    public final LocalitySearchInteractor recommendationsRepository;

    public final int readyFlag = 1;
    public int state = -1;
    /**
     * The last range handled by notifyVisibleItems, -1 until its first call. addWidget reuses it
     * to notify the visible widgets again.
     */
    public int visibleStart = -1;
    public int visibleEnd = -1;

    public LandingLocalityPresenterV2(LocalityView locView, City city, LocalityTracker tracker) {
        view = locView;
        popularList = new ArrayList<>();
        locationList = new ArrayList<>();
        items = new ArrayList<>();
        executor = BackgroundExecutor.getInstance();
        this.city = city;
        state = readyFlag;
        recommendationsRepository = new LocalitySearchInteractor();
        this.tracker = tracker;
    }

    @Override
    public void setCallback(LocalityListener listener) {
        callback = listener;
    }

    public final boolean isReady() {
        return state == readyFlag;
    }

    @Override
    public void start() {
        super.start();
        if (!isReady()) {
            return;
        }
        // reload starts a network fetch and list building, so it runs off the UI thread.
        executor.runInBackground(this::reload);
    }

    /**
     * Clears the list, rebuilds it without recommendations and then fetches the recommendations.
     */
    private void reload() {
        items.clear();
        // Passes forceFresh as false, so this first build is the one that reports recent search
        // availability. The null arguments give the builder no response to use.
        loadItems(null, null, null, null, false);
        // The fetch starts right away, so the first list and the recommendation list are built by
        // separate background tasks, and the later build replaces items.
        fetchCityRecommendations();
    }

    @Override
    public void onRefresh() {
        // Fetches recommendations again and nothing more. The current items stay until the
        // callback rebuilds them.
        executor.runInBackground(this::fetchCityRecommendations);
    }

    /**
     * Passes all five arguments unchanged to applyRecommendations in a new background task,
     * followed by onItemsLoaded.
     */
    public final void loadItems(final SearchLocalityRecommendationsResponse response, final String locality, final String lastModifiedAt,
            final RoomsConfig lastSelecteCityInfo, final boolean forceFresh) {
        BackgroundExecutor.getInstance().newTask()
                .doInBackground(() -> applyRecommendations(response, locality, lastModifiedAt, lastSelecteCityInfo, forceFresh))
                .onPostExecute(() -> onItemsLoaded())
                .execute();
    }

    /**
     * Replaces items with the builder's widgets, or with an empty list if the response has no data.
     */
    private void applyRecommendations(SearchLocalityRecommendationsResponse response, String locality,
            String lastModifiedAt, RoomsConfig lastSelecteCityInfo, boolean forceFresh) {
        // LocalityListBuilder.INSTANCE assembles the list, and this method only takes over its
        // widgets.
        LocalityLandingResponse landingResponse = LocalityListBuilder.INSTANCE
                .createLandingResponse(city, response, locality, lastModifiedAt, lastSelecteCityInfo, forceFresh);
        // Assigns a new list instead of clearing the old one, so copies already posted to the view
        // are left as they were.
        items = landingResponse.getData() != null ? landingResponse.getData().getWidgets() : new ArrayList<>();
        // Impressions are gathered over the newly assigned items before the recent search check.
        trackWidgetImpressions();
        boolean added = false;
        // Scans for item type 132 to decide the tracked recent search status.
        if (!CollectionUtils.isEmpty(items)) {
            for (SearchListItem item : items) {
                // 132: recent search widget item type
                if (132 == item.getItemType()) {
                    added = true;
                    break;
                }
            }
        }
        // forceFresh is false only for the first build from reload, because both callback paths
        // pass true. Recent search status is therefore tracked once per reload.
        if (!forceFresh) {
            trackRecentSearch(added, city);
        }
    }

    /**
     * Collects the config of every SearchWidgetItem and, if there are any, hands them all to
     * WidgetConfigMapper.filterAndAttach in one call.
     */
    public final void trackWidgetImpressions() {
        ArrayList<OyoWidgetConfig> widgetConfigs = new ArrayList<>();
        for (SearchListItem item : items) {
            if (item instanceof SearchWidgetItem) {
                widgetConfigs.add(((SearchWidgetItem) item).getOyoWidgetConfig());
            }
        }
        if (!CollectionUtils.isEmpty(widgetConfigs)) {
            WidgetConfigMapper mapper = new WidgetConfigMapper();
            mapper.filterAndAttach(widgetConfigs);
        }
    }

    private void onItemsLoaded() {
        postItems();
    }

    @Override
    public void onVisibleRangeChanged(int start, int end) {
        BackgroundExecutor.getInstance().runInBackground(() -> notifyVisibleItems(start, end));
    }

    /**
     * Runs on a background thread. from and to clamp the range to the list, and only widget items
     * with a plugin are notified. Example: start -1 and end 3 with 10 items visits indexes 0 to 4.
     * With 3 items it visits 0 to 2.
     */
    private void notifyVisibleItems(int start, int end) {
        DebugLogger2.logWithTag("locality_widgets",
                "notified scroll to items :: " + start + " - " + end);
        int from = Math.max(0, start);
        int to = Math.min(end + 1, items.size() - 1);
        for (int i = from; i <= to; i++) {
            SearchListItem item = items.get(i);
            if (!(item instanceof SearchWidgetItem)) {
                continue;
            }
            OyoWidgetConfig config = ((SearchWidgetItem) item).getOyoWidgetConfig();
            if (config.getWidgetPlugin() == null) {
                continue;
            }
            ((ConfigHost) config.getWidgetPlugin()).onWidgetVisible(true, widgetListener);
            // Only recommended hotel widgets report a viewed event, sent with their position i and
            // their GA identifier.
            if (config instanceof RecommendedHotelWidgetConfig) {
                String widgetKey = ((RecommendedHotelWidgetConfig) config).getGaIdentifier();
                tracker.trackWidgetViewed(config.getId(), i, widgetKey);
            }
        }
        // Stored after the loop so that addWidget can replay the latest range.
        visibleStart = start;
        visibleEnd = end;
    }

    /**
     * Callback for events from the widgets made visible in the list
     */
    public WidgetConfigCallback widgetListener = new WidgetConfigCallback() {
        @Override
        public void onWidgetUpdate(OyoWidgetConfig widgetConfig) {
            // Update events may arrive off the UI thread, so the view call is posted there.
            BackgroundExecutor.getInstance().runOnUiThread(() -> showUpdatedWidget(widgetConfig));
        }

        @Override
        public void onWidgetError(OyoWidgetConfig widgetConfig) {

        }

        @Override
        public void onWidgetRefresh(OyoWidgetConfig widgetConfig) {

        }

        @Override
        public void onWidgetLoaded(OyoWidgetConfig widgetConfig) {
            // Removes the first type 116 item whose config id matches, then lets the view show the
            // loaded config. The cast relies on type 116 items being SearchWidgetItem instances.
            for (int i = 0; i < items.size(); i++) {
                // 116: widget item type
                if (items.get(i).getItemType() == 116) {
                    if (widgetConfig.getId() == (((SearchWidgetItem) items.get(i)).getOyoWidgetConfig()).getId()) {
                        items.remove(i);
                        break;
                    }
                }
            }
            BackgroundExecutor.getInstance().runOnUiThread(() -> addWidget(widgetConfig));
        }

        private void addWidget(OyoWidgetConfig widgetConfig) {
            view.onConfigUpdated(widgetConfig);
            // Runs notifyVisibleItems again on the stored range, so the widgets now in it are
            // notified again.
            onVisibleRangeChanged(visibleStart, visibleEnd);
        }

        private void showUpdatedWidget(OyoWidgetConfig widgetConfig) {
            view.onConfigLoaded(widgetConfig);
        }
    };

    /**
     * The first argument receives the found flag from applyRecommendations, and true reports
     * "Recent Search Available".
     */
    public final void trackRecentSearch(boolean forceFresh, City city) {
        String status = forceFresh ? "Recent Search Available" : "Recent Search Not Available";
        tracker.trackRecentSearchStatus(status, city.name, String.valueOf(city.id), view.getScreenName());
    }

    /**
     * Passes a copy of the items list to the view.
     */
    public final void postItems() {
        view.showSearchItems(new ArrayList<>(items));
    }

    @Override
    public void onDestroy() {
        // Runs in the background. removeRecentSearch posts the list back to the UI thread itself.
        BackgroundExecutor.getInstance().runInBackground(() -> removeRecentSearch());
    }

    /**
     * Replaces the recent search widget in place so it shows the latest searches. If the list has
     * none, the widget goes to index 1, or index 0 if the list is empty. The loop stops after the removal, so the index shift never
     * skips an item.
     */
    private void removeRecentSearch() {
        boolean shouldAdd = true;
        for (int i = 0; i < items.size(); i++) {
            // 132: recent search widget item type
            if (items.get(i).getItemType() == 132) {
                items.remove(i);
                shouldAdd = false;
                // Reinserting at i keeps the widget's position. If the city now has no recent
                // searches, nothing is added and the widget is dropped.
                addRecentSearchWidget(city, i);
                break;
            }
        }
        if (shouldAdd) {
            // add it as the second item, or the first if the list is empty
            addRecentSearchWidget(city, Math.min(1, items.size()));
        }
        // This runs from the background task started in onDestroy, so the post goes to the UI
        // thread.
        BackgroundExecutor.getInstance().runOnUiThread(() -> postItems());
    }

    /**
     * Add recent search locations if available
     */
    public final boolean addRecentSearchWidget(City city, int index) {
        boolean recentSearchAdded = false;
        List<SearchLocation> recentLocations = LocationUtils.getRecentSearches(city);

        // Returns false and leaves items unchanged when the city has no recent searches.
        if (!AppUtils2.isNullOrEmptyCollection(recentLocations)) {
            RecentSearchWidgetConfig config = new RecentSearchWidgetConfig();
            ArrayList<RecentSearchWidgetItem> itemList = null;
            if (!AppUtils2.isNullOrEmptyCollection(recentLocations)) {
                itemList = LocationUtils.toWidgetItems(recentLocations, " | ");
            }
            // If toWidgetItems returns null, the config gets an empty list instead of null.
            config.setItemConfigs(itemList != null ? new ArrayList<>(itemList) : new ArrayList<>());
            SearchWidgetItem recentSearchItem = new SearchWidgetItem(config);
            // index must lie within 0 to items.size(), or List.add throws
            // IndexOutOfBoundsException.
            items.add(index, recentSearchItem);
            recentSearchAdded = true;
        }
        return recentSearchAdded;
    }

    /**
     * Requests recommendations for the city for the selected dates.
     */
    public final void fetchRecommendations(final City city) {
        // The three calendarData values are read at call time, so a later setCalendarData affects
        // only the next fetch.
        recommendationsRepository.searchLocalityRecommendations(city, recommendationsCallback,
                calendarData.getCheckInDate(), calendarData.getCheckOutDate(),
                calendarData.getRoomsConfig());
    }

    /**
     * Used by reload and onRefresh, and always fetches for the current city field.
     */
    public final void fetchCityRecommendations() {
        fetchRecommendations(city);
    }

    /**
     * Returns a copy of the items, with the hotel and recent search widget configs refreshed from the originals.
     */
    @Override
    public List<SearchListItem> filterItems(List<SearchListItem> items) {
        // A null or empty input is returned as it is.
        if (CollectionUtils.isEmpty(items)) {
            return items;
        }
        // ConfigCopier makes the copies. The originals at the same index supply the plugins, since
        // positions match between the two lists.
        List<SearchListItem> filteredItems = ConfigCopier.copyList(items, SearchListItem.class);
        for (int i = 0; i < filteredItems.size(); i++) {
            SearchListItem copyOfItem = filteredItems.get(i);
            if (copyOfItem instanceof SearchWidgetItem) {
                SearchListItem searchListItem = items.get(i);
                if (!(searchListItem instanceof SearchWidgetItem)) {
                    continue;
                }
                SearchWidgetItem widgetItem = (SearchWidgetItem) searchListItem;
                OyoWidgetConfig widgetConfig = widgetItem.getOyoWidgetConfig();

                // For hotel widgets, the plugin supplies an updated config. That config keeps the
                // original id and replaces the config in the copy.
                if (widgetConfig instanceof RecommendedHotelWidgetConfig &&
                        widgetConfig.getWidgetPlugin() instanceof BaseHotelWidget) {
                    RecommendedHotelWidgetConfig hotelWidgetConfig = (RecommendedHotelWidgetConfig) widgetConfig;
                    OyoWidgetConfig config = ((BaseHotelWidget) widgetConfig.getWidgetPlugin())
                            .getUpdatedConfig(hotelWidgetConfig);
                    config.setId(widgetConfig.getId());
                    ((SearchWidgetItem)copyOfItem).setOyoWidgetConfig(config);
                }

                else if (widgetConfig instanceof RecentSearchWidgetConfig) {

                    // For recent search widgets, the item configs are copied as well and set only
                    // when the copy is an ArrayList, which is the type setItemConfigs takes.
                    if (((RecentSearchWidgetConfig) widgetConfig).getItemConfigs() != null) {
                        List<RecentSearchWidgetItem> list =
                                ConfigCopier.copyList(((RecentSearchWidgetConfig) widgetConfig).getItemConfigs(),
                                        RecentSearchWidgetItem.class);
                        if (list instanceof ArrayList) {
                            ((RecentSearchWidgetConfig) ((SearchWidgetItem) copyOfItem).getOyoWidgetConfig())
                                    .setItemConfigs((ArrayList<RecentSearchWidgetItem>) list);
                        }
                    }
                }
            }
        }
        return filteredItems;
    }

    /**
     * @return whether the given dates differ from the current ones; false if {@code calendarData} is null.
     */
    @Override
    public boolean hasCalendarChanged(CalendarData calendarData) {
        // A null argument counts as no change. Otherwise isSameAs compares against the stored
        // data, which may itself be null.
        if (calendarData == null) {
            return false;
        }
        return !calendarData.isSameAs(this.calendarData);
    }

    @Override
    public void setCalendarData(CalendarData calendarData) {
        // Stored for the next fetchRecommendations call.
        this.calendarData = calendarData;
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void onItemSelected(int position) {
        // Does nothing without a callback. Otherwise position goes to onRoomCountChanged and the
        // city name is sent as the search text.
        if (callback == null) {
            return;
        }
        callback.onRoomCountChanged(position);
        callback.onSearchTextChanged(city.name);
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

    /**
     * Both outcomes rebuild the list through loadItems. An error rebuilds it with no
     * recommendation data, and both pass true as forceFresh.
     */
    public LocalitySearchInteractor.LocalitySearchListener recommendationsCallback =
            new LocalitySearchInteractor.LocalitySearchListener() {

                @Override
                public void onSuccess(final SearchLocalityRecommendationsResponse response,
                        final String locality,
                        final String lastModifiedAt, final RoomsConfig lastSelecteCityInfo) {
                    loadItems(response, locality, lastModifiedAt, lastSelecteCityInfo,
                            shouldSkipTracking());
                }

                @Override
                public void onError(String cityName) {
                    loadItems(null, null, null, null, shouldSkipTracking());
                }

                // lists rebuilt from recommendations never track recent search availability
                public final boolean shouldSkipTracking() {
                    return true;
                }
            };

    @Override
    public SearchView3 getLocalityListener() {
        return localityListener;
    }
}
