/*
 * Provider that builds a new AppConfig2 on every get() call from nine injected providers. The
 * fields hold the providers rather than their values, so each call asks them again. Most
 * dependencies come from get(). The dispatcher and both executors go through ProviderUtils.unwrap
 * instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider2 {
	public final Provider2<Context> contextProvider;
	public final Provider2<ConfigSource> configProvider;
	public final Provider2<StoreSource> storeProvider;
	public final Provider2<ChunkService> dispatcherProvider;
	public final Provider2<RateTracker> networkProvider;
	public final Provider2<AuthSource> authProvider;
	public final Provider2<SettingsSource> settingsProvider;
	public final Provider2<Executor> ioExecutorProvider;
	public final Provider2<Executor> mainExecutorProvider;

	public ServiceFactory(Provider2<Context> contextProvider, Provider2<ConfigSource> configProvider, Provider2<StoreSource> storeProvider, Provider2<ChunkService> dispatcherProvider, Provider2<RateTracker> networkProvider, Provider2<AuthSource> authProvider, Provider2<SettingsSource> settingsProvider, Provider2<Executor> ioExecutorProvider, Provider2<Executor> mainExecutorProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.storeProvider = storeProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.networkProvider = networkProvider;
		this.authProvider = authProvider;
		this.settingsProvider = settingsProvider;
		this.ioExecutorProvider = ioExecutorProvider;
		this.mainExecutorProvider = mainExecutorProvider;
	}

	@Override
	public final Object get() {
		// The context provider is cast to ContextProvider, which throws ClassCastException for any
		// other Provider2. Argument order must match AppConfig2's constructor. The io and main
		// executor providers share a type, so swapping them would still compile.
		return new AppConfig2(((ContextProvider) contextProvider).get(), configProvider.get(), storeProvider.get(), ProviderUtils.unwrap(dispatcherProvider), networkProvider.get(), authProvider.get(), settingsProvider.get(), ProviderUtils.unwrap(ioExecutorProvider), ProviderUtils.unwrap(mainExecutorProvider));
	}
}
