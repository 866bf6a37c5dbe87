/*
 * Builds an AppService from five injected providers. Each get call creates a new AppService. The
 * API client, network state and rate tracker are resolved from their providers right away. The
 * local store and the executor are passed on as LazyInstance wrappers made by LazyProviders.lazy,
 * not resolved here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AppServiceFactory implements InstanceProvider {
  public final InstanceProvider<ApiClient> apiProvider;

  public final InstanceProvider<LocalStore> storeProvider;

  public final InstanceProvider<NetworkState> networkProvider;

  public final InstanceProvider<Executor> executorProvider;

  public final InstanceProvider<RateTracker> preferencesProvider;

  public AppServiceFactory(InstanceProvider<ApiClient> apiProvider,
      InstanceProvider<LocalStore> storeProvider, InstanceProvider<NetworkState> networkProvider,
      InstanceProvider<Executor> executorProvider, InstanceProvider<RateTracker> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.executorProvider = executorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The providers are read in constructor-argument order; the casts fail with ClassCastException
   * if a raw provider returns another type.
   */
  @Override
  public final Object get() {
    Object api = apiProvider.get();
    // Wrapped rather than resolved, so the store provider is not called while the service is being
    // built.
    LazyInstance store = LazyProviders.lazy(storeProvider);
    Object network = networkProvider.get();
    LazyInstance executor = LazyProviders.lazy(executorProvider);
    Object preferences = preferencesProvider.get();
    return new AppService((ApiClient) api, store, (NetworkState) network, executor, (RateTracker) preferences);
  }
}
