/*
 * Drives a home-page hotel comparison widget. loadData fetches hotels from the config's data URL
 * when the data source is "api" and the data is stale or missing. requestCallback stores a good
 * response in widgetConfig, refreshes the cached fields and posts a fresh config copy to the
 * listener on a background executor. An empty or failed response keeps earlier hotels in state 3
 * when there are any; otherwise it sets state 4 and asks the listener to remove the widget.
 * hotelClickListener reaches the view through the HotelComparisonPlugin on each config copy and
 * turns view events into tracking calls. dataSourceCallback lets DataSourceChangeHandler re-fetch
 * or cancel when updateConfig changes the source, and the listener only exists once loadData has
 * stored it.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public final class HotelComparisonWidgetController extends BaseEventWidget implements ConfigHost, ConfigurableWidget<HotelComparisonWidgetConfig>, ConfigUpdatable<HotelComparisonWidgetConfig> {

    /**
     * Copied from the latest non-null response in loadConfigFields. The tracking calls use each
     * hotel's own slasherPercentage instead.
     */
    public double slasherPercentage;
    /**
     * JSON of the current hotel ids from HotelShortlistManager.getHotelIdsJson. It starts empty
     * and is rebuilt only when a response carries hotels.
     */
    public String hotelIdList;
    /**
     * Handed to DataSourceChangeHandler so it can query the loading and stale state, start or
     * cancel fetches, push configs and change the data URL.
     */
    public final WidgetController dataSourceCallback;
    /**
     * Receives every hotel fetch, whether it is started by loadData or by
     * dataSourceCallback.setTitle.
     */
    public final HotelDataRepository.ResponseCallback requestCallback;
    /**
     * Wrapped in a HotelComparisonPlugin on every config copy, so view events come back here.
     */
    public final ViewCallbacks hotelClickListener;
    public HotelComparisonWidgetConfig widgetConfig;
    public HotelDataRepository requestManager;
    /**
     * Set by loadData before fetching and cleared at the start of both responses, so duplicate
     * fetches are blocked only while one is in flight.
     */
    public boolean isLoading;
    public String widgetType;
    public String widgetTitle;
    public int widgetId;
    /**
     * Last non-empty hotel list received; it stays null until a response with hotels arrives.
     */
    public List<? extends Hotel> hotels;
    /**
     * Positions already reported by onRangeChanged, so each position is posted at most once for
     * the life of this controller.
     */
    public final List<Integer> trackedHotelIndexes;
    /**
     * Accessed as isPriceRequestPending/setPriceRequestPending. It is set when the widget becomes
     * visible before any response exists, or on onEmpty while visible.
     */
    public boolean isHotelsLoaded;
    /**
     * Accessed as isSearchResultsPending/setSearchResultsPending. This is the latch shared by
     * onSelected and handleVisibilityChanged, so trackHotelSavedWidgetClicked goes out once.
     */
    public boolean isPositionSent;
    /**
     * Accessed as isSelectionSent/setSelectionSent. Once onError sets it, later errors skip the
     * listener and handleVisibilityChanged skips its first-visibility analytics.
     */
    public boolean isDisposed;
    /**
     * Maps the widget id to its position in the page. Every caller uses -1 when it is null.
     */
    public IntMapper positionProvider;
    public HomePageTracker analyticsTracker;
    public WidgetAnalyticsReporter widgetAnalyticsTracker;
    /**
     * Starts empty and becomes type+id in the constructor. Both fetching and cancelling use it.
     */
    public String requestTag;
    public DataSourceChangeHandler widgetDataRefresher;
    public WidgetConfigCallback listener;
    /**
     * Ensures the first-visibility analytics block in handleVisibilityChanged runs once.
     */
    public boolean isInitialLoadDone;
    /**
     * Only ever set to true in this class; it gates onSelected and onEmpty.
     */
    public boolean isVisibleToUser;

    /**
     * Sets the strings to empty first, so trackers never receive null before a response. The
     * config must be non-null because its type and id are read at once.
     */
    public HotelComparisonWidgetController(HotelComparisonWidgetConfig widgetConfig) {
        this.trackedHotelIndexes = new ArrayList<>();
        this.requestTag = "";
        this.widgetTitle = "";
        this.hotelIdList = "";

        this.requestCallback = new HotelDataRepository.ResponseCallback() {

            @Override
            public void onSuccess(HomeHotelResponseV2 response) {
                // Cleared first so a later loadData can fetch again, even on the early-return
                // branches below.
                setLoading(false);
                // A null response and an empty list are handled alike; reason only tells analytics
                // which of the two it was.
                if (response == null || AppUtils2.isNullOrEmpty(response.hotels)) {
                    String reason = response == null ? "null_response" : "zero_hotels";
                    // Keep showing previously loaded hotels when the new response is empty
                    if (HotelComparisonWidgetController.this.widgetConfig.getHotelDataResponse() != null && !AppUtils2.isNullOrEmpty(HotelComparisonWidgetController.this.widgetConfig.getHotelDataResponse().hotels)) {
                        // Cached hotels stay visible, and the state goes back to 3 from the 2 that
                        // loadData set.
                        HotelComparisonWidgetController.this.widgetConfig.setDataState(3);
                        WidgetAnalyticsReporter widgetAnalyticsTracker = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                        if (widgetAnalyticsTracker != null) {
                            widgetAnalyticsTracker.logZeroHotels(HotelComparisonWidgetController.this.widgetConfig, "cached_data_shown", reason, HotelComparisonWidgetController.this.widgetConfig.getDataUrl());
                            return;
                        }
                        return;
                    }
                    // With no cached hotels either, the state becomes 4 and the listener is told
                    // synchronously to remove the widget.
                    HotelComparisonWidgetController.this.widgetConfig.setDataState(4);
                    notifyListenerDataReady();
                    WidgetAnalyticsReporter widgetAnalyticsTracker2 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker2 != null) {
                        widgetAnalyticsTracker2.logApiStageEvent(HotelComparisonWidgetController.this.widgetConfig);
                    }
                    WidgetAnalyticsReporter widgetAnalyticsTracker3 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker3 != null) {
                        widgetAnalyticsTracker3.logZeroHotels(HotelComparisonWidgetController.this.widgetConfig, "removed", reason, HotelComparisonWidgetController.this.widgetConfig.getDataUrl());
                        return;
                    }
                    return;
                }
                WidgetAnalyticsReporter widgetAnalyticsTracker4 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker4 != null) {
                    widgetAnalyticsTracker4.logWidgetHotelSize(HotelComparisonWidgetController.this.widgetConfig, response.hotels.size());
                }
                // The response must be stored before loadConfigFields, which reads hotels, title,
                // id and slasher percentage from the config.
                HotelComparisonWidgetController.this.widgetConfig.setHotelDataResponse(response);
                HotelComparisonWidgetController.this.widgetConfig.setDataState(3);
                // Stamps the fetch time on the config alongside the new data.
                HotelComparisonWidgetController.this.widgetConfig.setLastDataUpdateTimeMillis(System.currentTimeMillis());
                loadConfigFields();
                WidgetAnalyticsReporter widgetAnalyticsTracker5 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker5 != null) {
                    widgetAnalyticsTracker5.logImageLoadCountEvent(HotelComparisonWidgetController.this.widgetConfig, 1);
                }
                WidgetAnalyticsReporter widgetAnalyticsTracker6 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker6 != null) {
                    widgetAnalyticsTracker6.logApiStageEvent(HotelComparisonWidgetController.this.widgetConfig);
                }
                // Sends a fresh config copy, carrying the new hotels, to the listener on the
                // background executor.
                postUpdateDataSource();
            }

            @Override
            public void onFailure(ServerErrorModel error) {
                setLoading(false);
                WidgetAnalyticsReporter widgetAnalyticsTracker = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker != null) {
                    widgetAnalyticsTracker.logApiStageEvent(HotelComparisonWidgetController.this.widgetConfig);
                }
                // Becomes the failure code sent to analytics; a null error is passed to
                // BooleanUtils.orZero as null instead of being dereferenced.
                int errorCode = BooleanUtils.orZero(error == null ? null : Integer.valueOf(error.code));
                // Removes the widget only when no earlier hotels exist. For example, a first fetch
                // that fails leads to state 4 and removal, while a failed refresh keeps the cached
                // list.
                if (HotelComparisonWidgetController.this.widgetConfig.getHotelDataResponse() == null || AppUtils2.isNullOrEmpty(HotelComparisonWidgetController.this.widgetConfig.getHotelDataResponse().hotels)) {
                    HotelComparisonWidgetController.this.widgetConfig.setDataState(4);
                    // Unlike the success path, the removal call runs on the background executor.
                    BackgroundExecutor.getExecutor().execute(() -> notifyDataReady(HotelComparisonWidgetController.this));
                    HomePageTracker homePageTracker = analyticsTracker;
                    if (homePageTracker != null) {
                        homePageTracker.postWidgetLoadFailed(HotelComparisonWidgetController.this.widgetConfig.getId(), HotelComparisonWidgetController.this.widgetConfig.getType());
                    }
                    WidgetAnalyticsReporter widgetAnalyticsTracker3 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker3 != null) {
                        widgetAnalyticsTracker3.logWidgetError(HotelComparisonWidgetController.this.widgetConfig, "removed", errorCode, HotelComparisonWidgetController.this.widgetConfig.getDataUrl());
                        return;
                    }
                    return;
                }
                WidgetAnalyticsReporter widgetAnalyticsTracker2 = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker2 != null) {
                    widgetAnalyticsTracker2.logWidgetError(HotelComparisonWidgetController.this.widgetConfig, "cached_data_shown", errorCode, HotelComparisonWidgetController.this.widgetConfig.getDataUrl());
                }
                // Cached hotels remain, so the state returns to 3 from the loading value 2.
                HotelComparisonWidgetController.this.widgetConfig.setDataState(3);
            }

            // Target of the onFailure executor lambda; it ends in removeWidget through
            // notifyListenerDataReady.
            public static final void notifyDataReady(HotelComparisonWidgetController this$0) {
                this$0.notifyListenerDataReady();
            }
        };

        this.hotelClickListener = new ViewCallbacks() {

            @Override
            public void onSelected(int position) {
                // Runs only while visible and before the latch is set; handleVisibilityChanged
                // shares the same latch, so only one of them sends the saved-widget event.
                if (isVisible() && !isSearchResultsPending()) {
                    setSearchResultsPending(true);
                    int index = -1;
                    if (positionProvider != null) {
                        IntMapper intMapper = positionProvider;
                        index = intMapper != null ? intMapper.map(HotelComparisonWidgetController.this.widgetConfig.getId()) : -1;
                    }
                    HomePageTracker homePageTracker = analyticsTracker;
                    if (homePageTracker != null) {
                        // The hotel count passes null to orZero while no list has loaded.
                        homePageTracker.trackHotelSavedWidgetClicked(index, widgetId, hotelIdList, widgetType, widgetTitle, BooleanUtils.orZero(hotels == null ? null : Integer.valueOf(hotels.size())));
                    }
                }
            }

            @Override
            public void onError() {
                // Reports an error at most once, and only after loadData has supplied a listener.
                if (getListener() != null && !isSelectionSent()) {
                    WidgetAnalyticsReporter widgetAnalyticsTracker = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker != null) {
                        widgetAnalyticsTracker.logImageLoadEvent(HotelComparisonWidgetController.this.widgetConfig);
                    }
                    setSelectionSent(true);
                    WidgetConfigCallback listener = getListener();
                    if (listener != null) {
                        listener.onWidgetError(HotelComparisonWidgetController.this.widgetConfig);
                    }
                }
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onRangeChanged(int visibleBegin, int visibleEnd) {
                // Only visibleBegin is tracked. For example, scrolling so that position 2 leads
                // the range twice posts one product event, and an invalid position such as 5 in a
                // 3-hotel list is ignored.
                if (!trackedHotelIndexes.contains(visibleBegin) && AppUtils2.isValidIndex(hotels, visibleBegin)) {
                    trackedHotelIndexes.add(visibleBegin);
                    List<? extends Hotel> list = hotels;
                    if (list != null) {
                        Hotel it = list.get(visibleBegin);
                        if (it != null) {
                            // Price info uses the hotel's own slasherPercentage and the current
                            // RoomsConfig.
                            PriceInfo priceInfo = it.getCachedPriceInfo(RoomsConfig.get(), it.slasherPercentage);
                            HomePageTracker homePageTracker = analyticsTracker;
                            if (homePageTracker != null) {
                                homePageTracker.postHotelProductClick(hotelIdList, it, visibleBegin, widgetId, widgetType, widgetTitle, priceInfo);
                            }
                        }
                    }
                }
            }

            @Override
            public void onEmpty() {
                // Sets the same flag that handleVisibilityChanged sets on a visible widget without
                // data.
                if (isVisible() && !isPriceRequestPending()) {
                    setPriceRequestPending(true);
                }
            }

            @Override
            public void onPositionChanged(int currentPosition) {
            }

            // Looks up the widget position the same way onSelected does, then sends a card-click
            // event.
            public void trackHotelCard(String hotelIds, int widgetId, String widgetType, String widgetName, String clickType, Hotel hotel, int extra) {
                int index = -1;
                if (positionProvider != null) {
                    IntMapper intMapper = positionProvider;
                    index = intMapper != null ? intMapper.map(HotelComparisonWidgetController.this.widgetConfig.getId()) : -1;
                }
                HomePageTracker homePageTracker = analyticsTracker;
                if (homePageTracker != null) {
                    homePageTracker.trackHotelCardClickedDefault(0, hotelIds, index, widgetId, widgetType, widgetName, clickType, hotel);
                }
            }

            @Override
            public void onMessage(int viewType, String clickType, int messageId) {
                List<? extends Hotel> list = hotels;
                // viewType is the index into hotels, and a null result skips all tracking.
                Hotel it = list == null ? null : (Hotel) CollectionUtils3.getOrNull(list, viewType);
                if (it != null) {
                    // The card click is sent first, then the hotel click with its price info.
                    trackHotelCard(hotelIdList, widgetId, widgetType, widgetTitle, clickType, it, messageId);
                    PriceInfo priceInfo = it.getCachedPriceInfo(RoomsConfig.get(), it.slasherPercentage);
                    HomePageTracker homePageTracker = analyticsTracker;
                    if (homePageTracker != null) {
                        homePageTracker.postHotelClick(it.id, it, viewType, widgetId, widgetType, widgetTitle, priceInfo);
                    }
                }
            }
        };

        this.dataSourceCallback = new WidgetController() {

            @Override
            public boolean isShowing() {
                // Reports whether a fetch is in flight.
                return HotelComparisonWidgetController.this.isLoading;
            }

            @Override
            public boolean isEnabled() {
                // Delegates to the config's own staleness check.
                return HotelComparisonWidgetController.this.widgetConfig.isDataStale();
            }

            @Override
            public void setTitle(String url) {
                WidgetAnalyticsReporter widgetAnalyticsTracker = HotelComparisonWidgetController.this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker != null) {
                    widgetAnalyticsTracker.logCallMade(HotelComparisonWidgetController.this.widgetConfig, url);
                }
                HotelDataRepository requestManager = HotelComparisonWidgetController.this.requestManager;
                if (requestManager != null) {
                    requestManager.fetchHotels(url, requestCallback, requestTag);
                }
            }

            @Override
            public void hide() {
                HotelDataRepository requestManager = HotelComparisonWidgetController.this.requestManager;
                if (requestManager != null) {
                    requestManager.cancelRequestWithTag(requestTag);
                }
            }

            @Override
            public void setConfig(OyoWidgetConfig config) {
                WidgetConfigCallback listener = getListener();
                if (listener != null) {
                    listener.updateWidgetConfig(config);
                }
            }

            @Override
            public void setSubtitle(String url) {
                HotelComparisonWidgetController.this.widgetConfig.setDataUrl(url);
            }
        };

        this.requestManager = new HotelDataRepository();
        this.analyticsTracker = new HomePageTracker();
        this.widgetAnalyticsTracker = new WidgetAnalyticsReporter();
        // widgetConfig must be assigned before requestTag and loadConfigFields read it. For
        // example, type "x" with id 7 gives the tag "x7".
        this.widgetConfig = widgetConfig;
        // Tag used to cancel in-flight hotel requests of this widget
        this.requestTag = widgetConfig.getType() + widgetConfig.getId();
        this.widgetDataRefresher = new DataSourceChangeHandler();
        loadConfigFields();
    }

    /**
     * Static accessors, each returning its field unchanged.
     */
    public static final HomePageTracker access$getAnalyticsTracker(HotelComparisonWidgetController $this) {
        return $this.analyticsTracker;
    }

    public static final WidgetAnalyticsReporter access$getWidgetAnalyticsTracker(HotelComparisonWidgetController $this) {
        return $this.widgetAnalyticsTracker;
    }

    public static final String access$getHotelIdList(HotelComparisonWidgetController $this) {
        return $this.hotelIdList;
    }

    public static final List access$getHotels(HotelComparisonWidgetController $this) {
        return $this.hotels;
    }

    public static final List access$getTrackedHotelIndexes(HotelComparisonWidgetController $this) {
        return $this.trackedHotelIndexes;
    }

    public static final HotelDataRepository access$getRequestManager(HotelComparisonWidgetController $this) {
        return $this.requestManager;
    }

    public static final IntMapper access$getPositionProvider(HotelComparisonWidgetController $this) {
        return $this.positionProvider;
    }

    public static final String access$getRequestTag(HotelComparisonWidgetController $this) {
        return $this.requestTag;
    }

    public static final HotelComparisonWidgetConfig access$getWidgetConfig(HotelComparisonWidgetController $this) {
        return $this.widgetConfig;
    }

    public static final int access$getWidgetId(HotelComparisonWidgetController $this) {
        return $this.widgetId;
    }

    public static final String access$getWidgetTitle(HotelComparisonWidgetController $this) {
        return $this.widgetTitle;
    }

    public static final String access$getWidgetType(HotelComparisonWidgetController $this) {
        return $this.widgetType;
    }

    public static final void access$reloadConfigFields(HotelComparisonWidgetController $this) {
        $this.loadConfigFields();

    }

    /**
     * Asks the listener to remove this widget, and does nothing when no listener is set.
     */
    public final void notifyListenerDataReady() {
        WidgetConfigCallback widgetConfigCallback = this.listener;
        if (widgetConfigCallback != null) {
            widgetConfigCallback.removeWidget(this.widgetConfig);
        }
    }

    public final WidgetConfigCallback getListener() {
        return this.listener;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public HotelComparisonWidgetConfig copyConfig(HotelComparisonWidgetConfig config) {
        // The copy gets a new plugin wrapping hotelClickListener, so the rendered view sends its
        // events to this controller.
        HotelComparisonWidgetConfig configCopy = ConfigCopier.copy(config, HotelComparisonWidgetConfig.class);
        configCopy.setPlugin(new HotelComparisonPlugin(this.hotelClickListener));
        return configCopy;
    }

    public final HotelDataRepository.ResponseCallback getRequestCallback() {
        return this.requestCallback;
    }

    /**
     * Accessor names differ from their fields: isPriceRequestPending reads isHotelsLoaded,
     * isSearchResultsPending reads isPositionSent, isVisible reads isVisibleToUser, and
     * isSelectionSent reads isDisposed.
     */
    public final boolean isPriceRequestPending() {
        return this.isHotelsLoaded;
    }

    public final boolean isSearchResultsPending() {
        return this.isPositionSent;
    }

    public final boolean isVisible() {
        return this.isVisibleToUser;
    }

    public final boolean isSelectionSent() {
        return this.isDisposed;
    }

    public final void postUpdateDataSource() {
        // Runs notifyConfigChanged on the background executor, with this controller as the copy
        // provider.
        BackgroundExecutor.getExecutor().execute(() -> refreshConfigCallback(this));
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * A null title becomes an empty string. hotels and hotelIdList change only when the response
     * has hotels, so an empty response keeps the previous ones, while slasherPercentage updates
     * whenever a response exists.
     */
    public final void loadConfigFields() {
        this.widgetType = this.widgetConfig.getType();
        String title = this.widgetConfig.getTitle();
        if (title == null) {
            title = "";
        }
        this.widgetTitle = title;
        this.widgetId = this.widgetConfig.getId();
        HomeHotelResponseV2 response = this.widgetConfig.getHotelDataResponse();
        if (response != null) {
            this.slasherPercentage = response.slasherPercentage;
            if (!AppUtils2.isNullOrEmpty(response.hotels)) {
                this.hotels = response.hotels;
                String hotelIds = HotelShortlistManager.getHotelIdsJson(this.hotels);
                this.hotelIdList = hotelIds;
            }
        }
    }

    public final void setPriceRequestPending(boolean isHotelsLoaded) {
        this.isHotelsLoaded = isHotelsLoaded;
    }

    public final void setSearchResultsPending(boolean isPositionSent) {
        this.isPositionSent = isPositionSent;
    }

    public final void setSelectionSent(boolean isDisposed) {
        this.isDisposed = isDisposed;
    }

    public final boolean isDataStaleOrMissing() {
        // Returns true unless the state is 3 and the config is not stale. For example, state 2
        // during a fetch yields true.
        return this.widgetConfig.getDataState() != 3 || this.widgetConfig.isDataStale();
    }

    @Override
    public void updateConfig(HotelComparisonWidgetConfig newConfig) {
        // The title is applied at once; URL and source changes go to the handler as old and new
        // pairs together with dataSourceCallback.
        this.widgetConfig.setTitle(newConfig.getTitle());
        DataSourceDetails dataSourceDetails = new DataSourceDetails(this.widgetConfig.getDataUrl(), this.widgetConfig.getDataSource());
        DataSourceDetails newDataSource = new DataSourceDetails(newConfig.getDataUrl(), newConfig.getDataSource());
        DataSourceChangeHandler handler = this.widgetDataRefresher;
        if (handler != null) {
            handler.handleDataSourceChange(this.dataSourceCallback, dataSourceDetails, newDataSource, newConfig);
        }
    }

    public final void notifyConfigChanged(final ConfigurableWidget<HotelComparisonWidgetConfig> copyProvider) {
        // When the provider is this controller, copyConfig has already attached a plugin, and it
        // is replaced here. The listener is called even when the copy is null.
        OyoWidgetConfig model = copyProvider.copyConfig(this.widgetConfig);
        if (model != null) {
            model.setPlugin(new HotelComparisonPlugin(this.hotelClickListener));
        }
        WidgetConfigCallback widgetConfigCallback = this.listener;
        if (widgetConfigCallback != null) {
            widgetConfigCallback.updateWidgetConfig(model);
        }
    }

    @Override
    public void requestVisibilityChange(boolean isVisible, WidgetConfigCallback listener) {
        // Handles the visibility change on the background executor.
        BackgroundExecutor.getExecutor().execute(() -> onVisibilityChangedInternal(this, isVisible));
    }

    @Override
    public int getInitialValue() {
        return 22;
    }

    @Override
    public void loadData(boolean refresh, WidgetConfigCallback listener) {
        // The listener is stored on every call, even while a fetch is already in flight.
        this.listener = listener;
        if (!this.isLoading) {
            // A fetch needs missing or stale data and a data source of "api". The state is set to
            // 2 before the request is sent.
            if (isDataStaleOrMissing() && TextHelper.equals("api", this.widgetConfig.getDataSource(), true)) {
                this.isLoading = true;
                this.widgetConfig.setDataState(2);
                String dataUrl = this.widgetConfig.getDataUrl();
                WidgetAnalyticsReporter widgetAnalyticsTracker2 = this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker2 != null) {
                    widgetAnalyticsTracker2.logCallMade(this.widgetConfig, dataUrl);
                }
                HotelDataRepository hotelDataRepository = this.requestManager;
                if (hotelDataRepository != null) {
                    hotelDataRepository.fetchHotels(dataUrl, this.requestCallback, this.requestTag);
                }
            }
        }
    }

    public final void handleVisibilityChanged(boolean isVisible) {
        // Acts only when the widget becomes visible. If it becomes visible before any data, only
        // isHotelsLoaded is set; becoming visible again after data arrives then sends the
        // saved-widget event once.
        if (isVisible) {
            this.isVisibleToUser = true;
            if (!this.isInitialLoadDone && !this.isDisposed) {
                WidgetAnalyticsReporter widgetAnalyticsTracker3 = this.widgetAnalyticsTracker;
                if (widgetAnalyticsTracker3 != null) {
                    widgetAnalyticsTracker3.endWidgetEvent(this.widgetConfig);
                }
                this.isInitialLoadDone = true;
                // With data already loaded, image-load and stage events are logged as well as the
                // API count.
                if (this.widgetConfig.getHotelDataResponse() != null) {
                    WidgetAnalyticsReporter widgetAnalyticsTracker4 = this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker4 != null) {
                        widgetAnalyticsTracker4.logApiCountEvent(this.widgetConfig);
                    }
                    WidgetAnalyticsReporter widgetAnalyticsTracker5 = this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker5 != null) {
                        widgetAnalyticsTracker5.logImageLoadCountEvent(this.widgetConfig, 1);
                    }
                    WidgetAnalyticsReporter widgetAnalyticsTracker6 = this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker6 != null) {
                        widgetAnalyticsTracker6.logApiStageEvent(this.widgetConfig);
                    }
                } else {
                    WidgetAnalyticsReporter widgetAnalyticsTracker7 = this.widgetAnalyticsTracker;
                    if (widgetAnalyticsTracker7 != null) {
                        widgetAnalyticsTracker7.logApiCountEvent(this.widgetConfig);
                    }
                }
            }
            // The two branches are exclusive: the first waits for data, and the second sends the
            // saved-widget event once data exists.
            if (!this.isHotelsLoaded && this.widgetConfig.getHotelDataResponse() == null) {
                this.isHotelsLoaded = true;
            } else if (!this.isPositionSent && this.widgetConfig.getHotelDataResponse() != null) {
                this.isPositionSent = true;
                int index = -1;
                if (this.positionProvider != null) {
                    IntMapper intMapper = this.positionProvider;
                    index = intMapper != null ? intMapper.map(this.widgetConfig.getId()) : -1;
                }
                HomePageTracker homePageTracker = this.analyticsTracker;
                if (homePageTracker != null) {
                    homePageTracker.trackHotelSavedWidgetClicked(index, this.widgetId, this.hotelIdList, this.widgetType, this.widgetTitle, BooleanUtils.orZero(this.hotels == null ? null : Integer.valueOf(this.hotels.size())));
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Ends the widget stage, exactly as onDestroy does.
        WidgetAnalyticsReporter widgetAnalyticsTracker2 = this.widgetAnalyticsTracker;
        if (widgetAnalyticsTracker2 != null) {
            widgetAnalyticsTracker2.endWidgetStage(this.widgetConfig);
        }
    }

    @Override
    public void onDestroy() {
        WidgetAnalyticsReporter widgetAnalyticsTracker2 = this.widgetAnalyticsTracker;
        if (widgetAnalyticsTracker2 != null) {
            widgetAnalyticsTracker2.endWidgetStage(this.widgetConfig);
        }
    }

    /**
     * Executor target for postUpdateDataSource; the controller is passed as its own copy provider.
     */
    public static final void refreshConfigCallback(HotelComparisonWidgetController this$0) {
        this$0.notifyConfigChanged(this$0);
    }

    /**
     * Executor target for requestVisibilityChange.
     */
    public static final void onVisibilityChangedInternal(HotelComparisonWidgetController this$0, boolean isVisible) {
        this$0.handleVisibilityChanged(isVisible);
    }
}
