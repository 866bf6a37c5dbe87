/*
 * Drives a horizontal list of recommended hotels. It fetches hotel data through a lazily created
 * HotelApiInteractor, stores the response in the shared config, and pushes copies of that config,
 * each carrying a plugin bound to hotelListListener, to the attached WidgetConfigCallback. A fetch
 * starts in onListenerAttached or through widgetCallbacks, which is handed to dataUpdater, and
 * requestCallback records the outcome as data state 3 or 4. Shortlist events, list clicks and
 * visible ranges are handled on the main thread, where they update hotels or dispatch analytics.
 * Updates reach the view only after a listener has been attached.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HorizontalHotelListAnalyticsInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A widget to display horizontal recommendation of hotels.
 */
public final class RecommendedHotelsWidget extends BaseEventWidget implements HotelWizardReceiver, ConfigHost, ConfigurableWidget<RecommendedHotelWidgetConfig>, AnalyticsProvider, AnalyticsTrackable, ConfigUpdatable<RecommendedHotelWidgetConfig>, LifecycleAwareWidget {
    /**
     * The display config delivered in the constructor.
     */
    public RecommendedHotelWidgetConfig config;

    // Whether a request is currently pending response
    public boolean requesting;

    /**
     * The currently active hotels data in response
     */
    public List<? extends Hotel> hotels;

    /// Analytics info built from the loaded hotels
    public HorizontalHotelListAnalyticsInfo hotelListAnalyticsInfo;


    /// Id of the hotel that was last clicked, -1 if none.
    public int lastClickedIndex = -1;

    // Holds the widget listener
    public WidgetConfigCallback widgetListener;

    // Shortlist events manager
    public EventBus3 eventsManager;

    // Analytics dispatchers
    public HotelDetailsAnalytics analytics;

    /// Shares a lock for synchronizing access to hotel view positions
    public final Object lock = new Object();

    /**
     * Set when the widget becomes visible, so onSelected sends its event only after visibility has
     * been reported.
     */
    public boolean pendingReload;
    /**
     * Tag shared by the fetch and cancel calls, so hide cancels the request this widget started.
     * It stays null when config is null.
     */
    public String requestTag;
    /**
     * Start indexes already reported as impressions. The set is created in the constructor's
     * main-thread task and guarded by lock.
     */
    public HashSet<Integer> viewedHotelIndexes;
    /**
     * Set the first time onSelected fires its event and never cleared, so that event is sent at
     * most once per widget.
     */
    public boolean impressionPending;

    public RecommendedHotelsWidget(RecommendedHotelWidgetConfig config) {
        this.config = config;
        // analytics and viewedHotelIndexes are created in a posted main-thread task, so they can
        // still be null right after construction. Every use of analytics checks it for null first.
        BackgroundExecutor.getInstance().runOnMainThread(() -> {
            analytics = new HotelDetailsAnalytics();
            viewedHotelIndexes = new HashSet<>();
        });
        if (config != null) {
            requestTag = config.getType() + config.getId();
        }
    }


    /**
     * Provides the analytics info for the current state of the widget
     */
    @Override
    public HorizontalHotelListAnalyticsInfo getAnalyticsInfo() {
        return hotelListAnalyticsInfo;
    }

    @Override
    public RecommendedHotelWidgetConfig copyConfig(RecommendedHotelWidgetConfig config) {
        RecommendedHotelWidgetConfig configCopy = ConfigCopier.copy(config, RecommendedHotelWidgetConfig.class);
        configCopy.setPlugin(new HotelWidgetPlugin(hotelListListener));
        return configCopy;
    }


    /**
     * Sets the shortlist state from the event on every held hotel whose id matches, then publishes
     * a fresh config copy. Nothing happens until a response has been stored in config.
     */
    public final void onShortlistChanged(HotelShortlistInfo hotelShortlistInfo) {
        if (config == null || config.hotelDataResponse == null) {
            return;
        }

        // With no hotels loaded, the loop runs over an empty list, but a copy is still published.
        List<? extends Hotel> workingCopy = hotels == null ? new ArrayList<Hotel>() : hotels;
        for (Hotel hotel : workingCopy) {
            if (hotel.id == hotelShortlistInfo.hotelId) {
                hotel.setShortlistState(hotelShortlistInfo.state);
            }
        }
        // copyConfig already attaches a HotelWidgetPlugin. The listener receives this copy, never
        // the live config, through onWidgetUpdate here.
        RecommendedHotelWidgetConfig configCopy = copyConfig(config);
        configCopy.setPlugin(new HotelWidgetPlugin(hotelListListener));
        if (widgetListener != null) {
            widgetListener.onWidgetUpdate(configCopy);
        }
    }

    /**
     * Each shortlist event is reposted to the main thread, so hotel state is changed and published
     * there.
     */
    public final DisposableObserver2<HotelShortlistInfo> shortlistListener = new DisposableObserver2<HotelShortlistInfo>() {
        @Override
        public void onNext(final HotelShortlistInfo hotelShortlistInfo) {
            BackgroundExecutor.getInstance().runOnMainThread(() -> onShortlistChanged(hotelShortlistInfo));
        }
    };


    // Request manager is created lazily on first use
    public final Lazy requestManager = LazyKt.lazy(RequestManagerFactory.INSTANCE);


    public final HotelApiInteractor.HomeHotelListener requestCallback = new HotelApiInteractor.HomeHotelListener() {

        @Override
        public void onHomeHotelsLoaded(HomeHotelResponseV2 hotelDataResponse) {
            // Both callbacks clear requesting first, so isShowing reports false and
            // onListenerAttached may fetch again.
            requesting = false;
            // A response with hotels replaces the stored one, sets state 3 and the update time,
            // refreshes hotels and the analytics info, then publishes a copy asynchronously.
            if (hotelDataResponse != null && !AppUtils2.isNullOrEmptyCollection(hotelDataResponse.hotels)) {
                if (config != null) {
                    config.hotelDataResponse = hotelDataResponse;
                }
                if (config != null) {
                    config.setDataState(3);
                }
                if (config != null) {
                    config.setLastDataUpdateTimeMillis(System.currentTimeMillis());
                }
                // Reading hotels back through config leaves it null when config is null, which
                // also clears the analytics info.
                hotels = config == null ? null : (config.hotelDataResponse == null ? null : config.hotelDataResponse.hotels);
                updateAnalyticsInfo(hotels);
                schedulePublish();
                return;
            }
            // An empty or null response keeps any hotels already held (state 3 again), and the
            // widget is delivered only when it has nothing to show.
            if ((config == null ? null : config.hotelDataResponse) == null
                    || AppUtils2.isNullOrEmptyCollection(config == null ? null : (config.hotelDataResponse == null ? null : config.hotelDataResponse.hotels))) {
                if (config != null) {
                    config.setDataState(4);
                }
                deliverConfig();
            } else {
                config.setDataState(3);
            }
        }

        @Override
        public void onHomeHotelsError(ServerErrorModel error) {
            // An error follows the same fallback: held hotels keep state 3; otherwise the state
            // becomes 4 and the unchanged config is delivered, here posted to the main thread.
            requesting = false;
            if (((config == null) ? null : config.hotelDataResponse) != null
                    && !AppUtils2.isNullOrEmptyCollection(config.hotelDataResponse.hotels)) {
                if (config != null) {
                    config.setDataState(3);
                }
            } else {
                if (config != null) {
                    config.setDataState(4);
                }
                BackgroundExecutor.getInstance().runOnMainThread(() -> deliverConfig());
            }

        }
    };

    /**
     * Adapter handed to dataUpdater. isEnabled reports staleness, isShowing reports a request in
     * flight, setTitle starts a fetch for the given URL, hide cancels it by tag, setSubtitle
     * stores a new data URL and setConfig forwards a config unchanged.
     */
    public final WidgetController widgetCallbacks = new WidgetController() {
        @Override
        public boolean isEnabled() {
            return config == null ? false : config.isDataStale();
        }

        @Override
        public boolean isShowing() {
            return requesting;
        }

        @Override
        public void setTitle(String url) {
            requesting = true;
            getOrCreateRequestManager().fetchHomeHotels(url, requestCallback, requestTag);
        }

        @Override
        public void hide() {
            getOrCreateRequestManager().cancelRequestWithTag(requestTag);
            requesting = false;
        }

        @Override
        public void setSubtitle(String url) {
            if (config != null) {
                config.dataUrl = url;
            }
        }

        @Override
        public void setConfig(OyoWidgetConfig config) {
            if (widgetListener != null) {
                widgetListener.onWidgetUpdate(config);
            }
        }
    };


    /**
     * The Kotlin lazy calls RequestManagerFactory on first access and returns the same interactor
     * afterwards, so fetch and cancel calls share one instance.
     */
    public final HotelApiInteractor getOrCreateRequestManager() {
        return (HotelApiInteractor) requestManager.getValue();
    }

    /**
     * Provides an existing config snapshot
     */
    public final RecommendedHotelWidgetConfig getConfig() {
        return config;
    }

    /**
     * A null list clears the analytics info instead of building an empty one.
     */
    public final void updateAnalyticsInfo(List<? extends Hotel> hotelList) {
        this.hotelListAnalyticsInfo = hotelList == null ? null : buildAnalyticsInfo(hotelList);
    }

    /**
     * Builds three parallel lists in list order, so position i of ids, names and image URLs
     * describes the same hotel. For two hotels, each list has two entries.
     */
    public final HorizontalHotelListAnalyticsInfo buildAnalyticsInfo(
            List<? extends Hotel> hotelList) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> imageUrls = new ArrayList<>();
        for (Hotel hotel : hotelList) {
            ids.add(hotel.id);
            names.add(hotel.name);
            imageUrls.add(hotel.getHotelImageUrl());
        }
        return new HorizontalHotelListAnalyticsInfo(ids, names, imageUrls);
    }

    /**
     * Attached through HotelWidgetPlugin to every published copy. Only the click, range and
     * selection callbacks act, and each does its work on the main thread.
     */
    public final ViewCallbacks hotelListListener = new ViewCallbacks() {
        @Override
        public void onMessage(final int index, final String clickType, final int position) {
            BackgroundExecutor.getInstance().runOnMainThread(() -> {
                List<? extends Hotel> hotels = config == null ? null : (config.hotelDataResponse == null ? null : config.hotelDataResponse.hotels);
                Hotel hotel = hotels.get(index);
                lastClickedIndex = hotel.id;
                String hotelIds = HotelShortlistManager.getHotelIdsJson(hotels);
                trackHotelClick(hotelIds, config == null ? null : config.getId(), config == null ? null : config.getTitle(),
                        config == null ? null : config.getType(), clickType, hotel, position);
                if (analytics == null) {
                    return;
                }
                analytics.dispatchProductClick(lastClickedIndex, hotel, index,
                        config == null ? null : config.getId(), config == null ? null : config.getType(), config == null ? null : config.getTitle(),
                        0.0);
            });

        }

        @Override
        public void onProgress(int position) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onRangeChanged(final int start, final int end) {
            // The lock and the set make each start index produce at most one impression; scrolling
            // back to start 0 sends nothing the second time.
            BackgroundExecutor.getInstance().runOnMainThread(() -> {
                synchronized (lock) {
                    // The index is recorded before the analytics check, so a range seen while
                    // analytics is null is not reported later.
                    if (!viewedHotelIndexes.contains(start)) {
                        viewedHotelIndexes.add(start);
                        List<? extends Hotel> hotels = config == null ? null : (config.hotelDataResponse == null ? null : config.hotelDataResponse.hotels);
                        String hotelIds = (hotels == null) ? null : HotelShortlistManager.getHotelIdsJson(hotels);

                        if (analytics == null) {
                            return;
                        }
                        // A blank or missing id string is replaced by "N/A", so the impression
                        // always carries an id string.
                        if (StringUtils4.isNullOrBlank(hotelIds)) {
                            hotelIds = "N/A";
                        }
                        analytics.dispatchProductImpression(hotelIds.toString(), hotels == null ? null : hotels.get(start), start,
                                config == null ? null : config.getId(), config == null ? null : config.getType(),
                                config == null ? null : config.getTitle(), 0.0);
                    }
                }

            });
        }

        @Override
        public void onPositionChanged(int position) {
        }

        // Fires only after visibility has set pendingReload, and only once, because
        // impressionPending is never reset. The event carries code 49 and the hotel ids JSON.
        @Override
        public void onSelected(int position) {
            if (!impressionPending && pendingReload) {
                impressionPending = true;
                BackgroundExecutor.getInstance().runOnMainThread(() -> {
                    List<? extends Hotel> hotelList = config == null ? null : (config.hotelDataResponse == null ? null : config.hotelDataResponse.hotels);
                    String hotelIds = HotelShortlistManager.getHotelIdsJson(hotelList);
                    if (analytics == null) {
                        return;
                    }
                    analytics.sendCustomEvent(config == null ? null : config.getId(), config == null ? null : config.getTitle(), config == null ? null : config.getType(), 49, hotelIds.toString());
                });

            }

        }

        // Sends the config id, title and type with code 49, plus the last clicked hotel id as
        // text, or "NA" while it is still -1. The arguments passed in are not read.
        public void trackHotelClick(String hotelIds, int id, String title, String type, String clickType, Hotel hotel, int position) {
            if (analytics == null) {
                return;
            }
            analytics.sendCustomEventWithParams(config == null ? null : config.getId(), config == null ? null : config.getTitle(), config == null ? null : config.getType(), 49, lastClickedIndex != -1 ? String.valueOf(lastClickedIndex) : "NA");
        }
    };

    /**
     * Hands the live config itself to onWidgetLoaded; both callbacks use this when no hotels are
     * held.
     */
    public final void deliverConfig() {
        if (widgetListener != null) {
            widgetListener.onWidgetLoaded(config);
        }
    }

    /**
     * Subscribes shortlistListener under key 2, and onDestroy removes it under the same key.
     */
    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        this.eventsManager = eventsManager;
        if (eventsManager != null) {
            eventsManager.subscribe(2, shortlistListener);
        }
    }


    /**
     * publishConfig runs later on the main thread with this widget as the copy provider, so this
     * class's copyConfig builds the displayed copy.
     */
    public final void schedulePublish() {
        BackgroundExecutor.getInstance().runOnMainThread(() -> this.publishConfig(this));
    }


    /**
     * Returns true if the display data should be fetched.
     */
    public final boolean shouldFetchData() {
        Integer state = config == null ? null : config.getDataState();
        // State 3 with fresh data gives false; state 2, state 4 or no config gives true. A request
        // already marked 2 therefore still counts as fetchable, and only requesting stops a
        // duplicate fetch.
        if (state != null && state == 3) {
            // Retry update if it is stale.
            return config != null && config.isDataStale();
        }

        // Otherwise always fetch
        return state == null || state != 3;
    }

    /**
     * Passes the old and new data source details to the data updater.
     *
     * @param changedConfig : New config object.
     */
    @Override
    public void onConfigUpdated(RecommendedHotelWidgetConfig changedConfig) {
        // Both configs must be non-null. The old and new URL and source are passed to dataUpdater
        // together with widgetCallbacks and the new config.
        if (this.config != null && changedConfig != null) {
            DataSourceDetails oldDetails = new DataSourceDetails(this.config.dataUrl, this.config.dataSource);
            DataSourceDetails newDetails = new DataSourceDetails(changedConfig.dataUrl, changedConfig.dataSource);
            dataUpdater.handleDataSourceChange(widgetCallbacks, oldDetails, newDetails, changedConfig);
        }
    }


    /**
     * The copy made by the provider gets its own plugin before it goes to onWidgetUpdate; with no
     * listener, the copy is dropped.
     */
    public final void publishConfig(ConfigurableWidget<RecommendedHotelWidgetConfig> copyProvider) {
        RecommendedHotelWidgetConfig displayConfig = copyProvider.copyConfig(this.config);
        displayConfig.setPlugin(new HotelWidgetPlugin(hotelListListener));
        if (widgetListener != null) {
            widgetListener.onWidgetUpdate(displayConfig);
        }
    }

    @Override
    public void attachProvider(HotelWizardContract provider) {
        // Forwarded only once the constructor's main-thread task has created analytics; calls made
        // earlier are dropped.
        if (analytics != null) {
            analytics.onEnvironmentInfoChanged(provider);
        }
    }

    @Override
    public void onListenerAttached(boolean viewCreated, WidgetConfigCallback widgetListener) {
        // The listener is stored before the requesting check, so a later response can reach it
        // even when this call starts no fetch.
        this.widgetListener = widgetListener;
        if (requesting) {
            return;
        }

        // Only configs with data source "api" fetch. The state is set to 2 and requesting to true
        // only when there is a URL to request.
        if (shouldFetchData() && "api".equals(config == null ? null : config.dataSource)) {
            if (config.dataUrl != null) {
                requesting = true;
                config.setDataState(2);
                String url = config.dataUrl;
                if (url != null) {
                    getOrCreateRequestManager().fetchHomeHotels(url, requestCallback, requestTag);
                }
            }
        }
    }


    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
        // Becoming visible arms pendingReload and calls onSelected with -1 to send the one-time
        // event. Becoming hidden changes nothing.
        if (visible) {
            pendingReload = true;
            hotelListListener.onSelected(-1);
        }
    }

    @Override
    public void onStateChanged(IntMapper intMapper) {

    }

    @Override
    public int getInitialValue() {
        return 30;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in setEventsManager, using the same key 2.
        if (eventsManager != null) {
            eventsManager.unsubscribe(2, shortlistListener);
        }

    }


    /**
     * Used only from onConfigUpdated, which runs after construction, so its place after the other
     * fields has no effect.
     */
    public final DataSourceChangeHandler dataUpdater = new DataSourceChangeHandler();

}
