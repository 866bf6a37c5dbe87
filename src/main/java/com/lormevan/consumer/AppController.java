/*
 * Android application class that wraps its base context with a locale taken from that context and
 * supplies WorkManager a configuration with a custom worker factory. onCreate returns at once when
 * StartupChecker reports a block, then runs AppInitializer before super.onCreate. When
 * AppFlags.restrictToMainProcess is set, processes other than the main one stop right after
 * super.onCreate. Only the remaining path stores the static instance and starts the cache,
 * network, initializer, preferences, lifecycle, analytics and notification helpers, in that order.
 */
package com.lormevan.consumer;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import androidx.work.Configuration;

import unnamed.ActivityLifecycleStateHolder;
import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder;
import unnamed.AppEventsCoordinator;
import unnamed.AppFlags;
import unnamed.AppInitializer;
import unnamed.AppLifecycleStream;
import unnamed.AppState;
import unnamed.BaseAnalyticsEvent;
import unnamed.BaseApplication;
import unnamed.CacheManager;
import unnamed.ContextHelper;
import unnamed.DispatcherProvider;
import unnamed.EventTrackerHolder;
import unnamed.FeedbackRequester;
import unnamed.FileUploadUseCaseImpl;
import unnamed.FlagObserver;
import unnamed.AppInitializer2;
import unnamed.LocaleUtils;
import unnamed.MemoryCacheImpl;
import unnamed.NetworkInitializer;
import unnamed.NotificationHelper;
import unnamed.SdkBootstrapper;
import unnamed.SessionHelper;
import unnamed.StartupHelper;
import unnamed.StartupChecker;
import unnamed.TempImageFileManager;
import unnamed.ValueProvider;

/**
 * Application entry point. It also supplies WorkManager's configuration, with the worker factory
 * that builds the app's workers.
 */
public class AppController extends BaseApplication implements Configuration.Provider {

    /**
     * Assigned only near the end of onCreate, so getInstance returns null before then and in any
     * process that returned early.
     */
    public static AppController instance;

    /**
     * Nothing in this class assigns these fields, yet onCreate calls several of them, so they must
     * be set before those calls run.
     */
    public CacheManager cacheManager;
    public AppEventsCoordinator preferences;
    public NotificationHelper notificationHelper;
    public AnalyticsTracker analytics;
    public NetworkInitializer networkInitializer;
    public AppInitializer2 appInitializer;
    public ValueProvider<EventTrackerHolder> eventBus;
    public ActivityLifecycleStateHolder activityLifecycleStreams;
    public AppLifecycleStream appLifecycleStream;
    public LifecycleStateInitializer lifecycleStateInitializer;
    public FlagObserver flagObserver;
    public SdkBootstrapper initializerRunner;
    public StartupHelper startupHelper;
    public SessionHelper sessionHelper;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Each call builds a new Configuration, a new worker factory and new helpers; nothing is
        // cached here.
        return new Configuration.Builder()
                .setWorkerFactory(new MemoryCacheImpl(
                        new NotificationHelper(getApplicationContext()),
                        new DispatcherProvider(),
                        new FileUploadUseCaseImpl(new TempImageFileManager(this), new FeedbackRequester())
                ))
                .build();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The language code comes from the incoming context, so the wrapped context resolves
        // resources in that same language.
        String defaultLangCode = LocaleUtils.getContextLanguageCode(base);
        base = LocaleUtils.wrapContext(base, defaultLangCode);
        // The wrapped context must be the one attached, because a ContextWrapper accepts its base
        // context only once.
        super.attachBaseContext(base);

        // Runs after the base context is attached, so ContextHelper gets an application that
        // already has its localized context.
        ContextHelper.attach(this);
    }

    public AppState getAppState() {
        // Returns whatever state was last stored in appLifecycleStream.
        return appLifecycleStream.getValue();
    }

    public final String getCurrentProcessName() {
        // Finds the running-process entry whose pid matches this process; returns null when none
        // matches.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }

        return null;
    }

    public void initializeApp() {
        appInitializer.initThirdParty(this);
    }

    /**
     * @return True if currently process is main process
     */
    public final boolean isMainProcess() {
        // An empty suffix selects the main-process branch of isProcessNamed.
        return isProcessNamed("");
    }

    /**
     * For a process named "pkg:sync", isProcessNamed("sync") is true and isMainProcess is false;
     * for "pkg", the reverse holds.
     */
    public final boolean isProcessNamed(String processSuffix) {
        String currentName = getCurrentProcessName();
        if (TextUtils.isEmpty(processSuffix)) {
            // No process name is main process here
            return !currentName.contains(":");
        }

        return currentName.contains(":" + processSuffix);
    }

    public void postEvent(BaseAnalyticsEvent event) {
        if (eventBus.get() != null) {
            eventBus.get().trySetTracker(event);
        }
    }

    @Override
    public void onCreate() {
        // A blocked start skips super.onCreate and every initialization below.
        final StartupChecker check = StartupChecker.of(this);
        if (check.isBlocked()) {
            return;
        }

        final AppInitializer initializer = new AppInitializer();
        initializer.initialize(this);

        super.onCreate();

        // Secondary processes keep the AppInitializer and superclass setup but skip all of the
        // setup that follows.
        if (AppFlags.restrictToMainProcess && !isMainProcess()) {
            return;
        }

        AppContextHolder.INSTANCE.setContext(this);
        instance = this;

        // These helpers start in a fixed order, with lifecycle tracking registered before
        // analytics and notifications.
        cacheManager.initialize(this);
        networkInitializer.initialize(this);
        appInitializer.init(this);
        preferences.observeStreams(this);
        lifecycleStateInitializer.register(this);

        analytics.initialize(this);
        notificationHelper.initialize(this);

    }
}
