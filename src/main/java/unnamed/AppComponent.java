/*
 * Builds and wires an object graph for the application: sixteen provider fields, each a
 * SwitchingProvider wrapped by ScopedProviders.scoped, supply the values injected into an
 * AppController and a LauncherActivity. A SwitchingProvider maps its integer id to one
 * construction path, and several of those paths call back into the component's create methods,
 * which read other provider fields, so the graph is only worked out when get is called. Retained,
 * activity and fragment components come from builders that pass the same AppComponent, and the
 * retained component, down the chain. The component must be made through AppComponentBuilder with
 * a module set, since the constructor stores the module and then runs initialize.
 */
package unnamed;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import android.app.Activity;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.LifecycleStateInitializer;
import com.lormevan.consumer.activity.LauncherActivity;

import java.util.Collections;
import java.util.Map;

public final class AppComponent extends AppComponentBase {
    /**
     * Self reference handed to every nested provider and builder, so they can reach this
     * component's fields through the static accessors below.
     */
    public final AppComponent component = this;
    /**
     * Set in initialize to the id-11 provider, which yields
     * AppModule.Companion.provideTaskManager(); read by createAppInitializer and injected into
     * LauncherActivity as its task scheduler.
     */
    public Provider<TaskExecutor2> routerProvider;

    /**
     * Collects the Activity for one activity component; activity must be set before build, and the
     * retained parent is fixed when ActivityRetainedComponent.activityComponentBuilder creates
     * this builder.
     */
    public static final class ActivityComponentBuilder implements ActivityBuilder {
        public final ActivityRetainedComponent parent;
        public final AppComponent component;

        public Activity activity;

        public ActivityComponentBuilder(AppComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.parent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity is rejected at set time, so build only has to check that the call
            // happened.
            this.activity = NullChecks.requireNonNullValue(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Fails the build when activity was never set.
            NullChecks.requireSet(this.activity, Activity.class);
            return new ActivityComponent(this.component, this.parent, this.activity);
        }
    }

    /**
     * Per-activity component that creates no providers of its own and resolves every
     * LauncherActivity dependency from the app component's providers.
     */
    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityRetainedComponent parent;
        public final AppComponent component;
        public final ActivityComponent self;

        public ActivityComponent(AppComponent component, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
            this.self = this;
            this.component = component;
            this.parent = activityRetainedComponent;
        }

        @Override
        public ViewModelFactoryProvider.ViewModelFactoryHolder getViewModelFactoryHolder() {
            // Builds a new factory holder on each call from the module's Application, an empty
            // set, and a fragment builder tied to the same retained parent.
            return new ViewModelFactoryProvider.ViewModelFactoryHolder(AppComponent.getAppModule(this.component).provideApplication(), Collections.emptySet(), new FragmentComponentBuilder(this.component, this.parent));
        }

        @Override
        public void injectLauncherActivity(LauncherActivity launcherActivity) {
            injectActivity(launcherActivity);
        }

        /**
         * Fills four LauncherActivity fields through LauncherActivityInjector, each from an
         * app-level provider; for example the error reporter is the id-15 provider's
         * CrashReporter.INSTANCE.
         */
        public final LauncherActivity injectActivity(LauncherActivity launcherActivity) {
            // The static accessors return raw Provider, hence the casts; booleanWrapperProvider is
            // the id-4 provider, which yields AppModule.Companion.providePrivacyStream().
            LauncherActivityInjector.injectPermissionResponseStore(launcherActivity, (BooleanWrapper) AppComponent.getBooleanWrapperProvider(this.component).get());
            // bookingFlowCallbacksProvider is the id-14 provider, so the app load tracker is
            // whatever AppModule.Companion.provideScheduler() returns.
            LauncherActivityInjector.injectAppLoadTracker(launcherActivity, (BookingFlowCallbacks) AppComponent.getBookingFlowCallbacksProvider(this.component).get());
            LauncherActivityInjector.injectErrorReporter(launcherActivity, (CrashReporter) AppComponent.getTrackerProvider(this.component).get());
            LauncherActivityInjector.injectTaskScheduler(launcherActivity, (TaskExecutor2) AppComponent.getRouterProvider(this.component).get());
            return launcherActivity;
        }
    }

    /**
     * Component holding one callbacks provider; the constructor runs initialize, so provider is
     * set before getCallbacks can be reached.
     */
    public static final class ActivityRetainedComponent extends AbstractDelegate {
        public Provider provider;
        public final AppComponent component;
        public final ActivityRetainedComponent self;

        public ActivityRetainedComponent(AppComponent component) {
            this.self = this;
            this.component = component;
            initialize();
        }

        /**
         * Id-switched provider with a single valid id, 0, which returns
         * CallbacksModule.provideCallbacks().
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            public final int providerId;
            public final ActivityRetainedComponent retainedComponent;
            public final AppComponent component;

            public ActivityRetainedProvider(AppComponent component, ActivityRetainedComponent activityRetainedComponent, int i) {
                this.component = component;
                this.retainedComponent = activityRetainedComponent;
                this.providerId = i;
            }

            @Override
            public T get() {
                if (this.providerId == 0) {
                    return (T) CallbacksModule.provideCallbacks();
                }
                // Any id other than 0 is a wiring error and fails with an AssertionError carrying
                // the id.
                throw new AssertionError(this.providerId);
            }
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            // Each call returns a new builder with this retained component as its parent.
            return new ActivityComponentBuilder(this.component, this.self);
        }

        @Override
        public Callbacks getCallbacks() {
            // The cast is needed because provider is a raw Provider; it is the scoped id-0
            // provider set in initialize.
            return (Callbacks) this.provider.get();
        }

        public final void initialize() {
            this.provider = ScopedProviders.scoped(new ActivityRetainedProvider<>(this.component, this.self, 0));
        }
    }

    /**
     * Component built per SavedStateHandle; it exposes no ViewModel providers, so every lookup
     * through getViewModelProviders sees an empty map.
     */
    public static final class FragmentComponent extends ViewModelComponentBase {
        public final ActivityRetainedComponent parent;
        public final AppComponent component;
        public final FragmentComponent self;

        public FragmentComponent(AppComponent component, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedState) {
            this.self = this;
            this.component = component;
            this.parent = activityRetainedComponent;
        }

        @Override
        public Map<String, Provider<ViewModel>> getViewModelProviders() {
            return Collections.emptyMap();
        }
    }

    /**
     * Collects a SavedStateHandle for one FragmentComponent; the app and retained references are
     * fixed at construction.
     */
    public static final class FragmentComponentBuilder implements Builder {
        public final ActivityRetainedComponent parent;
        public SavedStateHandle module;
        public final AppComponent component;

        public FragmentComponentBuilder(AppComponent component, ActivityRetainedComponent activityRetainedComponent) {
            this.component = component;
            this.parent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBase build() {
            // withOptions must be called before build, or the check fails.
            NullChecks.requireSet(this.module, SavedStateHandle.class);
            return new FragmentComponent(this.component, this.parent, this.module);
        }

        @Override
        public FragmentComponentBuilder withOptions(SavedStateHandle module) {
            // Null is rejected here, so build only checks whether this call was made.
            this.module = NullChecks.requireNonNullValue(module);
            return this;
        }
    }

    /**
     * Chooses what to build by providerId, and construction happens only inside get; ids 3, 5, 7,
     * 8, 9 and 10 route back into the component's create methods, which pull their inputs from
     * other provider fields.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int providerId;

        public SwitchingProvider(AppComponent component, int i) {
            this.component = component;
            this.providerId = i;
        }

        @Override
        public T get() {
            // Example: id 8 calls createInitializerRunner, which asks appInitializerProvider (id
            // 9) for an AppInitializer2, which in turn asks the id-10, id-11 and id-4 providers
            // for its inputs.
            switch (this.providerId) {
                case 0:
                    return (T) CacheModule.provideCache();
                case 1:
                    return (T) new AppLifecycleStream();
                case 2:
                    return (T) AppModule.Companion.provideInitializer();
                case 3:
                    return (T) AppComponent.getFlagObserver(this.component);
                case 4:
                    return (T) AppModule.Companion.providePrivacyStream();
                case 5:
                    return (T) AppComponent.getEventsCoordinator(this.component);
                case 6:
                    return (T) AppModule.Companion.provideEventLogger();
                case 7:
                    return (T) AppComponent.getLifecycleStateInitializer(this.component);
                case 8:
                    return (T) AppComponent.getInitializerRunner(this.component);
                case 9:
                    return (T) AppComponent.getAppInitializer(this.component);
                case 10:
                    return (T) AppComponent.getPrefsMigrationManager(this.component);
                case 11:
                    return (T) AppModule.Companion.provideTaskManager();
                case 12:
                    return (T) new StartupHelper();
                case 13:
                    return (T) new SessionHelper();
                case 14:
                    return (T) AppModule.Companion.provideScheduler();
                case 15:
                    return (T) CrashReporter.INSTANCE;
                default:
                    // Ids outside 0 to 15 are a wiring error.
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Entry point for making the component; setAppModule must be called first, or build fails the
     * NullChecks.requireSet check.
     */
    public static final class AppComponentBuilder {
        public AppModule2 appModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setAppModule(AppModule2 appModule) {
            this.appModule = NullChecks.requireNonNullValue(appModule);
            return this;
        }

        public AppComponentBase build() {
            NullChecks.requireSet(this.appModule, AppModule2.class);
            // Returns the concrete component typed as AppComponentBase.
            return new AppComponent(this.appModule);
        }
    }

    /**
     * Stored before initialize runs; createPrefsMigrationManager reads its context and
     * getViewModelFactoryHolder its application.
     */
    public final AppModule2 appModule;

    /**
     * Static accessors like this one give the nested classes access to the component's fields and
     * create methods.
     */
    public static AppModule2 getAppModule(AppComponent appComponent) {
        return appComponent.appModule;
    }

    public static SdkBootstrapper getInitializerRunner(AppComponent appComponent) {
        return appComponent.createInitializerRunner();
    }

    /**
     * Id-6 provider yielding AppModule.Companion.provideEventLogger(); passed to the events
     * coordinator.
     */
    public Provider<CompositeDisposable> eventLoggerProvider;

    public static Provider getTrackerProvider(AppComponent appComponent) {
        return appComponent.trackerProvider;
    }

    public static Provider getBookingFlowCallbacksProvider(AppComponent appComponent) {
        return appComponent.bookingFlowCallbacksProvider;
    }

    public Provider<SessionHelper> sessionHelperProvider;

    public Provider<SdkBootstrapper> initializerRunnerProvider;

    public Provider<AppInitializer2> appInitializerProvider;

    public static AppInitializer2 getAppInitializer(AppComponent appComponent) {
        return appComponent.createAppInitializer();
    }

    public static Provider getRouterProvider(AppComponent appComponent) {
        return appComponent.routerProvider;
    }

    /**
     * Id-0 provider from CacheModule.provideCache(); both consumers receive it wrapped in
     * ScopedProviders.lazy instead of a resolved value.
     */
    public Provider<EventTrackerHolder> cacheProvider;

    public static FlagObserver getFlagObserver(AppComponent appComponent) {
        return appComponent.createFlagObserver();
    }

    public static AppEventsCoordinator getEventsCoordinator(AppComponent appComponent) {
        return appComponent.createEventsCoordinator();
    }

    /**
     * Id-1 provider that constructs an AppLifecycleStream; read by the events coordinator, the
     * lifecycle state initializer and AppController.
     */
    public Provider<AppLifecycleStream> stateManagerProvider;

    public Provider<StartupHelper> startupHelperProvider;

    public static Provider getBooleanWrapperProvider(AppComponent appComponent) {
        return appComponent.booleanWrapperProvider;
    }

    public static LifecycleStateInitializer getLifecycleStateInitializer(AppComponent appComponent) {
        return appComponent.createLifecycleStateInitializer();
    }

    /**
     * Each call builds a new FlagObserver; callers normally reach it through flagObserverProvider
     * (id 3), which puts the scoped wrapper in front of this.
     */
    public final FlagObserver createFlagObserver() {
        return new FlagObserver(this.booleanWrapperProvider.get());
    }

    public final AppEventsCoordinator createEventsCoordinator() {
        // Calls get on four providers now but passes cacheProvider as a lazy handle instead of
        // resolving it here.
        return new AppEventsCoordinator(this.stateManagerProvider.get(), this.booleanWrapperProvider.get(), this.lifecycleStateHolderProvider.get(), ScopedProviders.lazy(this.cacheProvider), this.eventLoggerProvider.get());
    }

    public final AppInitializer2 createAppInitializer() {
        // Builds the initializer from the prefs migration manager (id 10), the task manager behind
        // routerProvider (id 11) and the privacy stream behind booleanWrapperProvider (id 4).
        return SourceFactory.createSource(this.prefsMigrationManagerProvider.get(), this.routerProvider.get(), this.booleanWrapperProvider.get());
    }

    public Provider<PrefsMigrationManager> prefsMigrationManagerProvider;

    public static PrefsMigrationManager getPrefsMigrationManager(AppComponent appComponent) {
        return appComponent.createPrefsMigrationManager();
    }

    public Provider<CrashReporter> trackerProvider;

    public Provider<BooleanWrapper> booleanWrapperProvider;

    /**
     * Fields are assigned so each provider is set after the providers its SwitchingProvider case
     * reads: id 4 before id 3, id 6 before id 5, and ids 10 and 11 before 9, which comes before 8.
     */
    public final void initialize(AppModule2 appModule) {
        this.cacheProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 0));
        this.stateManagerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 1));
        this.lifecycleStateHolderProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 2));
        // booleanWrapperProvider (id 4) is set ahead of flagObserverProvider (id 3) because case 3
        // calls createFlagObserver, which reads it.
        this.booleanWrapperProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 4));
        this.flagObserverProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 3));
        this.eventLoggerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 6));
        this.eventsCoordinatorProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 5));
        this.lifecycleStateInitializerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 7));
        this.prefsMigrationManagerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 10));
        this.routerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 11));
        this.appInitializerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 9));
        this.initializerRunnerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 8));
        this.startupHelperProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 12));
        this.sessionHelperProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 13));
        this.bookingFlowCallbacksProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 14));
        this.trackerProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 15));
    }

    public Provider<FlagObserver> flagObserverProvider;

    public Provider<ActivityLifecycleStateHolder> lifecycleStateHolderProvider;

    /**
     * Combines the state manager stream with the lifecycle state holder; reached through the id-7
     * provider.
     */
    public final LifecycleStateInitializer createLifecycleStateInitializer() {
        return new LifecycleStateInitializer(this.stateManagerProvider.get(), this.lifecycleStateHolderProvider.get());
    }

    public final SdkBootstrapper createInitializerRunner() {
        // Wraps the app initializer from the id-9 provider; reached through the id-8 provider.
        return new SdkBootstrapper(this.appInitializerProvider.get());
    }

    public final PrefsMigrationManager createPrefsMigrationManager() {
        // The only create method that reads the module directly, passing its context to
        // AppModule.Companion.
        return AppModule.Companion.providePrefsMigrationManager(this.appModule.provideContext());
    }

    public Provider<BookingFlowCallbacks> bookingFlowCallbacksProvider;

    public Provider<LifecycleStateInitializer> lifecycleStateInitializerProvider;

    public Provider<AppEventsCoordinator> eventsCoordinatorProvider;

    /**
     * Returns a new builder on each call; its module must be set before build.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public void inject(AppController appController) {
        // Injection entry for the application object; delegates to injectAppController.
        injectAppController(appController);
    }

    @Override
    public ComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call, and each retained component it builds runs its own
        // initialize and so gets its own callbacks provider.
        return new ActivityRetainedComponentBuilder(this.component);
    }

    /**
     * Builds ActivityRetainedComponent instances bound to this app component; it needs no other
     * input.
     */
    public static final class ActivityRetainedComponentBuilder implements ComponentBuilder {
        public final AppComponent component;

        public ActivityRetainedComponentBuilder(AppComponent component) {
            this.component = component;
        }

        @Override
        public AbstractDelegate build() {
            return new ActivityRetainedComponent(this.component);
        }

    }

    /**
     * Fills fourteen AppController fields in a fixed order: nine come from provider get calls, the
     * cache arrives as a lazy handle, and the last four bypass the providers, two read statically
     * and two made fresh on every call.
     */
    public final AppController injectAppController(AppController appController) {
        AppControllerInjector.injectCache(appController, ScopedProviders.lazy(this.cacheProvider));
        AppControllerInjector.injectStateManager(appController, this.stateManagerProvider.get());
        AppControllerInjector.injectLifecycleStateHolder(appController, this.lifecycleStateHolderProvider.get());
        AppControllerInjector.injectFlagObserver(appController, this.flagObserverProvider.get());
        AppControllerInjector.injectEventsCoordinator(appController, this.eventsCoordinatorProvider.get());
        AppControllerInjector.injectLifecycleStateInitializer(appController, this.lifecycleStateInitializerProvider.get());
        // Resolving initializerRunnerProvider pulls in appInitializerProvider and, through it, the
        // id-10, id-11 and id-4 providers, so this call can trigger the whole initializer chain.
        AppControllerInjector.injectInitializerRunner(appController, this.initializerRunnerProvider.get());
        AppControllerInjector.injectStartupHelper(appController, this.startupHelperProvider.get());
        AppControllerInjector.injectSessionHelper(appController, this.sessionHelperProvider.get());
        AppControllerInjector.injectAppInitializer(appController, this.appInitializerProvider.get());
        AppControllerInjector.injectCacheManager(appController, CacheManager.getInstance());
        AppControllerInjector.injectNetworkInitializer(appController, new NetworkInitializer());
        AppControllerInjector.injectAnalytics(appController, AnalyticsTracker.INSTANCE);
        // NotificationHelper receives the controller being injected, so it is built per call and
        // not taken from a provider.
        AppControllerInjector.injectNotificationHelper(appController, new NotificationHelper(appController));
        return appController;
    }

    /**
     * The module is stored before initialize, because providers set up there later read it through
     * createPrefsMigrationManager.
     */
    public AppComponent(AppModule2 appModule) {
        this.appModule = appModule;
        initialize(appModule);
    }
}
