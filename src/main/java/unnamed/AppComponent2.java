package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent2 extends CoreComponent {

    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider dataSource;
    public Provider dataRepository;
    public Provider<j26> tokenProvider;
    public Provider preferences;
    public Provider<ApiClient> apiClient;
    public Provider<Notifier> notifier;
    public Provider<RegisterInfoTagItem> sessionStore;
    public Provider<TaskScheduler> scheduler;
    public Provider<SyncManager> syncManager;
    public Provider<EventTracker> repository;

    public AppComponent2(Context context) {
        initDependencies(context);
    }

    public static final class AppComponentBuilder implements CoreComponent.Builder {
        public Context context;

        public AppComponentBuilder() {
        }

        @Override // CoreComponent.Builder
        public AppComponentBuilder setContext(Context context) {
            this.context = BuilderChecks.requireNonNull(context);
            return this;
        }

        @Override // CoreComponent.Builder
        public CoreComponent build() {
            BuilderChecks.requireSet(this.context, Context.class);
            return new AppComponent2(context);
        }
    }

    public static CoreComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    @Override // unnamed.CoreComponent
    public CoreService provideCore() {
        return apiClient.get();
    }

    @Override // unnamed.CoreComponent
    public EventTracker provideTracker() {
        return repository.get();
    }

    public final void initDependencies(Context context) {
        this.executorProvider = CachedProviders.of(ExecutorProviderFactory.create());
        this.contextProvider = InstanceProviders.of(context);
        DataSourceFactory provider = DataSourceFactory.create(this.contextProvider, PrimaryValueFactory.create(), SecondaryValueFactory.create());
        this.dataSource = provider;
        this.dataRepository = CachedProviders.of(DataRepositoryFactory.create(this.contextProvider, provider));
        this.preferences = PreferencesFactory.create(this.contextProvider, PreferencesNameFactory.create(), PreferencesVersionFactory.create());
        this.apiClient = CachedProviders.of(ApiClientFactory.create(PrimaryValueFactory.create(), SecondaryValueFactory.create(), NonNullProviderFactory.create(), this.preferences));
        ProvidesFactory create = ProvidesFactory.create(PrimaryValueFactory.create());
        this.tokenProvider = create;
        SessionStoreFactory sessionStoreFactory = SessionStoreFactory.create(this.contextProvider, this.apiClient, create, SecondaryValueFactory.create());
        this.sessionStore = sessionStoreFactory;
        this.syncManager = SyncManagerFactory.create(this.executorProvider, this.dataRepository, sessionStoreFactory, this.apiClient, this.apiClient);
        this.notifier = NotifierFactory.create(this.contextProvider, this.dataRepository, this.apiClient, this.sessionStore, this.executorProvider, this.apiClient, PrimaryValueFactory.create());
        this.scheduler = SchedulerFactory.create(this.executorProvider, this.apiClient, this.sessionStore, this.apiClient);
        this.repository = CachedProviders.of(EventTrackerFactory.create(PrimaryValueFactory.create(), SecondaryValueFactory.create(), this.syncManager, this.notifier, this.scheduler));
    }
}
