/*
 * Presents a recommended-hotel widget. It keeps a RecommendedHotelWidgetConfig and fetches hotel
 * data by URL when the config's source is "api" and its data is not in state 3 or is stale. It
 * stores the response in the config and pushes either the config or a copy carrying a
 * card-listener plugin to a WidgetConfigCallback. Data states used here are 2 while fetching, 3
 * when hotels are shown, fresh or cached, and 4 when there is nothing to show. initFromConfig
 * derives the hotel list, title and identifiers that hotelCardListener and updateVisibility send
 * to analytics, while flags such as impressionTracked and configLoaded keep one-time events from
 * repeating.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class RecommendedHotelWidgetPresenter extends BaseEventWidget implements ConfigHost, ConfigurableWidget<RecommendedHotelWidgetConfig>, LifecycleAware2, ConfigUpdatable<RecommendedHotelWidgetConfig>, LabelCallback {

    public RecommendedHotelWidgetConfig config;
    public WidgetConfigCallback view;
    public EventBus3 eventBus;
    public boolean isLoading;
    public HotelDataRepository hotelApi;
    /**
     * requestTag identifies this widget's network requests so hide can cancel them; hotelIdsString
     * is built from the current hotels and sent with analytics events.
     */
    public String gaIdentifier, requestTag, hotelIdsString;
    /**
     * selectedPosition stays -1 until a card is clicked; trackCardClick reports it instead of its
     * own position argument.
     */
    public int selectedPosition = -1, widgetId;
    public TaskExecutor2 mainHandler;
    public HomePageTracker analyticsTracker;
    public IntMapper parentAdapter;
    public final GaTracker3 gaTracker;
    /**
     * After construction, this class only ever sets these flags to true, so the events they guard
     * fire at most once per presenter.
     */
    public boolean waitingForData, configLoaded, isVisible, impressionTracked, isPaused;
    public WidgetAnalyticsReporter widgetDataStore;
    public List<Hotel> hotels;
    public String title;
    public double slasherPercentage;
    public DataSourceChangeHandler refreshHelper;

    public RecommendedHotelWidgetPresenter(RecommendedHotelWidgetConfig hotelWidgetConfig, TaskExecutor2 mainThreadHandler) {
        parentAdapter = null;
        impressionTracked = false;
        waitingForData = false;
        isVisible = false;
        configLoaded = false;
        isPaused = false;
        requestTag = "";
        title = "";
        hotelIdsString = "";
        slasherPercentage = 0.0d;
        config = hotelWidgetConfig;
        mainHandler = mainThreadHandler;
        hotelApi = new HotelDataRepository();
        seenPositions = new ArrayList<Integer>();
        analyticsTracker = new HomePageTracker();
        gaTracker = new GaTracker3(mainThreadHandler);
        widgetDataStore = new WidgetAnalyticsReporter();
        // The tag is the type string followed by the id, e.g. type "reco" and id 12 give "reco12";
        // it replaces the empty default set above.
        requestTag = hotelWidgetConfig.getType() + hotelWidgetConfig.getId();
        refreshHelper = new DataSourceChangeHandler();
        // Derives fields from any hotel response already in the incoming config, so cached hotels
        // can be tracked before any fetch.
        initFromConfig();
    }

    @Override
    public void onPause() {
        widgetDataStore.endWidgetStage(config);
    }

    /**
     * Result handler for hotelApi.fetchHotels; every path clears isLoading so bindAndLoad can
     * start another fetch.
     */
    public HotelDataRepository.ResponseCallback hotelDataListener = new HotelDataRepository.ResponseCallback() {
        @Override
        public void onSuccess(HomeHotelResponseV2 response) {
            isLoading = false;
            // A null or empty answer removes the widget (state 4) only when no earlier hotels
            // exist; otherwise the cached hotels stay and the state is set to 3. For example, a
            // refetch returning zero hotels after a good load keeps the old list.
            if (response == null || AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                String reason = response == null ? "null_response" : "zero_hotels";
                if (config.getHotelDataResponse() == null || AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                    config.setDataState(4);
                    notifyWidgetConfig();
                    widgetDataStore.logApiStageEvent(config);
                    widgetDataStore.logZeroHotels(config, "removed", reason, config.dataUrl);
                    return;
                }
                widgetDataStore.logZeroHotels(config, "cached_data_shown", reason, config.dataUrl);
                config.setDataState(3);
                return;
            }
            widgetDataStore.logWidgetHotelSize(config, response.hotels.size());
            // Only a response that asks for the see-all button writes it, so a later response
            // without it leaves the earlier flag and CTA in place.
            if (response.shouldShowSeeAllBtn()) {
                config.shouldShowSeeAllBtn = response.shouldShowSeeAllBtn();
                config.seeAllCTA = response.seeAllCTA;
            }
            // The response is stored before initFromConfig so the derived list, ids and slasher
            // percentage come from the new data; scheduleRefresh then posts a plugin-carrying copy
            // to the view on the main thread.
            config.setHotelDataResponse(response);
            config.setDataState(3);
            config.setLastDataUpdateTimeMillis(System.currentTimeMillis());
            initFromConfig();
            widgetDataStore.logImageLoadCountEvent(config, 1);
            widgetDataStore.logApiStageEvent(config);
            reportPageView();
            checkUserChanged();
            scheduleRefresh();
        }

        @Override
        public void onFailure(ServerErrorModel error) {
            isLoading = false;
            widgetDataStore.logApiStageEvent(config);
            int code = error != null ? error.code : 0;
            if (config.getHotelDataResponse() == null || AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                config.setDataState(4);
                // With no cached hotels the view is told on the main thread, after the state is
                // set to 4.
                mainHandler.runOnMainThread(this::refreshWidget);
                analyticsTracker.postWidgetLoadFailed(config.getId(), config.getType());
                widgetDataStore.logWidgetError(config, "removed", code, config.dataUrl);
                return;
            }
            widgetDataStore.logWidgetError(config, "cached_data_shown", code, config.dataUrl);
            config.setDataState(3);
        }

        private void refreshWidget() {
            notifyWidgetConfig();
        }
    };

    /**
     * Controller given to refreshHelper on config change. setTitle starts a fetch of the given URL
     * and hide cancels requests under requestTag. setSubtitle replaces dataUrl, isShowing reports
     * a fetch in flight, and isEnabled reports staleness.
     */
    public final WidgetController widgetActionHandler = new WidgetController() {
        @Override
        public boolean isShowing() {
            return isLoading;
        }

        @Override
        public void setTitle(String url) {
            widgetDataStore.logCallMade(config, url);
            isLoading = true;
            hotelApi.fetchHotels(url, hotelDataListener, requestTag);
        }

        @Override
        public void hide() {
            hotelApi.cancelRequestWithTag(requestTag);
            isLoading = false;
        }

        @Override
        public void setConfig(OyoWidgetConfig oyoWidgetConfig) {
            if (view != null)
                view.onWidgetUpdate(oyoWidgetConfig);
        }

        @Override
        public void setSubtitle(String url) {
            config.dataUrl = url;
        }

        @Override
        public boolean isEnabled() {
            return config.isDataStale();
        }
    };

    public final DisposableObserver2<HotelShortlistInfo> shortlistListener = new DisposableObserver2<HotelShortlistInfo>() {
        @Override
        public void onNext(HotelShortlistInfo info) {
            // Shortlist updates move to the main thread, where the hotel list is changed and the
            // view updated.
            mainHandler.runOnMainThread(() -> notifyShortlistChanged(info));
        }

        private void notifyShortlistChanged(HotelShortlistInfo info) {
            onShortlistChanged(info);
        }
    };

    private void handleVisibility(boolean isVisible) {
        updateVisibility(isVisible);
    }

    private void publishCurrentConfig() {
        publishConfig(this);
    }

    @Override
    public void setParentAdapter(IntMapper intMapper) {
        parentAdapter = intMapper;
    }

    public final List<Integer> seenPositions;

    public final ViewCallbacks hotelCardListener = new ViewCallbacks() {
        @Override
        public void onSelected(int position) {
            // Sends the widget impression once, and only after the widget has been visible; the
            // index is the widget's mapped position in the parent adapter, or -1 without one.
            if (isVisible && !impressionTracked) {
                impressionTracked = true;
                analyticsTracker.trackHotelSavedWidgetClicked(parentAdapter != null ? parentAdapter.map(config.getId()) : -1, widgetId, hotelIdsString, gaIdentifier, title, hotels.size());
            }
        }

        @Override
        public void onPositionChanged(int position) {
        }

        @Override
        public void onError() {
            // Handles only the first error while a view is attached: isPaused then blocks repeats
            // and also keeps updateVisibility from logging its load events.
            if (view == null || isPaused) {
                return;
            }
            widgetDataStore.logImageLoadEvent(config);
            isPaused = true;
            view.onWidgetRefresh(config);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onEmpty() {
            if (isVisible && !waitingForData) {
                waitingForData = true;
            }
        }

        @Override
        public void onMessage(int position, String url, int widgetPosition) {
            // Ignores clicks before any hotels were loaded; position must be a valid index into
            // hotels.
            if (AppUtils2.isNullOrEmptyCollection(hotels)) {
                return;
            }
            // Set before trackCardClick, which reports selectedPosition rather than the position
            // argument it receives.
            selectedPosition = position;
            final Hotel hotel = hotels.get(position);
            int hotelId = hotel.id;
            trackCardClick(hotelIdsString, widgetId, gaIdentifier, title, url, hotel, widgetPosition);
            // Price comes from the hotel's cached price info for the current rooms config and the
            // response's slasher percentage.
            PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
            analyticsTracker.postHotelClick(hotelId, hotel, position, widgetId, gaIdentifier, title, priceInfo);
            // The last click event is posted to the main thread, after the card and product click
            // events sent directly above.
            mainHandler.runOnMainThread(() -> trackClick(hotelId, hotel, position, widgetPosition));
        }

        private void trackClick(int hotelId, Hotel hotel, int position, int widgetPosition) {
            analyticsTracker.trackHotelWidgetClicked(hotelId, hotel, position, widgetId, gaIdentifier, title, hotels.size(), widgetPosition);
        }

        // Tracks clicks the same way as onMessage, but sends the hotel id as the tracked string
        // and -1 as widget position, and posts no main-thread event; there is no empty-list guard
        // here.
        @Override
        public void onProgress(int position) {
            Hotel hotel = hotels.get(position);
            int hotelId = hotel.id;
            selectedPosition = position;
            trackCardClick(hotelIdsString, widgetId, gaIdentifier, title, String.valueOf(hotelId), hotel, -1);
            PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
            analyticsTracker.postHotelClick(hotelId, hotel, position, widgetId, gaIdentifier, title, priceInfo);
        }

        @Override
        public void onRefresh() {
            // A see-all click is tracked without a category when the config has a GA identifier,
            // and under "Search Page 1" otherwise. The reco widget click is tracked either way,
            // with a null URL when no see-all CTA exists.
            boolean isCTA = config.getGaIdentifier() != null;
            ClickToActionModel model = config.seeAllCTA;
            String ctaUrl = model != null ? model.getActionUrl() : null;
            if (isCTA)
                gaTracker.trackSeeMoreClickedAsync(config.getGaIdentifier(), ctaUrl);
            else {
                gaTracker.trackSeeMoreClickedWithCategoryAsync("Search Page 1", config.getGaIdentifier(), ctaUrl);
            }
            gaTracker.trackSearchRecoWidgetClickedAsync(config.getGaIdentifier(), ctaUrl);
        }

        @Override
        public void onRangeChanged(int startPosition, int endPosition) {
            // Each start position is tracked once for the life of the presenter, and invalid
            // indexes are skipped; e.g. scrolling back to position 2 sends nothing the second
            // time.
            if (!seenPositions.contains(startPosition) && AppUtils2.isValidIndex(hotels, startPosition)) {
                seenPositions.add(startPosition);
                Hotel hotel = hotels.get(startPosition);
                PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
                analyticsTracker.postHotelProductClick(hotelIdsString, hotel, startPosition, widgetId, gaIdentifier, title, priceInfo);
            }
        }

        public void trackCardClick(String hotelIdsString, int widgetId, String type, String title, String hotelId, Hotel hotel, int position) {
            // The widget index comes from the parent adapter, or is -1 when none is set; the first
            // tracked value is 1 when the config has a GA identifier and 0 otherwise.
            int index = parentAdapter != null ? parentAdapter.map(config.getId()) : -1;
            boolean isCTA = config.getGaIdentifier() != null;
            analyticsTracker.trackHotelCardClicked(isCTA ? 1 : 0, hotelIdsString, index, widgetId, type, title, hotelId, hotel, selectedPosition);
        }

    };

    /**
     * Tracks the top reco id and then stores it as the trigger event id, so checkUserChanged stays
     * quiet until the top id changes again.
     */
    public static void updateUserSession() {
        MoeWrapper.INSTANCE.getTrackerHelper().trackRecoId(UserPrefs.getTopRecoId());
        UserPrefs.setRecoTriggerEventId(UserPrefs.getTopRecoId());
    }

    public void setView(WidgetConfigCallback widgetConfigCallback) {
        view = widgetConfigCallback;
    }

    public final void initFromConfig() {
        // Falls back to the widget type when the config has no GA identifier; hotels and
        // hotelIdsString change only when the response has hotels, so an empty response keeps the
        // earlier list.
        gaIdentifier = config.getGaIdentifier() != null ? config.getGaIdentifier() : config.getType();
        title = config.getTitle();
        widgetId = config.getId();
        if (config.getHotelDataResponse() != null) {
            slasherPercentage = config.getHotelDataResponse().slasherPercentage;
            if (!AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                hotels = config.getHotelDataResponse().hotels;
                hotelIdsString = HotelShortlistManager.getHotelIdsJson(hotels);
            }
        }
    }

    public void setFetching(boolean fetching) {
        isLoading = fetching;
    }

    public boolean isFetchingInProgress() {
        return isLoading;
    }

    public void trackPageName(String screenName) {
        analyticsTracker.setScreenName(screenName);
    }

    @Override
    public void onLabel(String screenName) {
        analyticsTracker.setScreenName(screenName);
    }

    public void scheduleRefresh() {
        mainHandler.runOnMainThread(this::publishCurrentConfig);
    }

    @Override
    public int getInitialValue() {
        return 30;
    }

    public final boolean needsDataRefresh() {
        // True unless data is shown (state 3) and not stale; e.g. state 4 always asks for a fetch.
        return config.getDataState() != 3 || config.isDataStale();
    }

    @Override
    public void bindAndLoad(boolean isForce, WidgetConfigCallback widgetConfigCallback) {
        // The view is stored even when a fetch is in flight, so that fetch's result reaches the
        // latest callback.
        view = widgetConfigCallback;
        if (isLoading) return;
        // Only "api" configs fetch here; state 2 marks the request as pending until the listener
        // sets 3 or 4.
        if (needsDataRefresh() && "api".equals(config.dataSource)) {
            isLoading = true;
            config.setDataState(2);

            String dataUrl = config.dataUrl;
            widgetDataStore.logCallMade(config, dataUrl);
            hotelApi.fetchHotels(dataUrl, hotelDataListener, requestTag);
        }
    }

    @Override
    public void bindView(boolean isVisible, WidgetConfigCallback widgetConfigCallback) {
        mainHandler.runOnMainThread(() -> handleVisibility(isVisible));
    }

    public void updateVisibility(boolean visible) {
        // A call with false returns without clearing isVisible.
        if (!visible) {
            return;
        }
        isVisible = true;
        // Load-stage events are logged once, on first visibility, and are skipped if an image
        // error already set isPaused; the image-load and stage events are sent only when a hotel
        // response exists.
        if (!configLoaded && !isPaused) {
            widgetDataStore.endWidgetEvent(config);
            configLoaded = true;

            if (config.getHotelDataResponse() != null) {
                widgetDataStore.logApiCountEvent(config);
                widgetDataStore.logImageLoadCountEvent(config, 1);
                widgetDataStore.logApiStageEvent(config);
            } else {
                widgetDataStore.logApiCountEvent(config);
            }
        }

        // Without data the widget notes that it is waiting; with data the impression is sent once,
        // with the hotel count, or -1 when no list was derived.
        if (!waitingForData && config.getHotelDataResponse() == null) {
            waitingForData = true;
        } else if (!impressionTracked && config.getHotelDataResponse() != null) {
            impressionTracked = true;
            final int index = parentAdapter != null ? parentAdapter.map(config.getId()) : -1;
            analyticsTracker.trackHotelSavedWidgetClicked(index, widgetId, hotelIdsString, gaIdentifier, title, hotels != null ? hotels.size() : -1);
        }
    }

    public void notifyWidgetConfig() {
        // Sends the live config itself, unlike publishConfig, which sends a copy carrying the card
        // plugin.
        if (view != null)
            view.onWidgetLoaded(config);
    }

    public WidgetConfigCallback getViewCallback() {
        return view;
    }

    @Override
    public void onConfigChanged(RecommendedHotelWidgetConfig newConfig) {
        // The title is copied at once; the old and new URL and source pairs go to refreshHelper,
        // which can act through widgetActionHandler.
        config.setTitle(newConfig.getTitle());
        DataSourceDetails oldDataSource = new DataSourceDetails(config.dataUrl, config.dataSource);
        DataSourceDetails newDataSource = new DataSourceDetails(newConfig.dataUrl, newConfig.dataSource);
        refreshHelper.handleDataSourceChange(widgetActionHandler, oldDataSource, newDataSource, newConfig);
    }

    public final void reportPageView() {
        if (AppUtils2.isStringEmpty(config.getPageName())) {
            return;
        }
        // Hotel ids are saved only for the home page, matched ignoring case.
        if (config.getPageName().equalsIgnoreCase("Home Page")) {
            UserPrefs.setRecoHotelIds(config.getHotelIds());
        }
    }

    @Override
    public RecommendedHotelWidgetConfig copyWithPlugin(RecommendedHotelWidgetConfig oyoHotelWidgetView) {
        // Copies the given config, attaches a plugin wrapping hotelCardListener so card events
        // reach this presenter, and carries over id and position.
        RecommendedHotelWidgetConfig recommendedHotelWidgetConfig = oyoHotelWidgetView.getCopy();
        recommendedHotelWidgetConfig.setPlugin(new HotelWidgetPlugin(new WeakListenerProxy4(hotelCardListener)));
        recommendedHotelWidgetConfig.setId(oyoHotelWidgetView.getId());
        recommendedHotelWidgetConfig.setPosition(oyoHotelWidgetView.getPosition());
        return recommendedHotelWidgetConfig;
    }

    public ViewCallbacks getHotelCardListener() {
        return hotelCardListener;
    }

    public EventBus3 getEventBus() {
        return eventBus;
    }

    public WidgetAnalyticsReporter getDataStore() {
        return widgetDataStore;
    }

    public HotelDataRepository getApi() {
        return hotelApi;
    }

    @Override
    public void onDestroy() {
        // Removes the shortlist listener that bindConfig registered under key 1.
        eventBus.unregister(1, shortlistListener);
        widgetDataStore.endWidgetStage(config);
    }

    public void onShortlistChanged(HotelShortlistInfo info) {
        if (config.getHotelDataResponse() == null || hotels == null) {
            return;
        }
        // Every hotel with the changed id gets the new shortlist state before a fresh copy is
        // pushed to the view.
        for (Hotel hotel : hotels) {
            if (hotel.id == info.hotelId) {
                hotel.setShortlistState(info.state);
            }
        }
        RecommendedHotelWidgetConfig updated = copyWithPlugin(config);
        updated.setPlugin(new HotelWidgetPlugin(new WeakListenerProxy4(hotelCardListener)));
        if (view != null)
            view.onWidgetUpdate(updated);
    }

    public final void checkUserChanged() {
        // When the top reco id differs from the stored trigger id, the session update is posted to
        // the main thread.
        if (!UserPrefs.getTopRecoId().equals(UserPrefs.getRecoTriggerEventId())) {
            mainHandler.runOnMainThread(() -> updateUserSession());
        }
    }

    @Override
    public void bindConfig(EventBus3 eventBus) {
        this.eventBus = eventBus;
        eventBus.register(1, shortlistListener);
    }

    public void publishConfig(ConfigurableWidget<RecommendedHotelWidgetConfig> widget) {
        // widget is this presenter when called from publishCurrentConfig; the plugin is attached
        // only to a non-null copy.
        OyoWidgetConfig updated = widget.copyWithPlugin(config);
        if (updated != null) {
            updated.setPlugin(new HotelWidgetPlugin(new WeakListenerProxy4(hotelCardListener)));
        }
        if (view != null)
            view.onWidgetUpdate(updated);
    }
}
