/*
 * Presents a last-minute deal hotel widget. It fetches hotel data into the widget config, copies
 * the result into its own fields and pushes a cloned config to the attached view. attachView
 * starts an API fetch when the config's data state or staleness calls for one. responseCallback
 * records the outcome as a data state on the config and schedules a render on the main thread.
 * hotelCallback turns card events from the view into tracker calls, reading the hotels, hotelIds,
 * price and title fields that syncFromConfig fills, so reset or a successful load must come before
 * those events.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.configs.BookHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class LastMinuteDealPresenter extends BaseEventWidget
        implements ConfigHost, CopyWidgetProvider<LastMinuteDealWidgetConfig>, ConfigUpdatable<LastMinuteDealWidgetConfig> {
    /**
     * Positions already reported by onRangeChanged. The list is created in reset, so reset must
     * run before any range event.
     */
    public List<Integer> trackedPositions;
    public WidgetConfigCallback view;
    public LastMinuteDealWidgetConfig config;
    /**
     * True while a fetch started by attachView is in flight. Both response callbacks clear it, and
     * attachView checks it so it does not start a second fetch.
     */
    public boolean loading;
    public HomePageTracker widgetTracker;
    /**
     * One-shot flags. impressionSent limits the saved-widget impression to a single send.
     * configLoaded makes the first-visibility logging run once. loadInProgress lets onError
     * request a refresh once and also blocks that first-visibility logging. visible only ever
     * becomes true here.
     */
    public boolean impressionSent = false, dataRequested = false, visible = false, configLoaded = false, loadInProgress = false;
    public IntMapper positionProvider;
    public HotelDataRepository apiClient;
    public String type;
    public String title = "";
    public int widgetId;
    public WidgetAnalyticsReporter dataStore;
    /**
     * Request tag built in reset from type plus id. For example, type "deals" and id 12 give
     * "deals12". It tags every fetch and is the key for cancelling them.
     */
    public String trackingKey = "";
    /**
     * Built from the held hotels by HotelShortlistManager.getHotelIdsJson and passed unchanged to
     * the tracker calls.
     */
    public String hotelIds = "";
    public List<? extends Hotel> hotels;
    /**
     * Copied from a held response and passed to getCachedPriceInfo for each priced hotel; it stays
     * 0.0 until a response is held.
     */
    public double slasherPercentage = 0.0;
    public DataSourceChangeHandler dataSourceManager;
    public TaskExecutor2 uiScheduler;


    public LastMinuteDealPresenter(LastMinuteDealWidgetConfig config, HotelDataRepository hotelDataRepository, HomePageTracker widgetTracker,
                                   WidgetAnalyticsReporter dataStore, DataSourceChangeHandler dataSourceManager, TaskExecutor2 uiScheduler) {
        this.config = config;
        this.apiClient = hotelDataRepository;
        this.widgetTracker = widgetTracker;
        this.dataStore = dataStore;
        this.dataSourceManager = dataSourceManager;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public int getInitialValue() {
        return 22;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    public HotelDataRepository.HotelDataCallback responseCallback =
            new HotelDataRepository.HotelDataCallback() {
                @Override
                public void onHotelDataLoaded(final BookHotelResponseV2 bookHotelResponseV2) {
                    // Cleared first, whatever the outcome, so attachView can start another fetch.
                    loading = false;
                    // Success is taken if either the new response or the response already held has
                    // hotels. In the second case the held data is kept when the new response is
                    // null or empty.
                    boolean hasNewHotels = bookHotelResponseV2 != null
                            && !AppUtils2.isNullOrEmptyCollection(bookHotelResponseV2.hotels);
                    if (hasNewHotels
                            || (config.getHotelDataResponse() != null
                            && !AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels))) {
                            // Only a non-empty new response replaces the held response and
                            // refreshes the update time.
                            if (hasNewHotels) {
                                config.setLastDataUpdateTimeMillis(System.currentTimeMillis());
                                config.setHotelDataResponse(bookHotelResponseV2);
                            }
                            // For example, a first fetch returning two hotels stores them, sets
                            // state 3, copies them through syncFromConfig and posts a render. A
                            // later empty response keeps those two hotels and still sets state 3
                            // and renders.
                            config.setDataState(3);
                            dataStore.logImageLoadCountEvent(config, 1);
                            dataStore.logApiStageEvent(config);
                            syncFromConfig();
                            postRender();
                    } else {
                        // When neither the new response nor the held data has hotels, the view
                        // gets the unchanged config. The data state is left as it was, which is 2
                        // if attachView started this fetch.
                        showConfig();
                        dataStore.logApiStageEvent(config);
                    }
                }

                @Override
                public void onHotelDataError(final ServerErrorModel error) {
                    loading = false;
                    // The API stage event is logged on every error, before the held data is
                    // checked.
                    dataStore.logApiStageEvent(config);
                    // With hotels already held, the error is absorbed: the state returns to 3 and
                    // the view is not notified.
                    if (config.getHotelDataResponse() != null
                            && !AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                        config.setDataState(3);
                        return;
                    }
                    // With nothing held: state 4, the view is shown the config, and a load failure
                    // is reported with the widget's id and type.
                    config.setDataState(4);
                    showConfig();
                    widgetTracker.postWidgetLoadFailed(config.getId(), config.getType());
                }
            };


    public ViewCallbacks hotelCallback =
            new ViewCallbacks() {
                @Override
                public void onPositionChanged(int position) {
                    // position indexes hotels directly, so it must fall within the list that
                    // syncFromConfig last set.
                    Hotel hotel = hotels.get(position);
                    int hotelId = hotel.id;
                    PriceInfo priceInfo =
                            hotel.getCachedPriceInfo(
                                    RoomsConfig.get(), slasherPercentage);
                    double price = priceInfo.getAverageReducedPrice();
                    // A book-now event leads to three tracker calls: purchase with the average
                    // reduced price, the book-now click, and the card impression through
                    // trackHotelClick with image position -1.
                    widgetTracker.postHotelPurchase(hotelId, hotel, position, widgetId, type, title, price);
                    widgetTracker.trackBookNowClicked(hotelId, position, widgetId, type, title);
                    trackHotelClick(hotelIds, widgetId, type, title, "Book now", hotel, -1);
                }

                public void trackHotelClick(String hotelIds, int widgetId,
                                            String widgetType, String widgetTitle, String ctaUrl, Hotel hotel, int imagePosition) {
                    // The widget position is the config id mapped through positionProvider, or -1
                    // when no provider has been set.
                    int widgetPosition = (positionProvider != null) ?
                            positionProvider.map(config.getId()) : -1;
                    widgetTracker.trackHotelCardImpression(hotelIds,
                            widgetPosition, widgetId, widgetType, widgetTitle, ctaUrl, hotel);
                }

                @Override
                public void onRangeChanged(int position, int total) {
                    // Each position is reported once per reset. For example, range events at 0, 1,
                    // 0 post two product-click events.
                    if (trackedPositions.contains(position)) return;

                    trackedPositions.add(position);
                    Hotel hotel = hotels.get(position);
                    PriceInfo priceInfo = hotel.getCachedPriceInfo(
                            RoomsConfig.get(), slasherPercentage);
                    widgetTracker.postHotelProductClick(hotelIds,
                            hotel, position, widgetId, type, title, priceInfo);
                }

                @Override
                public void onEmpty() {
                    // Has no effect while the widget is not visible; otherwise it only sets
                    // dataRequested and starts no fetch.
                    if (!visible) {
                        return;
                    }

                    if (!dataRequested) {
                        dataRequested = true;
                    }
                }

                @Override
                public void onSelected(int validItemcount) {
                    if (!visible) {
                        return;
                    }

                    // The saved-widget event goes out at most once, a limit shared with
                    // loadForVisibility through impressionSent.
                    if (impressionSent) {
                        return;
                    }
                    impressionSent = true;

                    int position = (positionProvider != null) ?
                            positionProvider.map(config.getId()) : -1;
                    widgetTracker.trackHotelSavedWidgetClicked(position,
                            widgetId, hotelIds, type, title, hotels.size());
                }

                @Override
                public void onMessage(final int position, String ctaTitle, final int imagePosition) {
                    Hotel hotel = hotels.get(position);
                    int hotelId = hotel.id;
                    trackHotelClick(hotelIds, widgetId, type, title, ctaTitle, hotel, imagePosition);
                    PriceInfo priceInfo = hotel.getCachedPriceInfo(
                            RoomsConfig.get(), slasherPercentage);
                    widgetTracker.postHotelClick(hotelId, hotel, position, widgetId,
                            type, title, priceInfo);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError() {
                    // Ignored until a view is attached. After the first refresh request,
                    // loadInProgress stays set, so later errors send nothing more.
                    if (view == null) return;
                    if (!loadInProgress) {
                        loadInProgress = true;
                        dataStore.logImageLoadEvent(config);
                        view.onWidgetRefresh(config);
                    }
                }

                @Override
                public void onProgress(final int position) {
                }

                @Override
                public void onRefresh() {

                }
            };

    /**
     * A false argument is ignored entirely.
     */
    public void loadForVisibility(boolean visible) {
        if (visible) {
            this.visible = true;
            // On the first visible pass only, ends the widget event and logs the API count. When a
            // response is already held, it also adds the image-count and API-stage events.
            if (!configLoaded && !loadInProgress) {
                configLoaded = true;
                if (config.getHotelDataResponse() != null) {
                    dataStore.endWidgetEvent(config);
                    dataStore.logApiCountEvent(config);
                    dataStore.logImageLoadCountEvent(config, 1);
                    dataStore.logApiStageEvent(config);
                } else {
                    dataStore.endWidgetEvent(config);
                    dataStore.logApiCountEvent(config);
                }
            }

            // Without a response, this only sets dataRequested. With one, the saved-widget
            // impression is sent once; it uses hotels.size(), so it relies on hotels having been
            // set by syncFromConfig.
            if (!dataRequested && config.getHotelDataResponse() == null) {
                dataRequested = true;
            } else if (!impressionSent && config.getHotelDataResponse() != null) {
                impressionSent = true;
                int position = (positionProvider != null) ? positionProvider.map(config.getId()) : -1;
                widgetTracker.trackHotelSavedWidgetClicked(position, widgetId, hotelIds,
                        type, title, hotels.size());
            }

        }
    }

    /**
     * Adapter through which dataSourceManager acts on this presenter when updateConfig reports a
     * data source change.
     */
    public WidgetController widgetHost = new WidgetController() {
        @Override
        public boolean isShowing() {
            return loading;
        }

        @Override
        public void setTitle(String url) {
            // Starts a fetch tagged with trackingKey, whose result is handled by responseCallback
            // in the same way as a fetch from attachView.
            apiClient.fetchHotels(url, responseCallback, trackingKey);
        }

        @Override
        public void hide() {
            // Cancels requests tagged with trackingKey, which covers fetches from both attachView
            // and setTitle.
            apiClient.cancelRequestWithTag(trackingKey);
        }

        @Override
        public void setConfig(OyoWidgetConfig widgetConfig) {
            if (view != null) view.onWidgetUpdate(widgetConfig);
        }

        @Override
        public void setSubtitle(String url) {
            // Only stores the URL; the next fetch started by attachView reads it from the config.
            config.dataUrl = url;
        }

        @Override
        public boolean isEnabled() {
            // Reports whether the held data is stale, as the config judges it.
            return config.isDataStale();
        }
    };


    public void showConfig() {
        // Passes the config itself, not a clone carrying the callback plugin.
        if (view != null) view.onWidgetLoaded(config);
    }

    @Override
    public LastMinuteDealWidgetConfig cloneWithPlugin(LastMinuteDealWidgetConfig updatedConfig) {
        // The view receives a copy made by ConfigCopier, with hotelCallback wrapped in a
        // WeakCallbackProxy as its plugin, so the presenter's own config is not handed out.
        LastMinuteDealWidgetConfig clonedConfig = ConfigCopier.copy(updatedConfig,
                LastMinuteDealWidgetConfig.class);
        clonedConfig.setPlugin(new WeakCallbackProxy(hotelCallback));
        return clonedConfig;
    }

    public void renderWidget() {
        OyoWidgetConfig clonedConfig = cloneWithPlugin(config);
        clonedConfig.setPlugin(new WeakCallbackProxy(hotelCallback));
        if (view != null) view.onWidgetUpdate(clonedConfig);
    }

    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback view) {
        // Posts the change through uiScheduler, so loadForVisibility and the flags it sets run on
        // the main thread.
        uiScheduler.runOnMainThread(() -> onVisibilityChange(visible));
    }

    public void postRender() {
        // renderWidget runs later on the main thread, after the calling callback has returned.
        uiScheduler.runOnMainThread(this::renderWidget);
    }

    @Override
    public void reset() {
        super.reset();
        // Creates trackedPositions, sets trackingKey and copies the config fields; range events
        // and fetches depend on all three.
        this.trackedPositions = new ArrayList<>();
        this.trackingKey = config.getType() + config.getId();
        syncFromConfig();
    }

    @Override
    public void onDestroy() {
        // Pause and destroy both end the widget stage for this config.
        dataStore.endWidgetStage(config);
    }

    @Override
    public void onPause() {
        dataStore.endWidgetStage(config);
    }


    private void onVisibilityChange(boolean visible) {
        loadForVisibility(visible);
    }

    public final void syncFromConfig() {
        // Type, title and id are always refreshed. The slasher percentage is refreshed only when a
        // response is held. hotels and hotelIds are refreshed only when that response has at least
        // one hotel, so an empty response leaves the previous list in place.
        this.type = config.getType();
        this.title = config.getTitle();
        this.widgetId = config.getId();
        if (config.getHotelDataResponse() != null) {
            this.slasherPercentage = config.getHotelDataResponse().slasherPercentage;
            if (!AppUtils2.isNullOrEmptyCollection(
                    config.getHotelDataResponse().hotels)) {
                this.hotels =
                        config.getHotelDataResponse().hotels;
                hotelIds = HotelShortlistManager.getHotelIdsJson(hotels);
            }
        }
    }

    public final boolean shouldFetchData() {
        // Fetches when the data is not in state 3, or is in state 3 but stale. For example, state
        // 3 with fresh data gives false, and state 4 gives true.
        return (config.getDataState() == 3
                && config.isDataStale())
                || config.getDataState() != 3;
    }

    @Override
    public void updateConfig(LastMinuteDealWidgetConfig updatedConfig) {
        // The old and new data sources go to dataSourceManager, which acts through widgetHost;
        // this method does not replace the config field.
        DataSourceDetails oldDataSourceDetails = new DataSourceDetails(config.dataUrl, config.dataSource);
        DataSourceDetails newDataSourceDetails = new DataSourceDetails(updatedConfig.dataUrl, updatedConfig.dataSource);
        dataSourceManager.handleDataSourceChange(widgetHost, oldDataSourceDetails, newDataSourceDetails, updatedConfig);
    }

    @Override
    public void attachView(boolean visible, WidgetConfigCallback view) {
        this.view = view;
        // The view is stored before this early return, so a response already in flight reaches the
        // new view.
        if (loading == true) return;

        // Only configs whose data source is "api" are fetched here. The state is set to 2 before
        // the request, and responseCallback later moves it to 3 or, on an error with no hotels
        // held, to 4.
        if (shouldFetchData() && "api".equals(config.dataSource)) {
            loading = true;
            config.setDataState(2);
            String dataUrl = config.dataUrl;
            apiClient.fetchHotels(dataUrl, responseCallback, trackingKey);
        }
    }
}
