package unnamed;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.LifecycleStateInitializer;

/**
 * Assigns dependencies straight into AppController fields; each method just writes one field.
 */
public final class AppControllerInjector {

    public static void injectCache(AppController appController, ValueProvider<EventTrackerHolder> eventTracker) {
        appController.eventBus = eventTracker;
    }

    public static void injectStateManager(AppController appController, AppLifecycleStream appLifecycleStream) {
        appController.appLifecycleStream = appLifecycleStream;
    }

    public static void injectLifecycleStateHolder(AppController appController, ActivityLifecycleStateHolder activityLifecycleStreams) {
        appController.activityLifecycleStreams = activityLifecycleStreams;
    }

    public static void injectEventsCoordinator(AppController appController, AppEventsCoordinator eventsCoordinator) {
        appController.preferences = eventsCoordinator;
    }

    public static void injectLifecycleStateInitializer(AppController appController, LifecycleStateInitializer lifecycleStateInitializer) {
        appController.lifecycleStateInitializer = lifecycleStateInitializer;
    }

    public static void injectAppInitializer(AppController appController, AppInitializer2 appInitializer) {
        appController.appInitializer = appInitializer;
    }

    public static void injectFlagObserver(AppController appController, FlagObserver flagObserver) {
        appController.flagObserver = flagObserver;
    }

    public static void injectInitializerRunner(AppController appController, SdkBootstrapper initializerRunner) {
        appController.initializerRunner = initializerRunner;
    }

    public static void injectStartupHelper(AppController appController, StartupHelper startupHelper) {
        appController.startupHelper = startupHelper;
    }

    public static void injectSessionHelper(AppController appController, SessionHelper sessionHelper) {
        appController.sessionHelper = sessionHelper;
    }

    public static void injectCacheManager(AppController appController, CacheManager cacheManager) {
        appController.cacheManager = cacheManager;
    }

    public static void injectNetworkInitializer(AppController appController, NetworkInitializer networkInitializer) {
        appController.networkInitializer = networkInitializer;
    }

    public static void injectAnalytics(AppController appController, AnalyticsTracker analytics) {
        appController.analytics = analytics;
    }

    public static void injectNotificationHelper(AppController appController, NotificationHelper notificationHelper) {
        appController.notificationHelper = notificationHelper;
    }
}
