/*
 * Runs the home screen's widget feed: it fetches the home page response through the repository, or
 * restores the last cached copy, and splits it into header, content, bottom, referral and popup
 * widgets. Content widgets live in one raw list guarded by a shared lock and are updated through a
 * diff, or replaced whole when the diff is large or fails, then cached again. Scroll positions
 * from the view are mapped onto raw indexes to tell each plugin when it enters or leaves the
 * active and visibility ranges. Event-bus observers are subscribed in start and removed in stop,
 * and work moves between background and UI threads through BackgroundExecutor, with view calls
 * made from UI-thread posts.
 */
package com.lormevan.consumer.home.v2.presenters;

import android.util.Pair;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.ExtraData;
import com.lormevan.consumer.home.v2.model.configs.FallBackCTA;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsData;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomePageResponseV2;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfigFallback;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ReferralNudgeDisplayMode;
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponse;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response;
import com.lormevan.consumer.search_v2.sp1.data.source.SearchPage1ResponseCache;
import com.lormevan.consumer.utils.exceptions.ListDiffException;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.ApiClient;
import unnamed.AppDataInteractor;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.SosPresenter;
import unnamed.ActivityNavigator;
import unnamed.CacheHelper;
import unnamed.CacheManager;
import unnamed.ConfigDiffResult;
import unnamed.ConfigHost;
import unnamed.ConfigUpdatable;
import unnamed.DebugLogger2;
import unnamed.DiffEntry;
import unnamed.DisposableObserver2;
import unnamed.FileStorage;
import unnamed.HomeFeedListener;
import unnamed.HomePageTracker;
import unnamed.HomePresenter;
import unnamed.InStayFeedbackState;
import unnamed.InitTask;
import unnamed.IntMapper;
import unnamed.LifecycleAware2;
import unnamed.LoadTimeTracker;
import unnamed.Logger2;
import unnamed.LocationTrackingLogger;
import unnamed.RetryCallback;
import unnamed.SearchWidgetPresenter;
import unnamed.StringUtils4;
import unnamed.UserPrefs;
import unnamed.WidgetAnalyticsReporter;
import unnamed.WidgetConfigCallback;
import unnamed.WidgetConfigHelper;
import unnamed.WidgetConfigMapper;
import unnamed.WidgetEventListener;

/**
 * Presenter for the home feed; it also acts as listener for in-stay feedback, search widget list
 * and search page results handed back by the repository.
 */
public class HomeFragmentPresenterV2 extends BasePresenter implements HomePresenter, AppDataInteractor.InStayFeedbackListener,
        AppDataInteractor.SearchWidgetListListener, AppDataInteractor.SearchPageListener {

    private static final String TAG = "HomeFragPresenterV2";

    /**
     * Guards widgetConfigs and the two state arrays, which are read and changed both from
     * background tasks and from view callbacks.
     */
    private final Object lock = new Object();
    private final AppDataInteractor homeRepository;
    private final ActivityNavigator navigator;
    private final HomeFeedListener view;
    private final HomePageTracker pageTracker;
    private WidgetConfigHelper widgetUtils;
    private CacheHelper diffCalculator;
    private SearchWidgetListResponseCache searchWidgetCache;
    private HomePageV2FileCache homePageCache;
    private SearchPage1ResponseCache searchPage1Cache;
    private ApiClient eventBus;
    /**
     * One entry per raw widget index; 0 means nothing sent since the last reset, 2 means the
     * plugin was told it is active, 1 means it was told it is inactive.
     */
    private int[] scrollStates;
    /**
     * One entry per raw widget index with the opposite coding to scrollStates: 1 means told
     * visible, 2 means told not visible, 0 means nothing sent since the last reset.
     */
    private int[] activeStates;
    /**
     * Raw content list, including widgets that do not allow interaction; the state arrays and
     * every raw index refer to positions in this list.
     */
    private List<OyoWidgetConfig> widgetConfigs;
    /**
     * Filtered popup queue; popupIndex is the position of the next popup still to be shown.
     */
    private List<OyoWidgetConfig> popupConfigs;
    private int popupIndex;
    /**
     * Grows with one bracketed entry per early widget load and is attached in full to each
     * load-time stage completed.
     */
    private String analyticsLog;
    /**
     * Time of the last fetch request, not of its response; refreshIfStale compares against it, and
     * its initial 0 makes the first check always stale.
     */
    private long lastLoadTimeMillis;
    /**
     * Set by pause and cleared by onShown; while true, loadHomePage does not fetch.
     */
    private boolean paused;
    private WidgetConfigMapper widgetFilter;
    private ReferralNudgeResponse referralNudgeResponse;
    private InStayFeedback inStayFeedback;
    /**
     * Set by markWidgetsRequested and never cleared here; once true, shouldAutoOpenHce returns
     * false.
     */
    public boolean widgetsRequested = false;
    /**
     * Stays null until setBookingView is called, and both session methods return without effect
     * while it is null.
     */
    private SosPresenter loaderController;
    private UnprocessedBookingsConfig unprocessedBookingsConfig;
    private boolean bottomShimmerShown;

    /**
     * Subscribed on channel 4; a non-null booking forwards its id and status key, and a null
     * booking is handled as no booking, which stops the session.
     */
    private final DisposableObserver2<Booking> bookingObserver = new DisposableObserver2<Booking>() {
        @Override
        public void onNext(Booking booking) {
            if (booking != null) {
                BackgroundExecutor.getInstance().runOnUiThread(() -> handleBooking(booking));
            } else {
                BackgroundExecutor.getInstance().runOnUiThread(() -> handleMissingBooking());
            }
        }

        private void handleBooking(Booking booking) {
            onBookingResult(booking.id, booking.statusKey);
        }

        private void handleMissingBooking() {
            onBookingResult(null, null);
        }
    };
    /**
     * Subscribed on channel 9; a pair carries booking id then status key, and a null pair or a
     * null half is handled as no booking.
     */
    private final DisposableObserver2<Pair<Integer, Integer>> pairObserver = new DisposableObserver2<Pair<Integer, Integer>>() {
        @Override
        public void onNext(Pair<Integer, Integer> integerIntegerPair) {
            if (integerIntegerPair != null && integerIntegerPair.first != null && integerIntegerPair.second != null) {
                BackgroundExecutor.getInstance().runOnUiThread(() -> handlePair(integerIntegerPair));
            } else {
                BackgroundExecutor.getInstance().runOnUiThread(() -> handleEmptyPair());
            }
        }

        private void handleEmptyPair() {
            onBookingResult(null, null);
        }

        private void handlePair(Pair<Integer, Integer> integerIntegerPair) {
            onBookingResult(integerIntegerPair.first, integerIntegerPair.second);
        }
    };

    /**
     * A null or zero id stops the session; otherwise only status key 1 starts one, and any other
     * status leaves things unchanged. Example: (42, 1) calls startSession(42, 1), (42, 3) does
     * nothing, (0, 1) stops.
     */
    private void onBookingResult(Integer bookingId, Integer statusKey) {
        if (bookingId == null || bookingId == 0) {
            stopSession();
        } else if (statusKey != null && statusKey == 1) {
            startSession(bookingId, statusKey);
        }
    }

    /**
     * Subscribed on channel 5; finds the config's position in the active list on a background task
     * and then scrolls the view to it on completion.
     */
    private final DisposableObserver2<OyoWidgetConfig> widgetObserver = new DisposableObserver2<OyoWidgetConfig>() {
        @Override
        public void onNext(OyoWidgetConfig config) {
            if (config == null) {
                return;
            }

            // A one-element array lets the background step hand its result to the completion step;
            // it stays -1 when the list is empty or no match is found, and the view is still asked
            // to scroll to that value.
            final int[] result = {-1};

            BackgroundExecutor.getInstance().newTask().doInBackground(() -> computeWidgetIndex(result, config)).onPostExecute(() -> updateWidgetIndex(result)).execute();
        }

        private void computeWidgetIndex(int[] result, OyoWidgetConfig config) {
            // The lock keeps the list from being swapped or edited while it is filtered.
            synchronized (lock) {
                if (!CollectionUtils.isEmpty(widgetConfigs)) {
                    List<OyoWidgetConfig> activeConfigs = filterActiveWidgets(widgetConfigs);
                    // Searches the filtered list, not the raw one, because positions in the view
                    // follow the active list; matching is by id and type.
                    result[0] = indexOfWidget(activeConfigs, config);
                }
            }
        }

        private void updateWidgetIndex(int[] result) {
            view.scrollToWidget(result[0]);
        }
    };

    /**
     * Subscribed on channel 8; a non-empty deep-link string is resolved to a widget config in the
     * background, and the result is shown, or the link is opened when nothing matches.
     */
    public final DisposableObserver2<String> stringObserver = new DisposableObserver2<String>() {
        @Override
        public void onNext(String source) {
            if (!StringUtils4.isNullOrEmpty(source)) {
                final OyoWidgetConfig[] config = new OyoWidgetConfig[1];

                BackgroundExecutor.getInstance().newTask().doInBackground(() -> resolveWidgetConfig(config, source))
                        .onPostExecute(() -> showResolvedWidget(config, source))
                        .execute();
            }
        }

        // findWidgetConfigByType may read the file cache, so it runs off the UI thread.
        private void resolveWidgetConfig(OyoWidgetConfig[] config, String source) {
            config[0] = findWidgetConfigByType(source);
        }

        private void showResolvedWidget(OyoWidgetConfig[] config, String source) {
            showWidgetOnHome(config[0], source);
        }
    };

    /**
     * Subscribed on channel 10; only a CTA of type "deeplink", compared without case, that has an
     * action URL is opened, and any other CTA is ignored.
     */
    private final DisposableObserver2<CTA> ctaObserver = new DisposableObserver2<CTA>() {
        @Override
        public void onNext(CTA cta) {
            if (cta == null) {
                return;
            }
            if ("deeplink".equalsIgnoreCase(cta.getType()) && cta.getCtaData() != null && cta.getCtaData().getActionUrl() != null) {
                navigator.openUrl(cta.getCtaData().getActionUrl(), null);
            }
        }
    };

    /**
     * Handed to each plugin before a state change so the plugin can turn a widget id into its
     * position among allowed widgets.
     */
    private final IntMapper pluginCallback = this::getActiveWidgetIndex;

    /**
     * Callback passed to plugins; the method names do not match their log labels, so the bodies
     * show the real effects: an update redraws one widget, a load removes it, an error pushes the
     * active list again, and a refresh records a load-time stage.
     */
    private WidgetConfigCallback widgetEventListener = new WidgetConfigCallback() {
        @Override
        public void onWidgetUpdate(OyoWidgetConfig config) {
            DebugLogger2.logWithTag(TAG, "onWidgetConfigUpdate: " + widgetUtils.configToString(config));
            BackgroundExecutor.getInstance().runOnUiThread(() -> notifyWidgetUpdated(config));
        }

        @Override
        public void onWidgetLoaded(OyoWidgetConfig config) {
            DebugLogger2.logWithTag(TAG, "removeWidget: " + widgetUtils.configToString(config));
            synchronized (lock) {
                // Removal, plugin teardown and state reset happen together under the lock so the
                // state arrays always have the same length as the list; the reset also clears
                // every recorded state, so the next range update notifies every plugin again.
                widgetConfigs.remove(config);
                destroyWidget(config);
                resetStateArrays();
            }
            BackgroundExecutor.getInstance().runOnUiThread(() -> notifyWidgetRemoved(config));
        }

        @Override
        public void onWidgetError(OyoWidgetConfig config) {
            DebugLogger2.logWithTag(TAG, "onWidgetActive: " + widgetUtils.configToString(config));
            List<OyoWidgetConfig> activeWidgets;
            synchronized (lock) {
                // The active list is built under the lock and handed to the UI thread as a
                // separate snapshot.
                activeWidgets = filterActiveWidgets(widgetConfigs);
            }
            BackgroundExecutor.getInstance().runOnUiThread(() -> notifyWidgetsActive(activeWidgets));
        }

        @Override
        public void onWidgetRefresh(OyoWidgetConfig config) {
            DebugLogger2.ignoreInfo(TAG, "onWidgetLoadComplete for " + widgetUtils.configToString(config));
            logWidgetLoad(config);
        }

        private void notifyWidgetUpdated(OyoWidgetConfig config) {
            view.updateWidget(config);
        }

        private void notifyWidgetRemoved(OyoWidgetConfig config) {
            view.removeWidget(config);
        }

        private void notifyWidgetsActive(List<OyoWidgetConfig> list) {
            view.updateWidgets(list);
        }
    };

    /**
     * Fetch callback. On success it records the segment, tracks the response, registers the widget
     * stages and applies the data on a background thread; on failure it shows retry only if no
     * widgets are present yet and closes the API stage on both traces.
     */
    private AppDataInteractor.HomePageListener homePageLoadCallback = new AppDataInteractor.HomePageListener() {
        @Override
        public void onHomePageLoaded(HomePageResponseV2 response) {
            // A static field, so the segment is shared with every other reader of HomePageTracker.
            HomePageTracker.experimentGroup = response.getSegment();
            pageTracker.trackHomePageResponse(response);
            startWidgetLoadTracking();
            BackgroundExecutor.getInstance().runInBackground(() -> applyHomePageResponse(response));
        }

        @Override
        public void onHomePageFailed(ServerErrorModel errorModel) {
            // handleEmptyWidgetList touches the view, so it is posted to the UI thread.
            BackgroundExecutor.getInstance().runOnUiThread(() -> handleEmptyWidgets());
            LoadTimeTracker.getInstance().completeStage("oyo_app_load_v2", "stage_api");
            LoadTimeTracker.getInstance().completeStage("oyo_home_page_load_v2", "stage_api");
        }

        private void applyHomePageResponse(HomePageResponseV2 response) {
            applyHomePageData(response.getData());
        }

        private void handleEmptyWidgets() {
            handleEmptyWidgetList();
        }
    };

    /**
     * Posts true on channel 2; notifyChannelTwo runs it on a background thread, while the other
     * notify methods post on the caller's thread.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            eventBus.post(2, true);
        }
    };

    /**
     * Only builds collaborators and caches; nothing is subscribed or fetched until start is
     * called.
     */
    public HomeFragmentPresenterV2(ActivityNavigator navigator, AppDataInteractor homeRepository, HomeFeedListener view,
                                   HomePageTracker pageTracker, FileStorage fileStorage) {
        this.navigator = navigator;
        this.homeRepository = homeRepository;
        this.view = view;
        this.pageTracker = pageTracker;
        // Each presenter owns its own bus, and widget plugins receive this instance through
        // attachEventBus.
        eventBus = new ApiClient();
        homePageCache = HomePageV2FileCache.get(fileStorage);
        searchWidgetCache = SearchWidgetListResponseCache.get(fileStorage);
        searchPage1Cache = new SearchPage1ResponseCache(fileStorage);
        diffCalculator = new CacheHelper();
        widgetUtils = new WidgetConfigHelper();
        // Starts empty so the first logged widget load appends onto an empty string.
        analyticsLog = "";
        widgetFilter = new WidgetConfigMapper();
    }

    /**
     * Records only whether lazy initialisation was needed; it is run on a background thread.
     */
    private static void saveFlag(boolean shouldLazyInit) {
        (new LocationTrackingLogger()).trackLazyInit(shouldLazyInit);
    }

    /**
     * Keeps configs that allow interaction, replaces each with what widgetUtils.resolve returns,
     * and drops those where that result is null; the returned list is new, and the input is not
     * changed.
     */
    private List<OyoWidgetConfig> filterActiveWidgets(List<OyoWidgetConfig> widgetConfigs) {
        List<OyoWidgetConfig> activeConfigs = new ArrayList<>();

        for (OyoWidgetConfig config : widgetConfigs) {
            // WidgetConfig is not blacklisted
            if (widgetUtils.allowsInteraction(config)) {
                // Check for replacement widgets
                OyoWidgetConfig activeConfig = widgetUtils.resolve(config);

                // If config is null, do not add to active configs
                if (activeConfig != null) {
                    activeConfigs.add(activeConfig);
                }
            }
        }

        return activeConfigs;
    }

    /**
     * Receives the first and last positions visible in the view, both in active-list terms, and
     * converts them to raw indexes. The active range is exactly the visible range, and the
     * visibility range reaches four raw positions further down so plugins can prepare early.
     * Example: 10 raw widgets, all allowed, visible 2 to 5: active range 2 to 5, visibility range
     * 2 to 9.
     */
    public void updateWidgetVisibility(int leftIndex, int rightIndex) {
        if (leftIndex >= 0 && rightIndex >= 0) {
            int rightBoundIndex;
            synchronized (lock) {
                // Without this check toRawIndex and the loops below would run over a null or empty
                // list.
                if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
                    return;
                }

                int rawWidgetSize = widgetConfigs.size();
                leftIndex = toRawIndex(leftIndex);
                rightBoundIndex = toRawIndex(rightIndex);
                updateActivityRange(leftIndex, rightBoundIndex);

                // Four raw positions past the last visible widget, clamped to the last index just
                // below; with 8 raw widgets and a last visible raw index of 5, 9 becomes 7.
                rightBoundIndex = rightBoundIndex + 4;
                if (rightBoundIndex >= rawWidgetSize - 1) {
                    rightBoundIndex = rawWidgetSize - 1;
                }

                updateVisibilityRange(leftIndex, rightBoundIndex);
            }
        }
    }

    /**
     * Tells each scrollable widget that allows interaction whether it lies in the raw range [i,
     * rawActiveBoundIndex], but only when that differs from what scrollStates last recorded, so
     * repeated scroll events do not resend the same state.
     */
    private void updateActivityRange(int i, int rawActiveBoundIndex) {
        if (i < 0) {
            return;
        }
        if (rawActiveBoundIndex < 0) {
            return;
        }

        int rawWidgetCount = widgetConfigs.size();
        for (int index = 0; index < rawWidgetCount; index++) {
            OyoWidgetConfig config = widgetConfigs.get(index);
            if (!widgetUtils.allowsInteraction(config)) {
                continue;
            }
            if (!widgetUtils.isScrollable(config)) {
                continue;
            }

            // The cast relies on every config that isScrollable accepts carrying a ConfigHost
            // plugin.
            ConfigHost pluginInstance = (ConfigHost) config.getWidgetPlugin();
            boolean inActive = index >= i && index <= rawActiveBoundIndex;

            // && binds tighter than ||, so this skips a widget already marked active that is still
            // inside the range, or one already marked inactive that is still outside it; the
            // initial 0 matches neither, so the first pass notifies every such widget.
            if (inActive && this.scrollStates[index] == 2 || !inActive && scrollStates[index] == 1) {
                continue;
            }

            // The index provider is set again before each notification so the plugin can look up
            // its own position when handling the change.
            pluginInstance.setIndexProvider(pluginCallback);
            pluginInstance.onActiveStateChanged(inActive, widgetEventListener);
            scrollStates[index] = inActive ? 2 : 1;
        }
        DebugLogger2.logWithTag(TAG, "-------------------------");
    }

    /**
     * Same pattern as updateActivityRange over the wider visibility range, but every scrollable
     * widget is included, whether or not it allows interaction.
     */
    private void updateVisibilityRange(int i, int rawActiveBoundIndex) {
        if (i < 0) {
            return;
        }
        if (rawActiveBoundIndex < 0) {
            return;
        }

        int rawWidgetCount = widgetConfigs.size();
        for (int index = 0; index < rawWidgetCount; index++) {
            OyoWidgetConfig config = widgetConfigs.get(index);
            // Widget must be scrollable
            if (!widgetUtils.isScrollable(config)) {
                continue;
            }

            ConfigHost plugin = (ConfigHost) config.getWidgetPlugin();
            boolean inVisibilityRange = index >= i && index <= rawActiveBoundIndex;

            // Skip if current widget state == active state
            if (inVisibilityRange && activeStates[index] == 1) {
                continue;
            }

            // Skip if current widget state == inactive state
            if (!inVisibilityRange && activeStates[index] == 2) {
                continue;
            }

            plugin.setIndexProvider(pluginCallback);
            plugin.onVisibilityChanged(inVisibilityRange, widgetEventListener);
            // 1 records visible and 2 records not visible, the reverse of the codes used in
            // scrollStates.
            activeStates[index] = inVisibilityRange ? 1 : 2;
        }
    }

    /**
     * Walks the raw list, counting configs that allow interaction, and returns the count, less
     * one, at the first config whose id equals the argument; -1 when the list is empty or no id
     * matches. Example: raw [id 5 allowed, id 7 not allowed, id 9 allowed] gives 1 for id 9.
     */
    private int getActiveWidgetIndex(int indexIfNoHotels) {
        synchronized (lock) {
            int count = -1;

            // Widget list is empty
            if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
                return -1;
            }

            // The caller reaches this through the plugin callback, so the list is read under the
            // lock.
            int rawCount = widgetConfigs.size();
            for (int i = 0; i < rawCount; i++) {
                OyoWidgetConfig config = widgetConfigs.get(i);

                // Consider only allowed configs
                if (widgetUtils.allowsInteraction(config)) {
                    count++;
                }

                // If it is the same widget
                if (config.getId() == indexIfNoHotels) {
                    // The count is taken after this config's own allowance check, so a matching
                    // config that is not allowed returns the position of the allowed config before
                    // it.
                    return count;
                }
            }
        }
        return -1;
    }

    /**
     * Converts a 0-based position among configs that allow interaction into its raw index.
     * Example: raw [A allowed, B not allowed, C allowed] and position 1 gives 2. When the list has
     * fewer allowed configs than asked for, the loop ends without a break and returns the last raw
     * index.
     */
    private int toRawIndex(int visibleIndex) {
        if (visibleIndex < 0) {
            return -1;
        }

        int visibleCount = 0;
        int rawIndex = -1;
        // Made 1-based so it can be compared with visibleCount, which is incremented before the
        // comparison.
        visibleIndex++;

        for (OyoWidgetConfig widgetConfig : widgetConfigs) {
            rawIndex++;

            // Filter only user-allowed widget configs
            if (!widgetUtils.allowsInteraction(widgetConfig)) {
                continue;
            }

            visibleCount++;
            if (visibleCount == visibleIndex) {
                break;
            }
        }

        return rawIndex;
    }

    /**
     * Returns the first position whose config has the same id and the same type string as the
     * target, or -1 for a null or empty list or when nothing matches; target must not be null.
     */
    private int indexOfWidget(List<OyoWidgetConfig> configs, OyoWidgetConfig target) {
        if (AppUtils2.isNullOrEmptyCollection(configs)) {
            return -1;
        }

        int size = configs.size();

        for (int i = 0; i < size; i++) {
            OyoWidgetConfig config = configs.get(i);
            if (config.getId() == target.getId() && config.getType().equals(target.getType())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Gives the event bus to each config; used when a whole new list is installed.
     */
    private void attachWidgets(List<OyoWidgetConfig> configs) {
        for (OyoWidgetConfig config : configs) {
            attachEventBus(config);
        }
    }

    /**
     * Called from start and from requestLazyInit; the lazy-init flag is recorded in the
     * background, and the init task runs only when the cache manager reports it is needed.
     */
    private void initPageLoad() {
        final boolean isNotInitialized = CacheManager.getInstance().shouldLazyInit();
        BackgroundExecutor.getInstance().runInBackground(() -> saveFlag(isNotInitialized));
        if (isNotInitialized) {
            runLazyInit();
        }
    }

    @Override
    public boolean isInDiscoverSegment() {
        return UserPrefs.isInDiscoverSegment();
    }

    @Override
    public void setPreferenceFlag(boolean enabled) {
        UserPrefs.setPreferenceFlag(enabled);
    }

    /**
     * Posts the check-in and check-out values on channel 1 as one HotelShortlistInfo.
     */
    @Override
    public void onHotelShortlistChanged(int checkinTime, int checkoutTime) {
        final HotelShortlistInfo hotelShortlistInfo = new HotelShortlistInfo(checkinTime, checkoutTime);
        eventBus.post(1, hotelShortlistInfo);
    }

    @Override
    public void setBookingView(SosPresenter loaderController) {
        this.loaderController = loaderController;
    }

    @Override
    public void requestLazyInit() {
        initPageLoad();
    }

    @Override
    public void onNavigationRequested() {
        navigator.initNavigation();
    }

    @Override
    public void notifyChannelTwo() {
        // Runs on a background thread, unlike channels 3, 6 and 7, which post on the caller's
        // thread.
        BackgroundExecutor.getInstance().runInBackground(notifyRunnable);
    }

    @Override
    public void notifyChannelThree() {
        eventBus.post(3, true);
    }

    @Override
    public void notifyChannelSeven() {
        eventBus.post(7, true);
    }

    @Override
    public void notifyChannelSix() {
        eventBus.post(6, true);
    }

    //Deep Link Handling
    @Override
    public void handleDeepLink(String actionUrl) {
        navigator.openDeepLink(actionUrl);
    }

    @Override
    public void showInStayFeedback(InStayFeedback inStayFeedback, boolean isValid) {
        // A null argument falls back to the last feedback stored here, which can itself be null.
        InStayFeedback inStayFeedbackResponse = inStayFeedback != null ? inStayFeedback : this.inStayFeedback;
        InStayFeedbackState feedback = new InStayFeedbackState();
        feedback.inStayFeedback = inStayFeedbackResponse;
        feedback.isValid = isValid;
        // The view is always told, including for invalid feedback, so it can hide the card.
        view.showInstayFeedback(feedback);
        if (isValid) {
            // Only valid feedback is kept and tracked, so onInStayFeedbackClicked opens the last
            // valid one.
            this.inStayFeedback = inStayFeedbackResponse;
            pageTracker.postInStayFeedbackCardDisplayed("Home Page", inStayFeedbackResponse);
        }
    }

    @Override
    public void onInStayFeedback(InStayFeedback feedback) {
        // Valid only while the presenter is not stopped and the feedback carries a questionnaire
        // and a booking with a hotel.
        boolean isValid = !isStopped() && feedback != null && feedback.questionnaire != null
                && feedback.booking != null && feedback.booking.hotel != null;
        showInStayFeedback(feedback, isValid);
    }

    @Override
    public void onInStayFeedbackClicked() {
        // Uses the stored feedback, which is null if no valid feedback has arrived yet.
        navigator.openInStayFeedback(inStayFeedback);
        pageTracker.postInStayFirstCardClicked(inStayFeedback, "Home Page");
    }

    @Override
    public void showRetryError() {
        view.showError(retryCallback);
    }

    /**
     * Retry hands control back to the view; cancel does nothing.
     */
    private final RetryCallback retryCallback = new RetryCallback() {
        @Override
        public void onRetry() {
            view.onRetryClicked();
        }

        @Override
        public void onCancel() {
        }
    };

    private void runLazyInit() {
        final InitTask logger = new InitTask("lazy_init");
        logger.execute();
    }

    /**
     * Runs on a background thread from the fetch callback. Headers are handled first because they
     * decide whether the old search bar is shown, and that decides whether content needs a search
     * widget. Only the content step holds the lock, since it rewrites widgetConfigs. A null data
     * object changes nothing.
     */
    private void applyHomePageData(HomePageResponseV2.HomePageDataV2 data) {
        if (data == null) {
            return;
        }

        boolean showOldSearchBar = handleHeaderWidgets(data.getHeaderWidgets());
        synchronized (lock) {
            // Under this AB flag the first recommended-hotel widget is swapped for a 2x2 widget
            // before filtering and diffing, so the diff sees the swapped type.
            if (AbConfigManager.getInstance().isShouldShowAllHotelsIn2X2()) {
                replaceRecommendedWithHotel2x2(data.getHomeContentWidgets());
            }
            handleContentWidgets(data.getHomeContentWidgets(), showOldSearchBar);
        }
        handleBottomWidgets(data.getBottomWidgets());
        setReferralResponse(data.getReferralWidgets());
        handlePopups(data.getPopups());
        // Either the search widget list is fetched, or the first search page is prefetched for a
        // default calendar; the calendar is stored first so the cached page can be matched to it
        // later.
        if(!AbConfigManager.getInstance().isSp1Enabled()) {
            homeRepository.fetchSearchWidgets(this);
        } else {
            CalendarData calendarData = CalendarData.createDefault();
            UserPrefs.setCalendarAtSp1Cache(calendarData);
            homeRepository.fetchSearchPage(this, calendarData);
        }
    }

    /**
     * Replaces, in place, only the first RecommendedHotelWidgetConfig with a Hotel2X2WidgetConfig
     * carrying the same id, data, source, title, timestamps and state. Example: [X, Reco, Reco]
     * becomes [X, 2x2, Reco].
     */
    private void replaceRecommendedWithHotel2x2(List<OyoWidgetConfig> rawConfigs) {
        if (CollectionUtils.isEmpty(rawConfigs)) {
            return;
        }

        int rawConfigSize = rawConfigs.size();
        for (int i = 0; i < rawConfigSize; i++) {
            if (!(rawConfigs.get(i) instanceof RecommendedHotelWidgetConfig)) {
                continue;
            }

            RecommendedHotelWidgetConfig recommendedConfig = (RecommendedHotelWidgetConfig) rawConfigs.get(i);
            Hotel2X2WidgetConfig hotelConfig = new Hotel2X2WidgetConfig();

            hotelConfig.setId(recommendedConfig.getId());
            hotelConfig.setHotelDataResponse(recommendedConfig.getHotelDataResponse());
            hotelConfig.dataSource = recommendedConfig.dataSource;
            hotelConfig.dataUrl = recommendedConfig.dataUrl;
            hotelConfig.setTitle(recommendedConfig.getTitle());
            hotelConfig.setInlineData(recommendedConfig.getInlineData());
            hotelConfig.setLastDataUpdateTimeMillis(recommendedConfig.getLastDataUpdateTimeMillis());
            hotelConfig.setDataExpiryTimeMillis(recommendedConfig.getDataExpiryTimeMillis());
            hotelConfig.setDataState(recommendedConfig.getDataState());

            // Removing then adding at the same index keeps the widget's position and the order of
            // the rest.
            rawConfigs.remove(i);
            rawConfigs.add(i, hotelConfig);
            // Only the first recommended widget is replaced
            break;
        }
    }

    /**
     * Tears down each plugin but leaves the list itself unchanged; replaceConfigs then drops the
     * list.
     */
    private void removeConfigsFromEvents(List<OyoWidgetConfig> raw) {
        if (AppUtils2.isNullOrEmptyCollection(raw)) {
            DebugLogger2.debugWithTag(TAG, "removeConfigsFromEventManager: Called with empty list" + raw);
            return;
        }

        DebugLogger2.debugWithTag(TAG, "removeConfigsFromEventManager: " + raw.size() + " to remove.");

        for (OyoWidgetConfig config : raw) {
            destroyWidget(config);
        }
    }

    /**
     * Plugin flag 8 marks lifecycle-aware plugins; only those receive this presenter's event bus.
     */
    private void attachEventBus(OyoWidgetConfig config) {
        // Only attach to lifecycle aware plugins
        if (widgetUtils.hasPluginFlag(config, 8)) {
            ((LifecycleAware2) config.getWidgetPlugin()).setEventBus(eventBus);
        }
    }

    /**
     * Applies the changes in their given order directly to the list, so each position is read
     * against the list as earlier changes left it; an out-of-range position throws, and
     * applyDiffOrFallback handles that. Codes 2, 1 and 3 are remove, insert and change, and any
     * other code is ignored.
     */
    private void applyDiff(List<OyoWidgetConfig> targetList, ConfigDiffResult<OyoWidgetConfig> diffResult) {
        for (DiffEntry<OyoWidgetConfig> item : diffResult.getChanges()) {
            switch (item.getType()) {
                // Remove
                case 2:
                    // Get the current item at change location
                    final OyoWidgetConfig toDestroy = targetList.remove(item.getPosition());
                    // Destroy the current item
                    destroyWidget(toDestroy);
                    // A removed config is torn down, so its plugin is not left running after
                    // leaving the list.
                    break;
                // Insert
                case 1: {
                    // Get the item at that index
                    final OyoWidgetConfig toInsert = item.getItem();
                    // Attach to event bus
                    attachEventBus(toInsert);
                    // Insert raw config to given position
                    targetList.add(item.getPosition(), toInsert);
                    break;
                }
                // Change
                case 3: {
                    // A change either updates the existing plugin in place or replaces the config
                    // outright.
                    applyUpdateDiff(targetList, item);
                    break;
                }
            }
        }
    }

    /**
     * Updates in place only when id and type number match and the old plugin has flag 16, keeping
     * the existing plugin and its state; otherwise the new config is set, attached, and the old
     * one destroyed.
     */
    private void applyUpdateDiff(List<OyoWidgetConfig> targetList, DiffEntry<OyoWidgetConfig> item) {
        final OyoWidgetConfig newItem = item.getItem();
        // Reading the old item first lets the else branch destroy it after set has overwritten its
        // slot.
        final OyoWidgetConfig oldItem = targetList.get(item.getPosition());

        // Only plugins updatable from same  ID and same type can be updated
        if (newItem.getId() == oldItem.getId() && newItem.getTypeInt() == oldItem.getTypeInt() && widgetUtils.hasPluginFlag(oldItem, 16)) {
            ((ConfigUpdatable) oldItem.getWidgetPlugin()).update(newItem);
        } else {
            // Replace raw config at given position
            targetList.set(item.getPosition(), newItem);
            // Attach this config to event bus
            attachEventBus(newItem);
            // Destroy old config at this position
            destroyWidget(oldItem);
        }
    }

    /**
     * Only scrollable configs have a ConfigHost plugin to tear down; others are just logged.
     */
    private void destroyWidget(OyoWidgetConfig config) {
        if (widgetUtils.isScrollable(config)) {
            ConfigHost scrollableWidget = (ConfigHost) config.getWidgetPlugin();
            scrollableWidget.onDestroy();
            DebugLogger2.ignoreInfo(TAG, "Destroyed WidgetConfig: " + widgetUtils.configToString(config));
        } else {
            DebugLogger2.ignoreInfo(TAG, "No need to destroy WidgetConfig: " + widgetUtils.configToString(config));
        }
    }

    //region> Lifecycle calls

    @Override
    public void resume() {
        // The base class runs first, then a fetch is made if more than the refresh interval has
        // passed since the last request.
        super.resume();
        refreshIfStale();
    }

    @Override
    public void pause() {
        paused = true;
        // Caching and pausing each take the lock themselves, so they run off the UI thread.
        BackgroundExecutor.getInstance().runInBackground(() -> cacheRawWidgets());
        BackgroundExecutor.getInstance().runInBackground(() -> pauseWidgets());
        // Load traces are dropped on pause so time spent in the background is not counted.
        LoadTimeTracker.getInstance().discard("oyo_app_load_v2");
        LoadTimeTracker.getInstance().discard("oyo_home_page_load_v2");
    }

    /**
     * Channel numbers here must match those in stop; an observer left subscribed would keep
     * receiving events after stop.
     */
    private void registerListeners() {
        eventBus.subscribe(4, bookingObserver);
        eventBus.subscribe(9, pairObserver);
        eventBus.subscribe(5, widgetObserver);
        eventBus.subscribe(8, stringObserver);
        eventBus.subscribe(10, ctaObserver);
    }

    /**
     * The API stage is registered before any fetch, the cache load is only queued, so a cached
     * list and a fresh response may arrive in either order; both go through the lock, and the
     * response is diffed against whatever list is present.
     */
    @Override
    public void start() {
        super.start();
        startApiLoadTracking();
        view.onPresenterStarted();
        scheduleCacheLoad();
        // On the first start lastLoadTimeMillis is 0, so this fetches unless the presenter is
        // paused or the activity is finishing.
        refreshIfStale();
        registerListeners();
        initPageLoad();
    }

    @Override
    public void stop() {
        super.stop();
        eventBus.unsubscribe(4, bookingObserver);
        eventBus.unsubscribe(9, pairObserver);
        eventBus.unsubscribe(5, widgetObserver);
        eventBus.unsubscribe(8, stringObserver);
        eventBus.unsubscribe(10, ctaObserver);
        // Releases the repository's work after the bus observers are removed.
        homeRepository.stop();
    }

    /**
     * Adds two widget-load stages to each trace and closes the API stage, so the stages can only
     * be completed after content, fresh or cached, is about to be shown.
     */
    private void startWidgetLoadTracking() {
        LoadTimeTracker.getInstance().registerStage("oyo_app_load_v2", "stage_widget_load_one", 1, 4);
        LoadTimeTracker.getInstance().registerStage("oyo_app_load_v2", "stage_widget_load_two", 1, 5);
        LoadTimeTracker.getInstance().registerStage("oyo_home_page_load_v2", "stage_widget_load_one", 1, 2);
        LoadTimeTracker.getInstance().registerStage("oyo_home_page_load_v2", "stage_widget_load_two", 1, 3);
        LoadTimeTracker.getInstance().completeStage("oyo_app_load_v2", "stage_api");
        LoadTimeTracker.getInstance().completeStage("oyo_home_page_load_v2", "stage_api");
    }

    /**
     * Opens the API stage on both traces and closes the home-page stage of the app trace.
     */
    private void startApiLoadTracking() {
        LoadTimeTracker.getInstance().registerStage("oyo_app_load_v2", "stage_api", 1, 3);
        LoadTimeTracker.getInstance().completeStage("oyo_app_load_v2", "stage_home_page");
        LoadTimeTracker.getInstance().registerStage("oyo_home_page_load_v2", "stage_api", 1, 1);
    }

    //region> Widget Updates
    private void logWidgetLoad(OyoWidgetConfig config) {
        final int activeIndex;
        final String logs;
        synchronized (lock) {
            int rawIndex = indexOfWidget(widgetConfigs, config);
            DebugLogger2.ignoreInfo(TAG, "logWidgetLoadToAnalytics: rawIndex: " + rawIndex + " " + widgetUtils.configToString(config));
            activeIndex = getActiveIndex(rawIndex);
            DebugLogger2.ignoreInfo(TAG, "logWidgetLoadToAnalytics: activeIndex: " + activeIndex + " " + widgetUtils.configToString(config));
            // Widgets past the second position, or not found, do not affect load timing.
            if (activeIndex < 0 || activeIndex > 1) {
                return;
            }
            analyticsLog += ("[" + config.getType() + "_" + config.getId() + "_" + activeIndex + "]");
            // The string is copied under the lock so the background task sees the log as it was
            // for this widget.
            logs = analyticsLog;
        }
        BackgroundExecutor.getInstance().runInBackground(() -> logWidgetStage(activeIndex, logs));
    }

    private void logWidgetStage(int widgetsLoaded, String logs) {
        if (widgetsLoaded == 0) {
            LoadTimeTracker.getInstance().addAttribute("oyo_app_load_v2", "reason", logs);
            LoadTimeTracker.getInstance().completeStage("oyo_app_load_v2", "stage_widget_load_one");
            LoadTimeTracker.getInstance().addAttribute("oyo_home_page_load_v2", "reason", logs);
            LoadTimeTracker.getInstance().completeStage("oyo_home_page_load_v2", "stage_widget_load_one");
        } else if (widgetsLoaded == 1) {
            LoadTimeTracker.getInstance().addAttribute("oyo_app_load_v2", "reason", logs);
            LoadTimeTracker.getInstance().completeStage("oyo_app_load_v2", "stage_widget_load_two");
            LoadTimeTracker.getInstance().addAttribute("oyo_home_page_load_v2", "reason", logs);
            LoadTimeTracker.getInstance().completeStage("oyo_home_page_load_v2", "stage_widget_load_two");
        }
    }

    /**
     * Counts configs that allow interaction in raw positions 0 through rawIndex, less one.
     * Example: raw [allowed, not allowed, allowed] and rawIndex 2 gives 1; a rawIndex outside the
     * list gives -1.
     */
    private int getActiveIndex(int rawIndex) {
        // Check if provided index is valid
        int size = widgetConfigs.size();
        if (rawIndex < 0 || rawIndex >= size || AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            return -1;
        }

        int activeIndex = -1;

        for (int i = 0; i <= rawIndex; i++) {
            // Ignore blacklisted widget configs
            if (!widgetUtils.allowsInteraction(widgetConfigs.get(i))) {
                continue;
            }

            activeIndex++;
        }

        return activeIndex;
    }

    /**
     * Caller holds the lock. After the diff the state arrays are rebuilt to the new length, and
     * the active list goes to the view's incremental update rather than the full set used by
     * replaceConfigs.
     */
    private void updateThroughDiff(ConfigDiffResult<OyoWidgetConfig> result) {
        applyDiff(widgetConfigs, result);
        resetStateArrays();
        DebugLogger2.logWithTag(TAG, "updateDataThroughDiffApply: " + widgetUtils.listToString(widgetConfigs));
        final List<OyoWidgetConfig> activeWidgets = filterActiveWidgets(widgetConfigs);
        BackgroundExecutor.getInstance().runOnUiThread(() -> showWidgets(activeWidgets));
    }

    private void showWidgets(List<OyoWidgetConfig> activeWidgetConfigs) {
        view.updateWidgets(activeWidgetConfigs);
    }

    /**
     * @param beforeDiff the new list of {@link OyoWidgetConfig}, used in full if applying the diff fails
     * @param diffResult the {@link ConfigDiffResult} to be applied on the current list
     */
    private void applyDiffOrFallback(List<OyoWidgetConfig> beforeDiff, ConfigDiffResult<OyoWidgetConfig> diffResult) {
        final String beforeDiffStr = widgetUtils.listToString(beforeDiff);
        final String oldListStr = widgetUtils.listToString(widgetConfigs);
        final String diffStr = widgetUtils.diffToString(diffResult);
        try {
            // Apply diff on the existing list of configs
            updateThroughDiff(diffResult);
        } catch (Exception e) {
            // Could not update through diff; log an exception explaining the reason and apply fallback
            String message = "New List: " + beforeDiffStr + ", Old List: " + oldListStr + ", Diff" + diffStr;
            Logger2.INSTANCE.logException(new ListDiffException(message, e));
            replaceConfigs(beforeDiff);
        }
    }

    /**
     * Caller must hold the lock. The given list object becomes widgetConfigs itself, so later
     * diffs mutate it. Old plugins are destroyed first, then the new ones are attached, the state
     * arrays rebuilt and the full active list sent to the view.
     */
    private void replaceConfigs(List<OyoWidgetConfig> list) {
        DebugLogger2.logWithTag(TAG, "replaceConfigsAndUpdateView: " + widgetUtils.listToString(list));

        // Destroy all current WidgetConfigs
        if (!AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            removeConfigsFromEvents(widgetConfigs);
        }

        // Replace the configs
        widgetConfigs = list;

        // Attach event bus
        attachWidgets(list);

        // Reset state arrays
        resetStateArrays();

        // Display widgets
        final List<OyoWidgetConfig> activeWidgets = filterActiveWidgets(list);
        // The active list is computed here, off the UI thread, and only the view call is posted.
        BackgroundExecutor.getInstance().runOnUiThread(() -> showActiveWidgets(activeWidgets));

        DebugLogger2.logWithTag(TAG, "replacedConfigsAndUpdatedViews: raw:" + widgetConfigs.size() + ", active: " + activeWidgets.size());
    }

    private void showActiveWidgets(List<OyoWidgetConfig> activeWidgets) {
        view.setWidgets(activeWidgets);
    }

    /**
     * Create new arrays to store state
     */
    private void resetStateArrays() {
        // Fresh zeroed arrays mean no state has been sent, so the next range update notifies every
        // eligible plugin; widgetConfigs must be non-null here.
        scrollStates = new int[widgetConfigs.size()];
        activeStates = new int[widgetConfigs.size()];
    }

    private void scheduleCacheLoad() {
        BackgroundExecutor.getInstance().runInBackground(() -> loadCachedWidgets());
    }

    /**
     * Fetches only when more than the interval has passed since the last request. Example: a
     * request 200 seconds ago gives 200000 ms, not above 300000, so nothing is fetched.
     */
    private void refreshIfStale() {
        final long refreshInterval = getRefreshIntervalMillis();
        if ((System.currentTimeMillis() - lastLoadTimeMillis) > refreshInterval) {
            loadHomePage();
        }
    }

    private long getRefreshIntervalMillis() {
        // 5 minutes, 300000 ms.
        return 5 * 60 * 1000;
    }

    /**
     * Pauses every scrollable plugin under the lock; non-scrollable ones have no ConfigHost
     * plugin.
     */
    private void pauseWidgets() {
        synchronized (lock) {
            if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
                return;
            }
            final int rawWidgetCount = widgetConfigs.size();
            for (int i = 0; i < rawWidgetCount; i++) {
                OyoWidgetConfig widgetConfig = widgetConfigs.get(i);
                if (!widgetUtils.isScrollable(widgetConfig)) {
                    continue;
                }
                ConfigHost pluginWidget = (ConfigHost) widgetConfig.getWidgetPlugin();
                pluginWidget.onPause();
            }
        }
    }
    //endregion

    //region> Cache Methods
    private void cacheRawWidgets() {
        synchronized (lock) {
            // Locked so the list cannot change while it is written to the file cache; an empty
            // list is not written.
            if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
                return;
            }
            homePageCache.cacheRawConfigs(widgetConfigs);
        }
    }

    /**
     * Runs on a background thread. Cached raw configs are filtered and attached, then installed
     * under the lock as if they had been fetched; cached headers are replayed, with the search-bar
     * decision ignored here.
     */
    private void loadCachedWidgets() {
        List<OyoWidgetConfig> rawConfigs = homePageCache.getCachedRawConfigs();
        List<OyoWidgetConfig> headerConfigs = homePageCache.getHeaderConfigs();
        if (!AppUtils2.isNullOrEmptyCollection(rawConfigs)) {
            // Registering stages here lets widgets restored from cache complete the load stages.
            startWidgetLoadTracking();
            List<OyoWidgetConfig> filteredConfigs = widgetFilter.filterAndAttach(rawConfigs);
            // Only sync mode to allow synchronized update of data
            synchronized (lock) {
                replaceConfigs(filteredConfigs);
            }
        }
        if (!AppUtils2.isNullOrEmptyCollection(headerConfigs)) {
            handleHeaderWidgets(headerConfigs);
        }
    }

    private void cacheSearchWidgetList(SearchWidgetListResponse response) {
        searchWidgetCache.saveResponseToCache(response);
    }
    //endregion

    //region> Widget Updates
    private void clearBottomWidgets() {
        BackgroundExecutor.getInstance().runOnUiThread(view::hideBottomSnackbars);
    }

    private void resetTopWidgets() {
        BackgroundExecutor.getInstance().runOnUiThread(view::hideUnprocessedBooking);
    }

    private void stopSession() {
        if (this.loaderController == null) {
            return;
        }
        this.loaderController.showEmptyState();
        this.loaderController.stop();
    }

    /**
     * The controller receives the status key before the id; in-stay feedback for the booking is
     * then fetched, with the result coming back through onInStayFeedback.
     */
    private void startSession(int id, int statusKey) {

        if (this.loaderController == null) {
            return;
        }
        this.loaderController.showRange(statusKey, id);
        this.loaderController.start();
        homeRepository.fetchInStayFeedback(id, this);
    }

    /**
     * Every content config is tagged "Home Page" before filtering.
     */
    private void setHomePageName(List<OyoWidgetConfig> configs) {
        for (OyoWidgetConfig config : configs) {
            config.setPageName("Home Page");
        }
    }
    //endregion

    //region> Handling Transactions
    private void handleEmptyWidgetList() {
        DebugLogger2.logWithTag(TAG, "Empty widget list received.");
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            DebugLogger2.logWithTag(TAG, "Show retry view.");
            view.showRetryView();
        } else {
            DebugLogger2.logWithTag(TAG, "");
        }
    }

    /**
     * We do not do diffing for header widgets
     */
    private boolean handleHeaderWidgets(List<OyoWidgetConfig> headerWidgetConfigs) {
        // Silently discard null or empty header responses
        if (AppUtils2.isNullOrEmptyCollection(headerWidgetConfigs)) {
            // Empty or null headers leave the old search bar shown.
            return true;
        }
        // Headers are cached before the type check, so loadCachedWidgets replays them whatever
        // their type.
        homePageCache.cacheHeaderWidgetConfig(headerWidgetConfigs);
        // Home Header Widget is expected to be the first config
        OyoWidgetConfig candidate = headerWidgetConfigs.get(0);
        // Only the first header config is inspected; the cast relies on the "home_header" type
        // string, compared without case.
        if ("home_header".equalsIgnoreCase(candidate.getType())) {
            HomeHeaderWidgetConfig config = (HomeHeaderWidgetConfig) candidate;
            postHeaderWidget(config);
            // This flag is passed on to handleContentWidgets; false there means the list must
            // carry a search widget.
            return config.getData().shouldShowOldSearchBar();
        }
        return true;
    }

    /**
     * Runs with the lock held. It tags, filters and attaches plugins, makes sure a search widget
     * exists when the new search bar is wanted, then installs the list: full replace when nothing
     * is present, diff when sizes match, and diff for a size change only with at most 2 changes.
     * Example: old 8, new 9, one insert gives a diff; old 8, new 5, three removals gives a
     * replace.
     */
    private void handleContentWidgets(List<OyoWidgetConfig> homePageRawWidgetConfigs, boolean shouldShowOldSearchCard) {
        // Discard empty widget configs
        if (AppUtils2.isNullOrEmptyCollection(homePageRawWidgetConfigs)) {
            // Empty content does not clear widgets already shown; only an empty screen turns into
            // retry.
            DebugLogger2.logWithTag(TAG, "handleHomeContentWidgetList: Received empty configs:" + homePageRawWidgetConfigs);
            BackgroundExecutor.getInstance().runOnUiThread(() -> handleEmptyWidgetList());
            return;
        }

        setHomePageName(homePageRawWidgetConfigs);
        final List<OyoWidgetConfig> finalWidgetConfigs = widgetFilter.filterAndAttach(homePageRawWidgetConfigs);

        if (!shouldShowOldSearchCard) {
            // Find a search widget
            boolean hasSearch = false;
            for (OyoWidgetConfig config : finalWidgetConfigs) {
                // Type number 230 is matched as the search widget; only the first match is wired
                // to the widget callback.
                if (config.getTypeInt() != 230) {
                    continue;
                }
                hasSearch = true;
                WidgetEventListener listenerPlugin = (WidgetEventListener) config.getWidgetPlugin();
                listenerPlugin.onWidgetEvent(widgetEventListener);
                break;
            }

            // Show search widget if not present in list of configs
            if (!hasSearch) {
                // Inserted at position 0 so the fallback search widget leads the list.
                finalWidgetConfigs.add(0, createFallbackSearchWidget());
                pageTracker.trackFallbackWidgetPrepared();
            }
        }

        final WidgetAnalyticsReporter reporter = new WidgetAnalyticsReporter();
        reporter.logHomeRecoPositions(finalWidgetConfigs);

        DebugLogger2.logWithTag(TAG, "handleHomeContentWidgetList: Received " + finalWidgetConfigs.size() + " configs.");

        // With no current list there is nothing to diff against, so the new list is installed and
        // cached at once.
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            // Current data list was empty
            replaceConfigs(finalWidgetConfigs);
            // Once api data is loaded, cache it
            homePageCache.cacheRawConfigs(widgetConfigs);
        } else {
            // Current data list was not empty, do diff
            ConfigDiffResult<OyoWidgetConfig> result = diffCalculator.calculateDiff(widgetConfigs, finalWidgetConfigs);

            // If size of two lists is equal, force diff
            if (widgetConfigs.size() == finalWidgetConfigs.size()) {
                DebugLogger2.logWithTag(TAG, "handleHomeContentWidgetList: New and old widget size equal. Forcing diff.");
                // Equal sizes always go through the diff, however many changes it holds.
                applyDiffOrFallback(finalWidgetConfigs, result);
            } else {
                // Sizes are different, and might be adding / modifying
                int diffSize = result.getChanges().size();
                DebugLogger2.logWithTag(TAG, "handleHomeContentWidgetList: diffSize: " + diffSize);
                if (diffSize <= 2) {
                    applyDiffOrFallback(finalWidgetConfigs, result);
                } else {
                    // More than 2 changes: replace all configs
                    replaceConfigs(finalWidgetConfigs);
                }
            }

            // The list is cached after either path, so the cache matches what is installed.
            homePageCache.cacheRawConfigs(widgetConfigs);
        }
    }

    /**
     * The fallback config gets a new search presenter as its plugin and is wired to the widget
     * callback, just like a search widget found in the response.
     */
    private OyoWidgetConfig createFallbackSearchWidget() {
        SearchWidgetConfig config = SearchWidgetConfigFallback.INSTANCE.searchWidgetFallback();
        config.setPlugin(new SearchWidgetPresenter(config));
        WidgetEventListener listenerPlugin = (WidgetEventListener) config.getWidgetPlugin();
        listenerPlugin.onWidgetEvent(widgetEventListener);
        return config;
    }
    //endregion

    private void handleBottomWidgets(List<OyoWidgetConfig> bottomWidgetConfigs) {

        // Cache received widget configs
        homePageCache.cacheBottomWidgetConfig(bottomWidgetConfigs);

        // Clear bottom widgets for an empty response
        if (AppUtils2.isNullOrEmptyCollection(bottomWidgetConfigs)) {
            // The cache write above runs before this check, so an empty or null response is also
            // handed to the cache before the bottom area is cleared.
            clearBottomWidgets();
            return;
        }

        // Remove top widgets
        resetTopWidgets();

        // Stays true until a widget is posted through postWidget
        boolean notDuplicate = true;

        // Enumerate bottom widgets
        for (OyoWidgetConfig config : bottomWidgetConfigs) {
            // Each case casts to the config class it expects: 133 to BottomWidgetConfig, 294 to
            // UnprocessedBookingsConfig, 259 to HomeReferralNudgeConfig; the four grouped codes
            // are added as widgets without a cast, and unknown codes are skipped.
            int type = config.getTypeInt();
            switch (type) {
                case 133:
                    // Clearing is skipped once a grouped-code widget has been added, so it is not
                    // wiped. Example: [137, 133] keeps the 137 widget, while [133, 137] clears,
                    // then sets both.
                    if (notDuplicate) {
                        clearBottomWidgets();
                    }
                    postBottomWidget((BottomWidgetConfig) config);
                    break;
                case 137:
                case 211:
                case 223:
                case 293:
                    // From here on, later 133 and 259 entries no longer clear the bottom area.
                    notDuplicate = false;
                    postWidget(config);
                    break;
                case 294:
                    postUnprocessedBookings((UnprocessedBookingsConfig) config);
                    break;
                case 259:
                    if (notDuplicate) {
                        clearBottomWidgets();
                    }
                    final HomeReferralNudgeConfig referralNudgeConfig = (HomeReferralNudgeConfig) config;
                    // When the frequency check passes, the time and count are stored even if
                    // showReferralNudgeWithMode then declines to show; these values feed the next
                    // check.
                    if (shouldShowReferralNudge(referralNudgeConfig)) {
                        showReferralNudgeWithMode(referralNudgeConfig, "native_referral_nudge");
                        UserPrefs.setRefNudgeLastDisplayTime(System.currentTimeMillis());
                        UserPrefs.setRefNudgeDisplayCount(UserPrefs.getRefNudgeDisplayCount() + 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private boolean shouldShowReferralNudge(HomeReferralNudgeConfig config) {
        if (config != null && config.getData() != null) {
            // Missing values become 0: no delay between displays, and a maximum of 0 needs a
            // stored count below 0.
            int refNudgeFrequencyDelayInHrs = AppUtils2.unboxIntOrZero(config.getData().getFrequencyDelayInHrs());
            int refNudgeMaxDisplayFrequency = AppUtils2.unboxIntOrZero(config.getData().getMaxDisplayFrequency());
            long refNudgeLastDisplayTime = UserPrefs.getRefNudgeLastDisplayTime();
            int refNudgeDisplayCount = UserPrefs.getRefNudgeDisplayCount();
            // All three must hold: the server flag, the delay elapsed since the last display, and
            // the count below the maximum. 60L makes the product long, so large hour values do not
            // overflow int. Example: 24-hour delay, shown 25 hours ago, count 1 of 3 passes.
            return AppUtils2.isTrue(config.getData().getShouldShowOnHomePage())
                    && (refNudgeLastDisplayTime + (refNudgeFrequencyDelayInHrs * 60L * 60 * 1000)) < System.currentTimeMillis()
                    && refNudgeMaxDisplayFrequency > refNudgeDisplayCount;
        }
        return false;
    }

    /**
     * The parameter shadows the field, so this method never touches the content list.
     */
    private void handlePopups(List<OyoWidgetConfig> widgetConfigs) {
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            return;
        }

        // The queue is rebuilt from each response and restarts at the first popup.
        popupConfigs = widgetFilter.filterAllowed(widgetConfigs);
        popupIndex = 0;
        showPendingPopup();
    }

    private void postHeaderWidget(HomeHeaderWidgetConfig config) {
        BackgroundExecutor.getInstance().runOnUiThread(() -> showHeaderWidget(config));
    }

    private void showHeaderWidget(HomeHeaderWidgetConfig config) {
        view.setHeaderWidget(config);
    }

    private void postBottomWidget(BottomWidgetConfig config) {
        BackgroundExecutor.getInstance().runOnUiThread(() -> showBottomWidget(config));
    }

    private void showBottomWidget(BottomWidgetConfig config) {
        view.setBottomWidget(config);
    }

    private void postWidget(OyoWidgetConfig config) {
        BackgroundExecutor.getInstance().runOnUiThread(() -> showPopupWidget(config));
    }

    private void showPopupWidget(OyoWidgetConfig config) {
        view.addBottomWidget(config);
    }

    private void postUnprocessedBookings(UnprocessedBookingsConfig config) {
        BackgroundExecutor.getInstance().runOnUiThread(() -> showUnprocessedBookings(config));
    }

    private void showUnprocessedBookings(UnprocessedBookingsConfig config) {
        // Kept for the cancel action, which reads its fallback CTA.
        unprocessedBookingsConfig = config;
        view.setUnprocessedBookings(config);
    }

    /**
     * The confirmation shows the dialog model of the booking's negative fallback CTA, if any.
     */
    @Override
    public void onUnprocessedBookingCancelClicked() {
        // Any missing link in the chain sends null to the view in place of a dialog model.
        UnprocessedBookingsData data = unprocessedBookingsConfig == null ? null : unprocessedBookingsConfig.getData();
        FallBackCTA cta = data == null ? null : data.getFallbackNegativeCta();
        ExtraData extraData = cta == null ? null : cta.getExtraData();
        view.showCancelBookingDialog(extraData == null ? null : extraData.getCancelDialogModel());
    }

    @Override
    public boolean isBottomShimmerShown() {
        return bottomShimmerShown;
    }

    @Override
    public void setBottomShimmerShown(boolean shown) {
        bottomShimmerShown = shown;
    }

    @Override
    public void showPendingPopup() {
        // Returns without effect when there is no queue or every popup has been accepted.
        if (popupConfigs == null || popupConfigs.size() <= popupIndex) {
            return;
        }

        OyoWidgetConfig popupConfig = popupConfigs.get(popupIndex);
        final boolean[] shown = {false};
        BackgroundExecutor.getInstance().runOnUiThread(() -> showNextPopup(shown, popupConfig));
    }

    private void showNextPopup(boolean[] shown, OyoWidgetConfig popupConfig) {
        shown[0] = view.showPopup(popupConfig);
        // The index advances only when the view accepts the popup, so a declined popup is offered
        // again on the next call.
        if (shown[0]) {
            popupIndex++;
        }
    }

    //region> Search Methods
    @Override
    public void onSearchWidgets(SearchWidgetListResponse response) {
        BackgroundExecutor.getInstance().runInBackground(() -> cacheSearchWidgetList(response));
    }

    @Override
    public void onSearchPage(SearchPage1Response response) {
        // The time is set before the background write, so it can be set while that write has not
        // finished.
        UserPrefs.setSp1CachedTime(System.currentTimeMillis());
        BackgroundExecutor.getInstance().runInBackground(() -> cacheSearchPage1(response));
    }

    private void cacheSearchPage1(SearchPage1Response response) {
        searchPage1Cache.cacheResponse(response);
    }
    //endregion

    @Override
    public void onShown() {
        paused = false;
        // In this class the flag is set to true when loadHomePage skips a fetch and to false when
        // one starts, so this reloads after a skipped load.
        if (!WidgetConfigMapper.isEnabled()) return;
        loadHomePage();
    }

    @Override
    public boolean shouldAutoOpenHce() {
        return AbConfigManager.getInstance().isAutoOpenHce() && !paused && !widgetsRequested;
    }

    @Override
    public void markWidgetsRequested() {
        widgetsRequested = true;
    }

    @Override
    public void loadHomePage() {
        // Paused or finishing: nothing is fetched and the flag is set, so onShown retries later.
        if (!(paused || navigator.isActivityFinishing())) {
            WidgetConfigMapper.setEnabled(false);
            // Set on request, not on response, so a failed fetch still holds off refreshIfStale
            // for the interval.
            lastLoadTimeMillis = System.currentTimeMillis();
            final AppDataInteractor.HomePageListener homePageLoadListener = homePageLoadCallback;
            homeRepository.fetchHomePage(homePageLoadListener, navigator.getHomeRequestSource(), navigator.getHomeRequestExtras(), AbConfigManager.getInstance().shouldShowPhoneBookReferral());
        } else {
            WidgetConfigMapper.setEnabled(true);
        }
    }

    private void setReferralResponse(ReferralNudgeResponse response) {
        this.referralNudgeResponse = response;
        homePageCache.cacheReferralWidgetConfig(response);
    }

    private OyoWidgetConfig findWidgetConfigByType(String type) {
        OyoWidgetConfig config = null;
        // Only the first part of the parsed deep link selects the widget type.
        String widgetType = AppUtils2.parseDeepLink(type).first;
        switch (widgetType) {
            case "referral":
                if (AbConfigManager.getInstance().shouldShowPhoneBookReferral()) {
                    // With the phone-book flag the config is built from the referral response
                    // stored by the last fetch, which may be null.
                    config = new HomeReferralNudgeConfig(null, null, referralNudgeResponse);
                } else {
                    // Otherwise the nudge is taken from the cached bottom configs; with none
                    // cached, or none of that type, the result stays null.
                    final List<OyoWidgetConfig> rawBottomWidgetConfigs = homePageCache.getBottomConfigs();
                    if (rawBottomWidgetConfigs != null) {
                        for (OyoWidgetConfig configToCheck : rawBottomWidgetConfigs) {
                            if (configToCheck.getType().equalsIgnoreCase("home_referral_nudge")) {
                                config = configToCheck;
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Any other type gives null, which makes showWidgetOnHome open the deep link.
                DebugLogger2.logWithTag(TAG, "getWidgetConfig: type = " + widgetType);

        }
        return config;
    }

    private void showWidgetOnHome(OyoWidgetConfig widgetConfig, String deeplink) {
        if (widgetConfig != null) {
            switch (widgetConfig.getType()) {
                case "home_referral_nudge":
                    showReferralNudgeWithMode((HomeReferralNudgeConfig) widgetConfig, "default");
                    break;
                default:
                    DebugLogger2.logWithTag(TAG, "showWidgetOnHome: config type = " + widgetConfig.getType());
            }
        } else {
            // With no matching widget the raw deep link is opened.
            navigator.openUrl(deeplink, "N/A");
        }
    }

    private void showReferralNudgeWithMode(HomeReferralNudgeConfig config, @ReferralNudgeDisplayMode String mode) {
        // && binds tighter than ||: it shows when the phone-book flag is on and a phone-book
        // response exists, or when the config's data allows showing on the home page.
        if (AbConfigManager.getInstance().shouldShowPhoneBookReferral() && config.getPhoneBookResponse() != null || config.getData() != null && config.getData().shouldShowOnHomePage()) {
            config.setDisplayMode(mode);
            // The mode is set before posting, so the view reads "native_referral_nudge" for nudges
            // from the bottom list and "default" for ones opened by deep link.
            BackgroundExecutor.getInstance().runOnUiThread(() -> showReferralNudge(config));
        }
    }

    private void showReferralNudge(HomeReferralNudgeConfig widgetConfig) {
        view.showReferralNudge(widgetConfig);
    }
}
