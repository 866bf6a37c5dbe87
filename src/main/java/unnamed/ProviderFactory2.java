/*
 * Provider that builds a new ApiRepository on each get. The API and network clients are fetched
 * from their providers at once. The cache and executor providers are passed wrapped by
 * ProviderUtils.lazy rather than resolved here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements Provider2 {
    public final Provider2<ApiClient> apiProvider;
    public final Provider2<CacheStore> cacheProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<NetworkClient> networkProvider;

    public ProviderFactory2(Provider2<ApiClient> apiProvider, Provider2<CacheStore> cacheProvider, Provider2<NetworkClient> networkProvider, Provider2<Executor> executorProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Object api = this.apiProvider.get();
        ExecutorHandle cacheHandle = ProviderUtils.lazy(this.cacheProvider);
        return new ApiRepository((ApiClient) api, cacheHandle, (NetworkClient) this.networkProvider.get(), ProviderUtils.lazy(this.executorProvider));
    }
}
