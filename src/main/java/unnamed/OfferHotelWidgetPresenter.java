/*
 * Presents a home-screen widget of offer hotels: it loads hotel data for its config over HTTP,
 * stores each response on the shared config object, and hands the config or copies of it to a view
 * callback. fetchData starts a request when the data state calls for one, and responseCallback
 * either stores the new hotels or falls back to hotels cached from an earlier response.
 * loadConfigFields then copies the title, ids and hotel list into fields that the click and
 * impression trackers read. hotelListener turns view events into analytics, shortlistObserver
 * applies shortlist changes from an event bus, and widgetDataListener lets DataSourceChangeHandler
 * refetch when updateConfig brings a new data source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * View, lifecycle and config hooks from the interfaces below all funnel into the three inner
 * callbacks built in the constructor, which read and write this instance's public fields through
 * the outer reference.
 */
public final class OfferHotelWidgetPresenter
    extends BaseEventWidget
    implements ConfigHost,
    ConfigurableWidget<HomeOfferHotelWidgetConfig>,
    LifecycleAware2,
    ConfigUpdatable<HomeOfferHotelWidgetConfig>
{
    /**
     * Maps the widget config id to a position for analytics; while it is null the instanceof
     * checks fail and -1 is reported as the position.
     */
    public IntMapper positionResolver;
    public EventBus3 eventBus;
    /**
     * Registered on eventBus under key 1 in bindConfig; each update is posted to the main thread
     * before applyIndex changes hotel state.
     */
    public final DisposableObserver2<HotelShortlistInfo> shortlistObserver;
    public final ViewCallbacks hotelListener;
    /**
     * Assigned in fetchData; until then every view update and refresh is dropped by the null
     * checks.
     */
    public WidgetConfigCallback view;
    public final WidgetController widgetDataListener;
    /**
     * Shared, mutable config: responses, data state, see-all settings and timestamps are written
     * onto it, and the view receives either it or copies made from it.
     */
    public HomeOfferHotelWidgetConfig widgetConfig;
    /**
     * True from the moment fetchData sends a request until either response callback runs;
     * fetchData returns early while it is set, so it sends no second request while one is pending.
     */
    public boolean dataRequested;
    /**
     * The config's GA identifier when it has one, otherwise its type; filled by loadConfigFields.
     */
    public String trackingId;
    /**
     * Starts at -1 and then holds the last index reported by onMessage or onProgress; trackClick
     * sends it with each card click.
     */
    public int selectedIndex;
    public String widgetTitle;
    public int widgetId;
    /**
     * Copied from the response by loadConfigFields and passed to getCachedPriceInfo for every
     * price sent to analytics.
     */
    public double slasherPercentage;
    /**
     * JSON text of the ids in hotels, built by HotelShortlistManager whenever hotels is replaced.
     */
    public String hotelIds;
    /**
     * Replaced in the constructor by type plus id, e.g. type "offer" and id 7 give "offer7"; every
     * request carries it so hide can cancel them by tag.
     */
    public String requestTag;
    /**
     * Replaced only when a response holds at least one hotel, so an empty or missing response
     * keeps the previous list.
     */
    public List<? extends Hotel> hotels;
    /**
     * Start positions already reported by onRangeChanged; a position in this list is skipped, so
     * each is reported at most once per presenter.
     */
    public ArrayList<Integer> visibleHotelPositions;
    public HotelDataRepository httpClient;
    public HomePageTracker analytics;
    /**
     * Guards the widget view event so it is sent once, whether onSelected or onVisibilityChanged
     * gets there first.
     */
    public boolean viewTracked;
    public GaTracker3 gaTracker;
    public WidgetAnalyticsReporter widgetTracker;
    public DataSourceChangeHandler dataSourceHandler;
    /**
     * Set after the first image-load error; it blocks further error handling and the first-visible
     * analytics in onVisibilityChanged.
     */
    public boolean detached;
    public HotelDataRepository.ResponseCallback responseCallback;
    public boolean seeAllTracked;
    /**
     * onVisibilityChanged sets this on a true call and does nothing on false, so once set it stays
     * true.
     */
    public boolean visible;
    /**
     * Makes the first-visible analytics in onVisibilityChanged run only once.
     */
    public boolean initialized;
    public final TaskExecutor2 taskManager;

    public OfferHotelWidgetPresenter(HomeOfferHotelWidgetConfig config, TaskExecutor2 taskManager) {
        Intrinsics.checkNotNullParameter(config, "widgetConfig");
        Intrinsics.checkNotNullParameter(taskManager, "taskManager");

        this.taskManager = taskManager;
        this.selectedIndex = -1;
        this.requestTag = "";
        this.httpClient = new HotelDataRepository();
        this.visibleHotelPositions = new ArrayList();
        this.analytics = new HomePageTracker();
        this.gaTracker = new GaTracker3(taskManager);
        this.widgetTracker = new WidgetAnalyticsReporter();
        this.widgetConfig = config;
        // Overwrites the empty tag set above; it must follow storing config because the tag is
        // built from it.
        this.requestTag = config.getType() + config.getId();
        this.dataSourceHandler = new DataSourceChangeHandler();
        // Runs before the callbacks exist so that a config already holding a response fills
        // hotels, ids and title from the start.
        this.loadConfigFields();

        // Receives the outcome of every fetchHotels call, from fetchData and from
        // widgetDataListener.setTitle alike.
        this.responseCallback = new HotelDataRepository.ResponseCallback() {
            @Override
            public void onSuccess(HomeHotelResponseV2 response) {
                // Cleared first in both callbacks so that fetchData is no longer blocked,
                // whichever branch follows.
                OfferHotelWidgetPresenter.this.dataRequested = false;

                HomeHotelResponseV2 dataResponse;

                // Success needs a non-null response with at least one hotel; a response with an
                // empty list falls to the else branch as "zero_hotels".
                if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                    WidgetAnalyticsReporter widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logWidgetHotelSize(widgetConfig, response.hotels.size());
                    }

                    // The see-all flag and CTA are read from the new response and copied onto the
                    // config before setHotelDataResponse stores it.
                    if (response.shouldShowSeeAllBtn()) {
                        widgetConfig.setSeeAllBtn(true);
                        widgetConfig.setSeeAllCTA(response.seeAllCTA);
                    }

                    widgetConfig.setHotelDataResponse(response);
                    // State 3 marks stored data, after which isDataLoadRequired asks for a reload
                    // only when the config reports stale data.
                    widgetConfig.setDataState(3);
                    widgetConfig.setLastDataUpdateTimeMillis(System.currentTimeMillis());
                    // Re-read after storing the response so hotels, hotelIds and slasherPercentage
                    // match it before trackers and the view use them.
                    OfferHotelWidgetPresenter.this.loadConfigFields();

                    widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logImageLoadCountEvent(widgetConfig, 1);
                    }

                    widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logApiStageEvent(widgetConfig);
                    }

                    // Posts a fresh copy of the config to the view on the main thread.
                    OfferHotelWidgetPresenter.this.scheduleRefresh();
                } else {
                    // A null response is logged as "null_response"; a response whose hotel list is
                    // empty is logged as "zero_hotels".
                    String reason = response == null ? "null_response" : "zero_hotels";
                    dataResponse = widgetConfig.getHotelDataResponse();

                    boolean hasCachedHotels =
                            dataResponse != null &&
                                !AppUtils2.isNullOrEmptyCollection(dataResponse.hotels);

                    // When an earlier response still has hotels, it stays on screen at state 3
                    // and is logged. Only when there is nothing cached is the state set to 4 and
                    // the view refreshed.
                    if (hasCachedHotels) {
                        WidgetAnalyticsReporter widgetTracker =
                            OfferHotelWidgetPresenter.this.widgetTracker;
                        if (widgetTracker != null) {
                            widgetTracker.logZeroHotels(widgetConfig, "cached_data_shown", reason, widgetConfig.getDataUrl());
                        }
                        widgetConfig.setDataState(3);
                    } else {
                        // With nothing cached the config is set to state 4 and handed to the view
                        // through onWidgetLoaded before both events are logged.
                        widgetConfig.setDataState(4);
                        OfferHotelWidgetPresenter.this.notifyViewRefresh();

                        WidgetAnalyticsReporter widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                        if (widgetTracker != null) {
                            widgetTracker.logApiStageEvent(widgetConfig);
                        }

                        widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                        if (widgetTracker != null) {
                            widgetTracker.logZeroHotels(widgetConfig, "removed", reason, widgetConfig.getDataUrl());
                        }
                    }
                }
            }

            // Handles a failed request much like an empty response: cached hotels keep state 3,
            // otherwise state 4 is set and the view refreshed.
            @Override
            public void onFailure(ServerErrorModel errorModel) {
                Intrinsics.checkNotNullParameter(errorModel, "errorModel");
                
                OfferHotelWidgetPresenter.this.dataRequested = false;

                WidgetAnalyticsReporter widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                if (widgetTracker != null) {
                    widgetTracker.logApiStageEvent(widgetConfig);
                }

                // The server error code is passed to logWidgetError in both branches.
                int code = errorModel.code;

                HomeHotelResponseV2 dataResponse = widgetConfig.getHotelDataResponse();
                boolean hasCachedHotels = 
                    dataResponse != null && 
                    !AppUtils2.isNullOrEmptyCollection(dataResponse.hotels);

                if (hasCachedHotels) {
                    widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logWidgetError(
                            widgetConfig, 
                            "cached_data_shown", 
                            code, 
                            widgetConfig.getDataUrl()
                        );
                    }

                    widgetConfig.setDataState(3);
                } else {
                    widgetConfig.setDataState(4);

                    // The refresh is posted to the main thread rather than run on the callback's
                    // own thread.
                    OfferHotelWidgetPresenter.this.getTaskManager().runOnMainThread(() -> {
                        OfferHotelWidgetPresenter.this.notifyViewRefresh();
                    });
                    
                    HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                    if (analytics != null) {
                        // The load-failed event is sent only when there were no cached hotels to
                        // fall back on.
                        analytics.postWidgetLoadFailed(
                            widgetConfig.getId(), 
                            widgetConfig.getType()
                        );
                    }

                    widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logWidgetError(
                            widgetConfig, 
                            "removed", 
                            code, 
                            widgetConfig.getDataUrl()
                        );
                    }
                }
            }
        };

        // Each shortlist change is moved to the main thread before applyIndex updates hotel state
        // and pushes a new config copy.
        this.shortlistObserver = new DisposableObserver2<HotelShortlistInfo>() {
            @Override
            public void onNext(HotelShortlistInfo info) {
                OfferHotelWidgetPresenter.this.getTaskManager().runOnMainThread(() -> {
                    OfferHotelWidgetPresenter.this.applyIndex(info);
                });
            }
        };

        // Receives view events for the widget's hotel cards; copy, applyIndex and
        // publishConfigUpdate wrap it in a HotelWidgetPlugin on every config sent to the view.
        this.hotelListener = new ViewCallbacks() {
            @Override
            public void onEmpty() {
                // Only flips seeAllTracked while the widget is visible; it sends no event itself.
                if (OfferHotelWidgetPresenter.this.visible && !OfferHotelWidgetPresenter.this.seeAllTracked) {
                    OfferHotelWidgetPresenter.this.seeAllTracked = true;
                }
            }

            @Override
            public void onError() {
                // Acts on the first error only while a view is attached; detached is set below, so
                // later errors do nothing.
                if (OfferHotelWidgetPresenter.this.view != null && !OfferHotelWidgetPresenter.this.detached) {
                    WidgetAnalyticsReporter tracker = OfferHotelWidgetPresenter.this.widgetTracker;
                    if (tracker != null) {
                        tracker.logImageLoadEvent(widgetConfig);
                    }

                    OfferHotelWidgetPresenter.this.detached = true;
                    if (OfferHotelWidgetPresenter.this.view != null) {
                        WidgetConfigCallback view = OfferHotelWidgetPresenter.this.view;
                        if (view != null) {
                            // The view gets the config itself, not a copy, for its refresh.
                            view.onWidgetRefresh(widgetConfig);
                        }
                    }
                }
            }

            // Handles a click on a hotel card: px is the card index, action the click type and seq
            // is passed through to trackHotel.
            @Override
            public void onMessage(int px, String action, int seq) {
                Integer hotelId;
                Hotel hotel;
                
                Intrinsics.checkNotNullParameter(action, "clickType");
                
                List<? extends Hotel> hotelList = OfferHotelWidgetPresenter.this.hotels;
                // With no hotels loaded the click is ignored and selectedIndex keeps its value.
                if (AppUtils2.isNullOrEmptyCollection(hotelList)) {
                    return;
                }

                OfferHotelWidgetPresenter.this.selectedIndex = px;

                List<? extends Hotel> localHotels = OfferHotelWidgetPresenter.this.hotels;
                // The index goes through MathUtils.clampIndex with the list size, a null result
                // becomes 0 through unwrapOrZero, and isValidIndex then decides whether a hotel is
                // looked up.
                int adjustedIndex = NumberUtils.unwrapOrZero(
                    localHotels != null ? Integer.valueOf(MathUtils.clampIndex(localHotels.size(), px)) : null
                );

                if (AppUtils2.isValidIndex(OfferHotelWidgetPresenter.this.hotels, adjustedIndex)) {
                    List<? extends Hotel> hotelListForIndex = OfferHotelWidgetPresenter.this.hotels;
                    hotel = hotelListForIndex != null ? hotelListForIndex.get(adjustedIndex) : null;
                    hotelId = hotel != null ? hotel.id : null;
                } else {
                    hotelId = null;
                    hotel = null;
                }

                String ids = OfferHotelWidgetPresenter.this.hotelIds;
                int widgetId = OfferHotelWidgetPresenter.this.widgetId;
                String dataUrl = OfferHotelWidgetPresenter.this.trackingId;
                // Null tracking id and title become empty strings because trackClick rejects null
                // for these parameters.
                if (dataUrl == null) {
                    dataUrl = "";
                }

                String title = OfferHotelWidgetPresenter.this.widgetTitle;
                if (title == null) {
                    title = "";
                }

                // The card click is tracked even when no hotel was found, with a null hotel.
                trackClick(ids, widgetId, dataUrl, title, action, hotel, seq);

                if (hotel != null) {
                    // The price is computed with the current rooms config and slasherPercentage
                    // and sent with the click.
                    PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), OfferHotelWidgetPresenter.this.slasherPercentage);

                    HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                    if (analytics != null) {
                        analytics.postHotelClick(
                            hotelId != null ? hotelId : -1,
                            hotel,
                            px,
                            OfferHotelWidgetPresenter.this.widgetId,
                            OfferHotelWidgetPresenter.this.trackingId,
                            OfferHotelWidgetPresenter.this.widgetTitle,
                            priceInfo
                        );
                    }

                    // trackHotel runs later on the main thread; it is posted only when a hotel was
                    // found, which its own null check on the hotel relies on.
                    OfferHotelWidgetPresenter.this.getTaskManager().runOnMainThread(() -> {
                        trackHotel(OfferHotelWidgetPresenter.this, hotelId, hotel, px, seq);
                    });
                }
            }

            // Tracks a hotel selection at index, using the hotel id as the click type: id 42 gives
            // "42" and a null hotel gives "null", with seq fixed at -1.
            @Override
            public void onProgress(int index) {
                List<? extends Hotel> hotelList = OfferHotelWidgetPresenter.this.hotels;
                Hotel hotel = hotelList != null ? hotelList.get(index) : null;
                Integer hotelId = hotel != null ? hotel.id : null;

                OfferHotelWidgetPresenter.this.selectedIndex = index;

                String ids = OfferHotelWidgetPresenter.this.hotelIds;
                int widgetId = OfferHotelWidgetPresenter.this.widgetId;
                String dataUrl = OfferHotelWidgetPresenter.this.trackingId;
                if (dataUrl == null) {
                    dataUrl = "";
                }

                String title = OfferHotelWidgetPresenter.this.widgetTitle;
                if (title == null) {
                    title = "";
                }

                // selectedIndex is updated just above, so trackClick sends this index with the
                // event.
                trackClick(ids, widgetId, dataUrl, title, String.valueOf(hotelId), hotel, -1);

                if (hotel != null) {
                    HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                    if (analytics != null) {
                        analytics.postHotelClick(
                            hotelId != null ? hotelId : -1,
                            hotel,
                            index,
                            OfferHotelWidgetPresenter.this.widgetId,
                            OfferHotelWidgetPresenter.this.trackingId,
                            OfferHotelWidgetPresenter.this.widgetTitle,
                            hotel.getCachedPriceInfo(RoomsConfig.get(), OfferHotelWidgetPresenter.this.slasherPercentage)
                        );
                    }
                }
            }

            // Reports a hotel coming into view at position start, once per position, with its
            // price.
            @Override
            public void onRangeChanged(int start, int end) {
                if (OfferHotelWidgetPresenter.this.visibleHotelPositions != null) {
                    ArrayList<Integer> visiblePositions = OfferHotelWidgetPresenter.this.visibleHotelPositions;
                    Intrinsics.checkNotNull(visiblePositions);
                    if (visiblePositions.contains(start)) {
                        return;
                    }
                }

                List<? extends Hotel> hotelList = OfferHotelWidgetPresenter.this.hotels;
                // Positions outside the hotel list are neither recorded nor reported, so they can
                // be reported later if the list grows.
                if (AppUtils2.isValidIndex(hotelList, start)) {
                    if (OfferHotelWidgetPresenter.this.visibleHotelPositions != null) {
                        OfferHotelWidgetPresenter.this.visibleHotelPositions.add(start);
                    }

                    hotelList = OfferHotelWidgetPresenter.this.hotels;
                    Hotel hotel = hotelList != null ? hotelList.get(start) : null;

                    if (hotel != null) {
                        PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), OfferHotelWidgetPresenter.this.slasherPercentage);

                        HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                        if (analytics != null) {
                            analytics.postHotelProductClick(
                                OfferHotelWidgetPresenter.this.hotelIds,
                                hotel,
                                start,
                                OfferHotelWidgetPresenter.this.widgetId,
                                OfferHotelWidgetPresenter.this.trackingId,
                                OfferHotelWidgetPresenter.this.widgetTitle,
                                priceInfo
                            );
                        }
                    }
                }
            }

            // Sends the widget view event once, and only while visible; the hotel count is 0 when
            // no list is loaded.
            @Override
            public void onSelected(int index) {
                if (OfferHotelWidgetPresenter.this.visible && !OfferHotelWidgetPresenter.this.viewTracked) {
                    OfferHotelWidgetPresenter.this.viewTracked = true;

                    int apiPosition = -1;
                    IntMapper positionResolver = OfferHotelWidgetPresenter.this.positionResolver;
                    if (positionResolver instanceof IntMapper) {
                        int widgetConfigId = widgetConfig != null ? widgetConfig.getId() : -1;
                        apiPosition = positionResolver.map(widgetConfigId);
                    }

                    HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                    if (analytics != null) {
                        int widgetId = OfferHotelWidgetPresenter.this.widgetId;
                        String hotelIds = OfferHotelWidgetPresenter.this.hotelIds;
                        String trackingId = OfferHotelWidgetPresenter.this.trackingId;
                        String widgetTitle = OfferHotelWidgetPresenter.this.widgetTitle;

                        List<? extends Hotel> hotelList = OfferHotelWidgetPresenter.this.hotels;
                        int hotelCount = hotelList != null ? hotelList.size() : 0;

                        analytics.trackHotelSavedWidgetClicked(
                            apiPosition,
                            widgetId,
                            hotelIds,
                            trackingId,
                            widgetTitle,
                            hotelCount
                        );
                    }
                }
            }

            // Tracks a see-all click and takes the action URL from the see-all CTA, or null when
            // there is none.
            @Override
            public void onRefresh() {
                String actionUrl;
                
                // With the default counters (hits 0, limit 1) a config with a GA identifier gives
                // 1 and takes the first branch; one without gives 0 and reports under the "Search
                // Page 1" category.
                int identifier = widgetConfig.getGaIdentifier() != null ? 
                    Tuning.defaultCounters.getLimit() : 
                    Tuning.defaultCounters.getHits();
                
                ClickToActionModel seeAllCTA = widgetConfig.getSeeAllCTA();
                actionUrl = seeAllCTA != null ? seeAllCTA.getActionUrl() : null;

                if (identifier == Tuning.defaultCounters.getLimit()) {
                    GaTracker3 gaTracker = OfferHotelWidgetPresenter.this.gaTracker;
                    if (gaTracker != null) {
                        gaTracker.trackSeeMoreClickedAsync(widgetConfig.getGaIdentifier(), actionUrl);
                    }
                } else {
                    GaTracker3 gaTracker = OfferHotelWidgetPresenter.this.gaTracker;
                    if (gaTracker != null) {
                        gaTracker.trackSeeMoreClickedWithCategoryAsync(
                            "Search Page 1",
                            widgetConfig.getGaIdentifier(),
                            actionUrl
                        );
                    }
                }

                // This event is sent after either branch, so every see-all click produces two GA
                // events.
                GaTracker3 gaTracker = OfferHotelWidgetPresenter.this.gaTracker;
                if (gaTracker != null) {
                    gaTracker.trackSearchRecoWidgetClickedAsync(widgetConfig.getGaIdentifier(), actionUrl);
                }
            }

            @Override
            public void onPositionChanged(int position) {
            }

            @Override
            public void onComplete() {
            }

            // Sends a card-click event with the resolved widget position, the counter value chosen
            // by GA identifier, and the outer selectedIndex rather than a passed index.
            public void trackClick(
                String hotelIds,
                int widgetId,
                String dataUrl,
                String title,
                String action,
                Hotel hotel,
                int seq
            ) {
                Intrinsics.checkNotNullParameter(dataUrl, "widgetType");
                Intrinsics.checkNotNullParameter(title, "widgetName");
                Intrinsics.checkNotNullParameter(action, "clickType");

                int apiPosition = -1;
                
                IntMapper positionResolver = OfferHotelWidgetPresenter.this.positionResolver;
                if (positionResolver instanceof IntMapper) {
                    int widgetConfigId = widgetConfig != null ? widgetConfig.getId() : -1;
                    apiPosition = positionResolver.map(widgetConfigId);
                }

                // Same choice as in onRefresh: 1 from limit with a GA identifier, 0 from hits
                // without, under the default counters.
                int clickValue = widgetConfig.getGaIdentifier() != null ? 
                    Tuning.defaultCounters.getLimit() : 
                    Tuning.defaultCounters.getHits();

                HomePageTracker analytics = OfferHotelWidgetPresenter.this.analytics;
                if (analytics != null) {
                    analytics.trackHotelCardClicked(
                        clickValue,
                        hotelIds,
                        apiPosition,
                        widgetId,
                        dataUrl,
                        title,
                        action,
                        hotel,
                        selectedIndex
                    );
                }
            }

            // Sends the widget-click event for one hotel; presenter is the outer instance passed
            // explicitly from the posted lambda in onMessage.
            public void trackHotel(
                OfferHotelWidgetPresenter presenter,
                Integer hotelId,
                Hotel hotel,
                int index,
                int seq
            ) {
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(hotel, "$it");

                HomePageTracker analytics = presenter.analytics;
                if (analytics != null) {
                    // A null hotel id is sent as -1; a null hotel list gives a count of 0.
                    int hotelIdInt = hotelId != null ? hotelId : -1;
                    int widgetId = presenter.widgetId;
                    String trackingId = presenter.trackingId;
                    String widgetTitle = presenter.widgetTitle;

                    List<? extends Hotel> hotelList = presenter.hotels;
                    int hotelCount = hotelList != null ? hotelList.size() : 0;

                    analytics.trackHotelWidgetClicked(
                        hotelIdInt,
                        hotel,
                        index,
                        widgetId,
                        trackingId,
                        widgetTitle,
                        hotelCount,
                        seq
                    );
                }
            }
        };

        // Hooks DataSourceChangeHandler calls when updateConfig sees the old and new data source
        // details; each method acts on the shared config, request state or view.
        this.widgetDataListener = new WidgetController() {
            @Override
            public boolean isEnabled() {
                // Reports whether the config's data is stale.
                return widgetConfig.isDataStale();
            }

            @Override
            public boolean isShowing() {
                // Reports whether a request sent by fetchData is still pending.
                return OfferHotelWidgetPresenter.this.dataRequested;
            }

            // Stores the new URL on the config without sending a request.
            @Override
            public void setSubtitle(String dataUrl) {
                Intrinsics.checkNotNullParameter(dataUrl, "url");
                widgetConfig.setDataUrl(dataUrl);
            }

            // Logs the call and fetches from the given URL through the same responseCallback; it
            // leaves dataRequested and the data state as they are.
            @Override
            public void setTitle(String dataUrl) {
                Intrinsics.checkNotNullParameter(dataUrl, "url");

                WidgetAnalyticsReporter widgetTracker = OfferHotelWidgetPresenter.this.widgetTracker;
                if (widgetTracker != null) {
                    widgetTracker.logCallMade(widgetConfig, dataUrl);
                }

                HotelDataRepository httpClient = OfferHotelWidgetPresenter.this.httpClient;
                if (httpClient != null) {
                    httpClient.fetchHotels(
                        dataUrl,
                        OfferHotelWidgetPresenter.this.getResponseCallback(),
                        OfferHotelWidgetPresenter.this.requestTag
                    );
                }
            }

            // Forwards the given config to the view unchanged, if a view is attached.
            @Override
            public void setConfig(OyoWidgetConfig config) {
                Intrinsics.checkNotNullParameter(config, "config");
                if (OfferHotelWidgetPresenter.this.view != null) {
                    WidgetConfigCallback view = OfferHotelWidgetPresenter.this.view;
                    if (view != null) {
                        view.onWidgetUpdate(config);
                    }
                }
            }

            // Cancels every pending request carrying this widget's requestTag.
            @Override
            public void hide() {
                HotelDataRepository httpClient = OfferHotelWidgetPresenter.this.httpClient;
                if (httpClient != null) {
                    httpClient.cancelRequestWithTag(OfferHotelWidgetPresenter.this.requestTag);
                }
            }
        };
    }

    @Override
    public void setPositionResolver(IntMapper value) {
        this.positionResolver = value;
    }

    /**
     * Closes the widget's analytics stage; onDestroy does the same after unregistering.
     */
    @Override
    public void onPause() {
        WidgetAnalyticsReporter widgetTracker = this.widgetTracker;
        if (widgetTracker != null) {
            widgetTracker.endWidgetStage(this.widgetConfig);
        }
    }

    /**
     * Unregisters under the same key, 1, that bindConfig used, so the observer stops receiving
     * shortlist updates after destroy.
     */
    @Override
    public void onDestroy() {
        EventBus3 eventBus = this.eventBus;
        if (eventBus != null) {
            // Unregisters under the same key, 1, that bindConfig used, so the observer stops
            // receiving shortlist updates after destroy.
            eventBus.unregister(1, this.shortlistObserver);
        }

        WidgetAnalyticsReporter widgetTracker = this.widgetTracker;
        if (widgetTracker != null) {
            widgetTracker.endWidgetStage(this.widgetConfig);
        }
    }

    /**
     * Keeps the bus so onDestroy can unregister from the same instance; a null bus is stored but
     * nothing is registered.
     */
    @Override
    public void bindConfig(EventBus3 eventBus) {
        this.eventBus = eventBus;
        if (eventBus != null) {
            eventBus.register(1, this.shortlistObserver);
        }
    }

    @Override
    public int getInitialValue() {
        return 30;
    }

    /**
     * A null config gives null; otherwise ConfigCopier makes the copy, which gets a new plugin
     * around hotelListener and the source's id and position set explicitly.
     */
    @Override
    public HomeOfferHotelWidgetConfig copy(HomeOfferHotelWidgetConfig config) {
        HomeOfferHotelWidgetConfig copy;

        if (config == null) {
            copy = null;
        } else {
            copy = ConfigCopier.copyOf(config, HomeOfferHotelWidgetConfig.class);
        }

        if (copy != null) {
            copy.setPlugin(new HotelWidgetPlugin(hotelListener));
        }
        if (config != null) {
            if (copy != null) {
                copy.setId(config.getId());
            }
            if (copy != null) {
                copy.setPosition(config.getPosition());
            }
        }
        return copy;
    }

    /**
     * The callback is ignored; visibility is handled on the main thread through
     * onVisibilityChanged.
     */
    @Override
    public void setVisibility(boolean visible, WidgetConfigCallback callback) {
        taskManager.runOnMainThread(() -> {
            onVisibilityChanged(visible);
        });
    }

    /**
     * The force flag is not read; whether to load is decided by dataRequested and
     * isDataLoadRequired.
     */
    @Override
    public void fetchData(boolean force, WidgetConfigCallback callback) {
        // The callback is stored before the early return, so the latest view is used even while a
        // request is pending.
        this.view = callback;

        if (this.dataRequested) {
            return;
        }

        if (isDataLoadRequired()) {
            HomeOfferHotelWidgetConfig config = this.widgetConfig;
            // Only the "api" data source is fetched; for any other source no request is made and
            // the data state is left as is.
            if (Intrinsics.areEqual("api", config != null ? config.getDataSource() : null)) {
                this.dataRequested = true;

                if (config != null) {
                    // State 2 is set as the request goes out; one of the response callbacks later
                    // replaces it with 3 or 4.
                    config.setDataState(2);
                }

                String dataUrl = config != null ? config.getDataUrl() : null;

                if (config != null) {
                    WidgetAnalyticsReporter widgetTracker = this.widgetTracker;
                    if (widgetTracker != null) {
                        widgetTracker.logCallMade(config, dataUrl);
                    }
                }

                HotelDataRepository httpClient = this.httpClient;
                if (httpClient != null) {
                    httpClient.fetchHotels(
                        dataUrl,
                        this.responseCallback,
                        this.requestTag
                    );
                }
            }
        }
    }

    public final HotelDataRepository.ResponseCallback getResponseCallback() {
        return this.responseCallback;
    }

    public final TaskExecutor2 getTaskManager() {
        return this.taskManager;
    }

    /**
     * Applies a shortlist change to the loaded hotels and pushes an updated config copy to the
     * view.
     */
    public final void applyIndex(HotelShortlistInfo info) {
        HomeOfferHotelWidgetConfig currentConfig = this.widgetConfig;
        HomeHotelResponseV2 dataResponse = currentConfig != null ? currentConfig.getHotelDataResponse() : null;
        boolean isEmpty = dataResponse == null;

        // With no response stored there is nothing to update and no copy is sent.
        if (isEmpty) {
            return;
        }

        List<? extends Hotel> hotelList = this.hotels;
        if (hotelList != null) {
            // Every hotel whose id matches the update gets its new shortlist state, so duplicates
            // in the list are all changed.
            for (Hotel currentHotel : hotelList) {
                boolean matchesHotel =
                    info != null &&
                    currentHotel.id == info.hotelId;
                if (matchesHotel) {
                    currentHotel.setShortlistState(info.state);
                }
            }
        }

        // The copy carries the changed hotel objects to the view on onWidgetUpdate.
        HomeOfferHotelWidgetConfig copy = this.copy(this.widgetConfig);
        if (copy != null) {
            copy.setPlugin(new HotelWidgetPlugin(this.hotelListener));
        }

        WidgetConfigCallback view = this.view;
        if (view != null) {
            view.onWidgetUpdate(copy);
        }
    }

    /**
     * The title is copied at once; URL and data source changes are left to
     * DataSourceChangeHandler, which receives the old and new details and widgetDataListener.
     */
    @Override
    public void updateConfig(HomeOfferHotelWidgetConfig config) {
        HomeOfferHotelWidgetConfig currentConfig = widgetConfig;
        if (currentConfig != null) {
            currentConfig.setTitle(config != null ? config.getTitle() : null);
        }

        DataSourceDetails oldData = new DataSourceDetails(
            widgetConfig != null ? widgetConfig.getDataUrl() : null,
            widgetConfig != null ? widgetConfig.getDataSource() : null
        );
        DataSourceDetails newData = new DataSourceDetails(
            config != null ? config.getDataUrl() : null,
            config != null ? config.getDataSource() : null
        );

        DataSourceChangeHandler dataSourceHandler = this.dataSourceHandler;
        if (dataSourceHandler != null) {
            dataSourceHandler.handleDataSourceChange(
                widgetDataListener,
                oldData,
                newData,
                config
            );
        }
    }

    /**
     * Builds a config copy through the given provider, attaches a plugin around hotelListener and
     * hands it to the view; scheduleRefresh passes this instance as the provider.
     */
    public final void publishConfigUpdate(ConfigurableWidget<HomeOfferHotelWidgetConfig> copyProvider) {
        Intrinsics.checkNotNullParameter(copyProvider, "copyProvider");

        HomeOfferHotelWidgetConfig copy = copyProvider.copy(this.widgetConfig);
        if (copy != null) {
            copy.setPlugin(new HotelWidgetPlugin(this.hotelListener));
        }

        WidgetConfigCallback view = this.view;
        if (view != null) {
            view.onWidgetUpdate(copy);
        }
    }

    /**
     * Holds one shared Counters instance whose getters return the static fields, 0 for hits and 1
     * for limit unless reassigned, which onRefresh and trackClick compare and send.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Tuning {
        public static final Counters defaultCounters = Counters.instance;

        public static final class Counters {
            public static final Counters instance = new Counters();
            public static int hits;
            public static int limit = 1;

            public final int getHits() {
                return this.hits;
            }

            public final int getLimit() {
                return this.limit;
            }
        }
    }

    /**
     * Posted to the main thread so the view update from a response callback reaches the view
     * there.
     */
    public final void scheduleRefresh() {
        taskManager.runOnMainThread(() -> {
            publishConfigUpdate(this);
        });
    }

    /**
     * Copies tracking id, title, widget id and hotel data from the current config into fields the
     * trackers read.
     */
    public final void loadConfigFields() {
        HomeOfferHotelWidgetConfig config = this.widgetConfig;

        String trackingId;
        // With GA identifier "g1" the tracking id is "g1"; with none it falls back to the config
        // type.
        if ((config != null ? config.getGaIdentifier() : null) != null) {
            trackingId = config.getGaIdentifier();
        } else {
            trackingId = config != null ? config.getType() : null;
        }

        this.trackingId = trackingId;

        this.widgetTitle = config != null ? config.getTitle() : null;
        if (config != null) {
            this.widgetId = config.getId();
        }

        HomeHotelResponseV2 dataResponse = config != null ? config.getHotelDataResponse() : null;
        boolean isEmpty = dataResponse == null;

        // With no response stored, slasherPercentage, hotels and hotelIds keep their previous
        // values.
        if (!isEmpty) {
            dataResponse = config != null ? config.getHotelDataResponse() : null;

            this.slasherPercentage = dataResponse != null ? dataResponse.slasherPercentage : 0.0;

            dataResponse = config != null ? config.getHotelDataResponse() : null;
            List<Hotel> hotels = dataResponse != null ? dataResponse.hotels : null;

            boolean hasHotels = !AppUtils2.isNullOrEmptyCollection(hotels);

            // An empty hotel list leaves hotels and hotelIds unchanged, though slasherPercentage
            // was already updated above.
            if (hasHotels) {
                dataResponse = config != null ? config.getHotelDataResponse() : null;
                this.hotels = dataResponse != null ? dataResponse.hotels : null;

                this.hotelIds = HotelShortlistManager.getHotelIdsJson(this.hotels);
            }
        }
    }

    // Loads unless data is already present (state 3) and still fresh.
    public final boolean isDataLoadRequired() {
        // A null state gives true, 2 gives true, 3 with stale data gives true and 3 with fresh
        // data gives false; a pending request in state 2 is held back by dataRequested in
        // fetchData.
        HomeOfferHotelWidgetConfig config = this.widgetConfig;
        Integer dataState = config != null ? config.getDataState() : null;

        if (dataState != null && dataState.intValue() == 3) {
            HomeOfferHotelWidgetConfig staleConfig = this.widgetConfig;
            if (staleConfig != null && staleConfig.isDataStale()) {
                return true;
            }
        }
        if (dataState != null && dataState.intValue() == 3) {
            return false;
        }
        return true;
    }

    /**
     * Hands the config itself, not a copy, to the view's onWidgetLoaded.
     */
    public final void notifyViewRefresh() {
        WidgetConfigCallback view = this.view;
        if (view != null) {
            view.onWidgetLoaded(this.widgetConfig);
        }
    }

    /**
     * On the first visible call sends the load-count events, then handles the first-show checks; a
     * false call changes nothing.
     */
    public final void onVisibilityChanged(boolean visible) {
        boolean hasDataResponse;
        
        if (visible) {
            this.visible = true;

            // Runs once, and not at all after an image error has set detached.
            if (!this.initialized && !this.detached) {
                WidgetAnalyticsReporter widgetTracker = this.widgetTracker;
                if (widgetTracker != null) {
                    widgetTracker.endWidgetEvent(widgetConfig);
                }

                initialized = true;

                // With a stored response, the image-load and API-stage events follow the API count
                // event; without one only the count is logged.
                hasDataResponse = widgetConfig != null && widgetConfig.getHotelDataResponse() != null;

                if (hasDataResponse) {
                    WidgetAnalyticsReporter tracker = this.widgetTracker;
                    if (tracker != null) {
                        tracker.logApiCountEvent(widgetConfig);
                    }

                    tracker = this.widgetTracker;
                    if (tracker != null) {
                        tracker.logImageLoadCountEvent(widgetConfig, 1);
                    }

                    tracker = this.widgetTracker;
                    if (tracker != null) {
                        tracker.logApiStageEvent(widgetConfig);
                    }
                } else {
                    WidgetAnalyticsReporter tracker = this.widgetTracker;
                    if (tracker != null) {
                        tracker.logApiCountEvent(widgetConfig);
                    }
                }
            }

            // While no response is stored the first visible call sets seeAllTracked and returns,
            // so the view event waits for a later visible call that finds a response.
            if (!this.seeAllTracked) {
                boolean noResponse = widgetConfig == null || widgetConfig.getHotelDataResponse() == null;

                if (noResponse) {
                    this.seeAllTracked = true;
                    return;
                }
            }

            if (!this.viewTracked) {
                boolean hasResponse = widgetConfig != null && widgetConfig.getHotelDataResponse() != null;

                if (hasResponse) {
                    this.viewTracked = true;

                    int apiPosition = -1;
                    IntMapper positionResolver = this.positionResolver;
                    if (positionResolver instanceof IntMapper) {
                        int widgetConfigId = widgetConfig != null ?
                            widgetConfig.getId() :
                            -1;

                        apiPosition = positionResolver.map(widgetConfigId);
                    }

                    HomePageTracker analytics = this.analytics;
                    if (analytics != null) {
                        int widgetId = this.widgetId;
                        String hotelIds = this.hotelIds;
                        String trackingId = this.trackingId;
                        String widgetTitle = this.widgetTitle;

                        List<? extends Hotel> hotels = this.hotels;
                        // Unlike onSelected, a null hotel list is reported here as -1 rather than
                        // 0.
                        int hotelCount = hotels != null ? hotels.size() : -1;

                        analytics.trackHotelSavedWidgetClicked(
                            apiPosition,
                            widgetId,
                            hotelIds,
                            trackingId,
                            widgetTitle,
                            hotelCount
                        );
                    }
                }
            }
        }
    }
}
