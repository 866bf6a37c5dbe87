/*
 * Hands out dependencies for performance monitoring. The config source, session source and lazy
 * CPU and memory providers come in through the constructor and are returned unchanged. The three
 * provide methods ignore those fields and return each library's getInstance() result instead.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

public class PerformanceModule {
    public final LazyValueProvider<CpuMetricsSource> cpuProvider;

    public final PerfConfigSource configResolver;

    public final LazyValueProvider<MemoryMetricsSource> memoryProvider;

    public final AuthTokenSource sessionManager;

    public PerformanceModule(
            PerfConfigSource configResolver, AuthTokenSource sessionManager,
                    LazyValueProvider<CpuMetricsSource> cpuProvider,
                    LazyValueProvider<MemoryMetricsSource> memoryProvider) {
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
        this.cpuProvider = cpuProvider;
        this.memoryProvider = memoryProvider;
    }

    /**
     * Each call returns whatever RemoteConfigProvider.getInstance() yields, not an injected value.
     */
    public RemoteConfigProvider provideAppStateMonitor() {
        return RemoteConfigProvider.getInstance();
    }

    public PerfConfigSource getConfigResolver() {
        return this.configResolver;
    }

    public AuthTokenSource getSessionManager() {
        return this.sessionManager;
    }

    public GaugeManager provideGaugeManager() {
        return GaugeManager.getInstance();
    }

    public LazyValueProvider<CpuMetricsSource> getCpuProvider() {
        return this.cpuProvider;
    }

    public RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    public LazyValueProvider<MemoryMetricsSource> getMemoryProvider() {
        return this.memoryProvider;
    }
}
