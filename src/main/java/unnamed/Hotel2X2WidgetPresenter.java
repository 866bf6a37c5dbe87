/*
 * Drives a two-by-two hotel widget: it fetches hotel data for its config, keeps the config's data
 * state and response current, and sends fresh config copies to a listener. attachListenerAndLoad
 * or widgetHost start fetches through dataRepository, and dataCallback stores the results, sets
 * the data state and reports load progress to widgetCache. Visibility changes run populateWidget
 * on a background executor, which reports first-load analytics once and sends one widget
 * impression. hotelItemListener receives card events from the view and turns them into analytics,
 * load-more requests and event-bus posts. bindConfig must run before onDestroy, because it
 * registers the shortlist observer that onDestroy removes.
 */
package unnamed;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class Hotel2X2WidgetPresenter extends BaseEventWidget
        implements ConfigHost, ConfigurableWidget<Hotel2X2WidgetConfig>, LifecycleAware2,
        ConfigUpdatable<Hotel2X2WidgetConfig> {
    /**
     * Fetch callbacks and updateConfig change this instance in place; config updates reach the
     * listener as copies from copyWithPlugin, but onEmptyData receives this instance itself.
     */
    public Hotel2X2WidgetConfig config;
    public WidgetConfigCallback listener;
    public EventBus3 eventRegistry;

    /**
     * Set when an impression is tracked by either populateWidget or onSelected; both check it
     * first, so together they send at most one impression.
     */
    public boolean impressionSent = false;
    /**
     * True while a fetch is in flight: it is set before each fetchHotels call and cleared in both
     * dataCallback methods, and it stops attachListenerAndLoad from starting a second request.
     */
    public boolean requestingData;
    public boolean emptyStateShown = false;
    public boolean visible = false;
    public boolean initialized = false;
    /**
     * Once true, onError stops asking for more data and populateWidget skips its first-load
     * analytics.
     */
    public boolean loadMoreInProgress = false;

    public HotelDataRepository dataRepository;
    /**
     * Holds the start indices already reported by onRangeChanged, so each index is reported once.
     */
    public List<Integer> trackedHotelIds;
    public String requestTag;

    public HomePageTracker analyticsTracker;
    public IntMapper positionResolver;
    public WidgetAnalyticsReporter widgetCache;


    public DataSourceChangeHandler configMerger;

    public Hotel2X2WidgetPresenter(Hotel2X2WidgetConfig config) {
        this.requestTag = "";
        this.config = config;
        this.dataRepository = new HotelDataRepository();
        this.trackedHotelIds = new ArrayList<>();
        this.analyticsTracker = new HomePageTracker();
        this.widgetCache = new WidgetAnalyticsReporter();
        this.configMerger = new DataSourceChangeHandler();
        // Tag for fetching and cancelling this widget's requests, made of the type followed by the
        // id: type "a" with id 7 gives "a7".
        requestTag = config.getType() + config.getId();
    }

    @Override
    public void setPositionResolver(IntMapper positionResolver) {
        this.positionResolver = positionResolver;
    }

    /**
     * Does nothing unless impressTrack is true. The first shown call reports visibility and load
     * start, plus data received and load finished when a response is already present. For example,
     * a first shown call with no response marks emptyStateShown, and a later shown call after data
     * arrives tracks the impression.
     */
    public void populateWidget(boolean impressTrack) {
        if (!impressTrack) {
            return;
        }
        visible = true;
        if (!initialized && !loadMoreInProgress) {
            initialized = true;
            if (config.getHotelDataResponse() != null) {
                widgetCache.onVisible(config);
                widgetCache.onLoadStarted(config);
                widgetCache.onDataReceived(config, 1);
                widgetCache.onLoadFinished(config);
            } else {
                widgetCache.onVisible(config);
                widgetCache.onLoadStarted(config);
            }
        }
        if (!emptyStateShown && config.getHotelDataResponse() == null) {
            emptyStateShown = true;
        } else if (!impressionSent && config.getHotelDataResponse() != null) {
            List<Hotel> hotelList = config.getHotelDataResponse().getHotels();
            String hotelIdsJsonArray = HotelShortlistManager.getHotelIdsJson(hotelList);
            int id = config.getId();
            String type = config.getType();
            String title = config.getTitle();
            // Without a resolver no impression is sent and impressionSent stays false, so a later
            // call can still send it.
            if (positionResolver != null) {
                int position = positionResolver.map(config.getId());
                impressionSent = true;
                // A response whose hotel list is null counts as zero hotels.
                int count = hotelList != null ? hotelList.size() : 0;
                analyticsTracker.trackHotelSavedWidgetClicked(position, id, hotelIdsJsonArray, type, title, count);
            }
        }
    }

    /**
     * Passes the current config, not a copy, to onEmptyData.
     */
    public void notifyListenerWithConfig() {
        if (listener != null) {
            listener.onEmptyData(config);
        }
    }

    /**
     * Copies from through ConfigCopier and wraps hotelItemListener in a WeakPlaybackListener as
     * the copy's plugin, so views built from the copy report their events to this presenter.
     */
    @Override
    public Hotel2X2WidgetConfig copyWithPlugin(Hotel2X2WidgetConfig from) {
        Hotel2X2WidgetConfig configCopy1 = ConfigCopier.copy(from, Hotel2X2WidgetConfig.class);
        configCopy1.setPlugin(new WeakPlaybackListener(hotelItemListener));
        return configCopy1;
    }

    /**
     * shortlist changed receiver
     */
    public void onShortlistChanged(HotelShortlistInfo shortlistInfo) {
        // Without a response there are no hotels to update and no config is sent. Otherwise each
        // hotel with a matching id gets the new shortlist state, and a fresh copy goes to the
        // listener even when no id matched.
        if (config.getHotelDataResponse() == null) {
            return;
        }
        List<Hotel> hotelList = config.getHotelDataResponse().getHotels();
        if (!CollectionUtils.isEmpty(hotelList)) {
            for (Hotel hotel : hotelList) {
                if (hotel.id == shortlistInfo.hotelId) {
                    hotel.setShortlistState(shortlistInfo.state);
                }
            }
        }
        OyoWidgetConfig widgetConfig = copyWithPlugin(config);
        widgetConfig.setPlugin(new WeakPlaybackListener(hotelItemListener));
        if (listener != null) {
            listener.onConfigUpdated(widgetConfig);
        }
    }


    /**
     * Wraps populateWidget so that onVisibilityChanged can run it on the background executor.
     */
    private Runnable populateWidgetTask(final boolean impressTrack) {
        return new Runnable() {
            @Override
            public void run() {
                populateWidget(impressTrack);
            }
        };
    }

    /**
     * Returns false only for state 3 with data that is not stale. For example, state 2 gives true,
     * and so does state 3 with stale data.
     */
    public final boolean needsDataRefresh() {
        int dataState = this.config.getDataState();

        // state 3 is set after a successful fetch
        if (((dataState == 3) && this.config.isDataStale()) ||
                (dataState != 3)) {
            return true;
        }
        return false;
    }

    /**
     * Handles fetch results from dataRepository; both methods clear requestingData first, so a
     * later attachListenerAndLoad can fetch again.
     */
    public HotelDataRepository.ResponseCallback dataCallback = new HotelDataRepository.ResponseCallback() {
        @Override
        public void onSuccess(HomeHotelResponseV2 hotelDataResponse) {
            requestingData = false;
            // The listener hears of empty data only when both the new response and the current
            // data have no hotels. An empty response with existing hotels keeps them.
            if (hotelDataResponse == null || AppUtils2.isNullOrEmptyCollection(hotelDataResponse.hotels)) {
                if (config.getHotelDataResponse() == null
                        || AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                    notifyListenerWithConfig();
                } else {
                    // An empty reply sets state 3 here so that the existing hotels stay in place.
                    config.setDataState(3);
                }
                widgetCache.onLoadFinished(config);
                return;
            }
            // Records the update time and the response, then sets state 3; the listener gets the
            // new copy through postConfigUpdate on the background executor.
            config.setLastDataUpdateTimeMillis(System.currentTimeMillis());
            config.setHotelDataResponse(hotelDataResponse);
            config.setDataState(3);
            widgetCache.onDataReceived(config, 1);
            widgetCache.onLoadFinished(config);
            postConfigUpdate();
        }

        @Override
        public void onFailure(ServerErrorModel model) {
            requestingData = false;
            widgetCache.onLoadFinished(config);

            // If hotels are already present, a failure keeps them and sets state 3. With none, it
            // sets state 4, tells the listener of empty data on the background executor and tracks
            // a load failure.
            if ((config.getHotelDataResponse() != null) &&
                    !AppUtils2.isNullOrEmptyCollection(config.getHotelDataResponse().hotels)) {
                config.setDataState(3);
            } else {
                config.setDataState(4);
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        notifyListenerWithConfig();
                    }
                });
                analyticsTracker.postWidgetLoadFailed(config.getId(), config.getType());
            }
        }
    };

    /**
     * Sends a config copy to the listener from the background executor instead of on the caller's
     * call path.
     */
    public void postConfigUpdate() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                notifyConfigUpdated();
            }
        });
    }

    private void notifyConfigUpdated() {
        sendConfigToListener(this);
    }

    /**
     * Passes each shortlist event to the background executor, which then runs onShortlistChanged.
     */
    public EventBusObserver<HotelShortlistInfo> shortlistListener = new EventBusObserver<HotelShortlistInfo>() {
        @Override
        public void onEvent(final HotelShortlistInfo response) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    onShortlistChanged(response);
                }
            });
        }
    };

    /**
     * Copies only the title into the current config. configMerger handles any data source change
     * and receives widgetHost along with the old and new URL and source.
     */
    @Override
    public void updateConfig(Hotel2X2WidgetConfig config) {
        this.config.setTitle(config.getTitle());
        this.configMerger.handleDataSourceChange(
                this.widgetHost,
                new DataSourceDetails(this.config.dataUrl, this.config.dataSource),
                new DataSourceDetails(config.dataUrl, config.dataSource),
                config);
    }

    /**
     * Receives callbacks from views built from copyWithPlugin configs and turns them into
     * tracking, load-more requests and bus events.
     */
    public ViewCallbacks hotelItemListener = new ViewCallbacks() {

        // Marks the empty state only while the widget is visible, and only the first time.
        @Override
        public void onEmpty() {
            if (!visible) {
                return;
            }
            if (emptyStateShown) {
                return;
            }
            emptyStateShown = true;
        }

        // Posts a fresh config copy under event key 5; before bindConfig sets eventRegistry,
        // nothing is posted.
        @Override
        public void onComplete() {
            if (eventRegistry == null) {
                return;
            }
            eventRegistry.accept(5, copyWithPlugin(config));
        }

        // Asks the listener for more data, but skips the call while loadMoreInProgress is set; the
        // flag is set before the request goes out.
        @Override
        public void onError() {
            if (listener == null || loadMoreInProgress) {
                return;
            }
            loadMoreInProgress = true;

            widgetCache.onLoadMore(config);
            listener.loadMore(config);
        }

        // Uses position as an index into the response's hotels. It tracks a card interaction named
        // by name, then a hotel click with the cached price for the current rooms config and the
        // response's slasher percentage.
        @Override
        public void onMessage(int position, String name, int index) {
            List<Hotel> hotelList = config.getHotelDataResponse().hotels;
            Hotel hotel = hotelList.get(position);
            int hotelId = hotel.id;
            int widgetPosition = config.getId();
            String type = config.getType();
            String title = config.getTitle();
            trackHotelCard(HotelShortlistManager.getHotelIdsJson(
                    hotelList), widgetPosition, type, title, name, hotel, index);
            double slasherPercentage = config.getHotelDataResponse().slasherPercentage;
            PriceInfo priceInfo = hotel.getCachedPriceInfo(
                    RoomsConfig.get(), slasherPercentage);
            analyticsTracker.postHotelClick(hotelId, hotel, position, widgetPosition,
                    type, title, priceInfo);

        }

        // Sends the same impression as populateWidget, only while visible and before any other
        // impression, with the hotel list size as the count.
        @Override
        public void onSelected(int position) {
            if (!visible) {
                return;
            }
            if (impressionSent) {
                return;
            }
            List<Hotel> hotelList = config.getHotelDataResponse().hotels;
            String hotelIdsJsonArray = HotelShortlistManager.getHotelIdsJson(hotelList);
            int id = config.getId();
            String type = config.getType();
            String title = config.getTitle();
            if (positionResolver != null) {
                int position1 = positionResolver.map(config.getId());
                analyticsTracker.trackHotelSavedWidgetClicked(position1, id, hotelIdsJsonArray, type, title, hotelList.size());
                impressionSent = true;
            }
        }

        // Reports each start index once; the index is stored in trackedHotelIds before the product
        // click is tracked.
        @Override
        public void onRangeChanged(int start, int stop) {

            if (trackedHotelIds.contains(start)) {
                return;
            }
            trackedHotelIds.add(start);
            List<Hotel> hotelList = config.getHotelDataResponse().hotels;
            Hotel hotel = hotelList.get(start);
            String hotelIdsJsonString = HotelShortlistManager.getHotelIdsJson(hotelList);
            int id = config.getId();
            String type = config.getType();
            String title = config.getTitle();
            double slasherPercentage = config.getHotelDataResponse()
                    .slasherPercentage;
            PriceInfo priceInfo = hotel.getCachedPriceInfo(
                    RoomsConfig.get(), slasherPercentage);
            analyticsTracker.postHotelProductClick(hotelIdsJsonString, hotel, start, id, type,
                    title, priceInfo);
        }

        void trackHotelCard(String hotelIdsJsonString, int widgetId, String widgetType,
                            String widgetName, String interactionEventName, Hotel hotel,
                            int itemPostion) {
            // Uses -1 as the widget position when no positionResolver is set.
            int position = -1;
            if (positionResolver != null) {
                position = positionResolver.map(config.getId());
            }
            analyticsTracker.trackHotelCardImpression(hotelIdsJsonString, position, widgetId,
                    widgetType, widgetName, interactionEventName, hotel);
        }

        // Tracks a "See more" interaction for the whole list, with no hotel and item position -1.
        @Override
        public void onRefresh() {
            List<Hotel> hotelList = config.getHotelDataResponse().hotels;
            int id = config.getId();
            String type = config.getType();
            String title = config.getTitle();
            trackHotelCard(HotelShortlistManager.getHotelIdsJson(hotelList),
                    id, type, title, "See more", null, -1);
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onPositionChanged(int itemNumber) {
        }
    };

    /**
     * Gives configMerger hooks into this presenter. isEnabled reports staleness, isShowing reports
     * a fetch in flight, setTitle starts a fetch using its argument as the URL, setSubtitle stores
     * the data URL, and hide cancels requests tagged with requestTag.
     */
    public WidgetController widgetHost = new WidgetController() {
        @Override
        public boolean isEnabled() {
            return config.isDataStale();
        }

        @Override
        public boolean isShowing() {
            return requestingData;
        }

        @Override
        public void setTitle(String title) {
            // Marks the fetch as in flight and sets state 2 before the request, as
            // attachListenerAndLoad does, but without its check for a fetch already in flight.
            requestingData = true;
            config.setDataState(2);
            dataRepository.fetchHotels(title, dataCallback,
                    requestTag);
        }

        @Override
        public void setSubtitle(String subtitle) {
            config.dataUrl = (subtitle);
        }

        @Override
        public void hide() {
            dataRepository.cancelRequestWithTag(requestTag);
        }

        @Override
        public void setConfig(OyoWidgetConfig config) {
            if (listener != null) {
                listener.onConfigUpdated(config);
            }
        }
    };

    @Override
    public int getInitialValue() {
        return 30;
    }

    /**
     * Runs populateWidget with the shown flag on the background executor.
     */
    @Override
    public void onVisibilityChanged(boolean shown, WidgetConfigCallback listener) {
        BackgroundExecutor.getInstance().execute(populateWidgetTask(shown));
    }

    @Override
    public void onDestroy() {
        // Requires bindConfig to have been called first, or eventRegistry is null here.
        eventRegistry.unregister(1,
                shortlistListener);
        // Reports a stop for the widget, as onPause does.
        widgetCache.onStop(config);
    }

    @Override
    public void onPause() {
        widgetCache.onStop(config);
    }

    /**
     * Keeps the bus for onComplete and onDestroy and subscribes to shortlist events under key 1.
     */
    @Override
    public void bindConfig(EventBus3 eventRegistry) {
        this.eventRegistry = eventRegistry;
        eventRegistry.register(1,
                shortlistListener);
    }

    /**
     * Stores the listener even while a fetch is running, so the pending callback reports to it. A
     * fetch starts only when needsDataRefresh is true and dataSource equals "api"; other sources
     * load nothing here.
     */
    @Override
    public void attachListenerAndLoad(boolean immediate, WidgetConfigCallback listener) {
        this.listener = listener;
        if (requestingData) {
            return;
        }
        if (needsDataRefresh()) {
            if ("api".equals(config.dataSource)) {
                requestingData = true;
                config.setDataState(2);
                String dataUrl = config.dataUrl;
                dataRepository.fetchHotels(dataUrl, dataCallback, requestTag);
            }
        }
    }

    /**
     * Builds the copy through the given widget and forwards it only when a listener is attached;
     * with no listener the copy is dropped.
     */
    public void sendConfigToListener(ConfigurableWidget<Hotel2X2WidgetConfig> widget) {
        Hotel2X2WidgetConfig widgetConfig1 = widget.copyWithPlugin(config);
        widgetConfig1.setPlugin(new WeakPlaybackListener(hotelItemListener));
        if (listener != null) {
            listener.onConfigUpdated(widgetConfig1);
        }
    }

}
