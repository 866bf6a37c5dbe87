/*
 * Resolves performance-monitoring settings by trying each flag's sources in a fixed order: the
 * MetadataBundle held in remoteConfig, then RemoteConfigManager, then DeviceCache, then the flag's
 * built-in default. Going by the code, the getCachedX helpers read RemoteConfigManager by the
 * remote key, and the getRemoteX helpers read DeviceCache by the device cache key. When a value
 * from RemoteConfigManager passes its range check, it is written into DeviceCache. That cache copy
 * is what the DeviceCache step reads as a fallback. A candidate that fails its check (rates in
 * 0..1, counts at or above 0, some limits above 0) sends the lookup on to the next source. One
 * instance is built lazily by getInstance, and initialize hands a context to the cache.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.config.RemoteConfigManager;

public class RemoteConfigProvider {
    /**
     * Device-side store. Valid remote values are copied into it, and it is the last source tried
     * before a flag's default.
     */
    public DeviceCache cache;
    /**
     * Metadata values. Several getters check these first, and setRemoteConfig can replace them at
     * any time.
     */
    public MetadataBundle remoteConfig;
    public final RemoteConfigManager remoteConfigManager;
    /**
     * Volatile, and assigned only inside the synchronized getInstance.
     */
    public static volatile RemoteConfigProvider instance = null;
    public static final PerfLogger logger = PerfLogger.getInstance();

    /**
     * Each null argument gets a default: the shared RemoteConfigManager or DeviceCache instance,
     * or an empty MetadataBundle. getInstance passes three nulls.
     */
    public RemoteConfigProvider(RemoteConfigManager remoteConfigManager, MetadataBundle metadataBundle, DeviceCache deviceCache) {
        this.remoteConfigManager = remoteConfigManager == null ? RemoteConfigManager.getInstance() : remoteConfigManager;
        this.remoteConfig = metadataBundle == null ? new MetadataBundle() : metadataBundle;
        this.cache = deviceCache == null ? DeviceCache.getInstance() : deviceCache;
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized RemoteConfigProvider getInstance() {
        if (instance == null) {
            instance = new RemoteConfigProvider(null, null, null);
        }
        return instance;
    }

    /**
     * Splits on ";" and compares each trimmed entry with SDK_VERSION. For example, "1.0; 2.3"
     * matches when SDK_VERSION is "2.3". A blank string returns false, and a null argument throws
     * at trim.
     */
    public final boolean containsDisabledVersion(String versions) {
        if (versions.trim().isEmpty()) {
            return false;
        }
        String[] entries = versions.split(";");
        for (String entry : entries) {
            if (entry.trim().equals(PerformanceConfig.SDK_VERSION)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consults only the metadata bundle for CollectionDeactivatedFlag. If d() is false there, the
     * flag's default decides.
     */
    public Boolean getCachedFlag() {
        CollectionDeactivatedFlag flag = CollectionDeactivatedFlag.getInstance();
        xk4<Boolean> optionalRemoteBooleanFromConfig = getRemoteBooleanFromConfig(flag);
        return optionalRemoteBooleanFromConfig.d() ? optionalRemoteBooleanFromConfig.c() : flag.getDefault();
    }

    public final xk4<Float> getCachedFloat(ConfigFlag<Float> flag) {
        return this.remoteConfigManager.getFloat(flag.getRemoteConfigKey());
    }

    public final xk4<Long> getCachedLong(ConfigFlag<Long> flag) {
        return this.remoteConfigManager.getLong(flag.getRemoteConfigKey());
    }

    /**
     * The forced-default switch skips every lookup. Otherwise a known numeric log source from
     * remote config is turned into a name, cached, and returned. Failing that, the device cache
     * string is used when d() holds, and then the default.
     */
    public String getConfigValue() {
        LogSourceNameFlag flag = LogSourceNameFlag.getInstance();
        if (PerformanceConfig.FORCE_DEFAULT_LOG_SOURCE) {
            return flag.getDefault();
        }
        String remoteConfigKey = flag.getRemoteConfigKey();
        // Stays -1 when the flag has no remote key, and is still passed through isKnownLogSource.
        long logSource = -1L;
        if (remoteConfigKey != null) {
            logSource = this.remoteConfigManager.getRemoteConfigValueOrDefault(remoteConfigKey, -1L).longValue();
        }
        String deviceCacheKey = flag.getDeviceCacheKey();
        if (LogSourceNameFlag.isKnownLogSource(logSource)) {
            String logSourceName = LogSourceNameFlag.getLogSourceName(logSource);
            if (logSourceName != null) {
                this.cache.putString(deviceCacheKey, logSourceName);
                return logSourceName;
            }
        }
        xk4<String> optionalRemoteString = getRemoteString(flag);
        return optionalRemoteString.d() ? optionalRemoteString.c() : flag.getDefault();
    }

    public long getFlagCacheEntryTtl() {
        CacheEntryTtlFlag flag = CacheEntryTtlFlag.getInstance();
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        // The limit must be strictly positive. For example, a remote 0 is skipped and a cached
        // 3600 is returned instead. If both are 0, the default is returned.
        if (optionalCachedLong.d() && isPositiveLimit(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isPositiveLimit(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    /**
     * Returns FALSE when the deactivation flag is set. Otherwise it tries CollectionEnabledFlag
     * from the device cache and then from metadata.
     */
    public Boolean getFlagValue() {
        Boolean cachedFlag = getCachedFlag();
        if (cachedFlag.booleanValue()) {
            return Boolean.FALSE;
        }
        CollectionEnabledFlag flag = CollectionEnabledFlag.getInstance();
        xk4<Boolean> optionalRemoteBoolean = getRemoteBoolean(flag);
        if (optionalRemoteBoolean.d()) {
            return optionalRemoteBoolean.c();
        }
        xk4<Boolean> optionalRemoteBooleanFromConfig = getRemoteBooleanFromConfig(flag);
        if (optionalRemoteBooleanFromConfig.d()) {
            return optionalRemoteBooleanFromConfig.c();
        }
        // Null means neither source holds a value. isPerformanceEnabled treats that the same as
        // true.
        return null;
    }

    public float getNetworkRateLimit() {
        NetworkRateLimitFlag flag = NetworkRateLimitFlag.getInstance();
        xk4<Float> optionalCachedFloat = getCachedFloat(flag);
        // Rates must lie in 0..1. For example, a remote 1.5 is ignored and the cached rate or the
        // default is used.
        if (optionalCachedFloat.d() && isValidRate(optionalCachedFloat.c().floatValue())) {
            this.cache.putFloat(flag.getDeviceCacheKey(), optionalCachedFloat.c().floatValue());
            return optionalCachedFloat.c().floatValue();
        }
        xk4<Float> optionalRemoteFloat = getRemoteFloat(flag);
        return (!optionalRemoteFloat.d() || !isValidRate(optionalRemoteFloat.c().floatValue())) ? flag.getDefault() : optionalRemoteFloat.c().floatValue();
    }

    public long getRemoteConfigLookupNetworkTimeout() {
        NetworkTimeoutFlag flag = NetworkTimeoutFlag.getInstance();
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        // Zero passes this check, so a timeout of 0 is returned as-is rather than replaced by the
        // default.
        if (optionalCachedLong.d() && isNonNegative(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isNonNegative(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public long getSessionEventsCutoff() {
        SessionEventsCutoffFlag flag = SessionEventsCutoffFlag.getInstance();
        xk4<Long> optionalRemoteLongFromConfig = getRemoteLongFromConfig(flag);
        // A metadata value is returned without being copied into the device cache, unlike the
        // remote config branch below.
        if (optionalRemoteLongFromConfig.d() && isValidCount(optionalRemoteLongFromConfig.c().longValue())) {
            return optionalRemoteLongFromConfig.c().longValue();
        }
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isValidCount(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isValidCount(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public float getSessionSamplingRate() {
        SessionSamplingRateFlag flag = SessionSamplingRateFlag.getInstance();
        xk4<Float> optionalCachedFloat = getCachedFloat(flag);
        if (optionalCachedFloat.d() && isValidRate(optionalCachedFloat.c().floatValue())) {
            this.cache.putFloat(flag.getDeviceCacheKey(), optionalCachedFloat.c().floatValue());
            return optionalCachedFloat.c().floatValue();
        }
        xk4<Float> optionalRemoteFloat = getRemoteFloat(flag);
        return (!optionalRemoteFloat.d() || !isValidRate(optionalRemoteFloat.c().floatValue())) ? flag.getDefault() : optionalRemoteFloat.c().floatValue();
    }

    public long getTraceDurationLimit() {
        TraceDurationLimitFlag flag = TraceDurationLimitFlag.getInstance();
        xk4<Long> optionalRemoteLongFromConfig = getRemoteLongFromConfig(flag);
        // Same three-step order as getSessionEventsCutoff: metadata, then remote config (cached on
        // success), then device cache.
        if (optionalRemoteLongFromConfig.d() && isValidCount(optionalRemoteLongFromConfig.c().longValue())) {
            return optionalRemoteLongFromConfig.c().longValue();
        }
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isValidCount(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isValidCount(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public long getTraceEventCountLimit() {
        TraceEventCountLimitFlag flag = TraceEventCountLimitFlag.getInstance();
        xk4<Long> optionalRemoteLongFromConfig = getRemoteLongFromConfig(flag);
        if (optionalRemoteLongFromConfig.d() && isValidCount(optionalRemoteLongFromConfig.c().longValue())) {
            return optionalRemoteLongFromConfig.c().longValue();
        }
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isValidCount(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isValidCount(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public float getTraceSamplingRate() {
        TraceSamplingRateFlag flag = TraceSamplingRateFlag.getInstance();
        xk4<Float> optionalRemoteFloatFromConfig = getRemoteFloatFromConfig(flag);
        if (optionalRemoteFloatFromConfig.d()) {
            // The metadata value is a percentage.
            float rate = optionalRemoteFloatFromConfig.c().floatValue() / 100.0f;
            // For example, a metadata value of 25 gives 0.25 and is returned. A value of 150 gives
            // 1.5, fails, and falls through to remote config.
            if (isValidRate(rate)) {
                return rate;
            }
        }
        xk4<Float> optionalCachedFloat = getCachedFloat(flag);
        if (optionalCachedFloat.d() && isValidRate(optionalCachedFloat.c().floatValue())) {
            this.cache.putFloat(flag.getDeviceCacheKey(), optionalCachedFloat.c().floatValue());
            return optionalCachedFloat.c().floatValue();
        }
        xk4<Float> optionalRemoteFloat = getRemoteFloat(flag);
        return (!optionalRemoteFloat.d() || !isValidRate(optionalRemoteFloat.c().floatValue())) ? flag.getDefault() : optionalRemoteFloat.c().floatValue();
    }

    public long getTraceCountLimit() {
        TraceCountLimitFlag flag = TraceCountLimitFlag.getInstance();
        xk4<Long> optionalRemoteLongFromConfig = getRemoteLongFromConfig(flag);
        // Uses isPositive, so a limit of 0 is rejected here, whereas the event count limits accept
        // 0.
        if (optionalRemoteLongFromConfig.d() && isPositive(optionalRemoteLongFromConfig.c().longValue())) {
            return optionalRemoteLongFromConfig.c().longValue();
        }
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isPositive(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isPositive(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    /**
     * Reads DeviceCache by the device cache key, even though the name says remote.
     */
    public final xk4<Boolean> getRemoteBoolean(ConfigFlag<Boolean> flag) {
        return this.cache.getBoolean(flag.getDeviceCacheKey());
    }

    /**
     * Reads the metadata bundle by the flag's metadata key.
     */
    public final xk4<Boolean> getRemoteBooleanFromConfig(ConfigFlag<Boolean> flag) {
        return this.remoteConfig.getBoolean(flag.getMetadataKey());
    }

    public final xk4<Float> getRemoteFloat(ConfigFlag<Float> flag) {
        return this.cache.getFloat(flag.getDeviceCacheKey());
    }

    public final xk4<Float> getRemoteFloatFromConfig(ConfigFlag<Float> flag) {
        return this.remoteConfig.getFloat(flag.getMetadataKey());
    }

    public final xk4<Long> getRemoteLong(ConfigFlag<Long> flag) {
        return this.cache.getLong(flag.getDeviceCacheKey());
    }

    public final xk4<Long> getRemoteLongFromConfig(ConfigFlag<Long> flag) {
        return this.remoteConfig.getLong(flag.getMetadataKey());
    }

    public final xk4<String> getRemoteString(ConfigFlag<String> flag) {
        return this.cache.getString(flag.getDeviceCacheKey());
    }

    public long getMaxEventCount() {
        MaxEventCountFlag flag = MaxEventCountFlag.getInstance();
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        // Zero or more passes. A negative remote value falls back to the device cache and then to
        // the default.
        if (optionalCachedLong.d() && isNonNegative(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isNonNegative(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public long getMaxSessionDuration() {
        MaxSessionDurationFlag flag = MaxSessionDurationFlag.getInstance();
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isNonNegative(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isNonNegative(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public long getNetworkDurationLimit() {
        NetworkDurationLimitFlag flag = NetworkDurationLimitFlag.getInstance();
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isNonNegative(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isNonNegative(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    public long getNetworkEventCountLimit() {
        NetworkEventCountLimitFlag flag = NetworkEventCountLimitFlag.getInstance();
        xk4<Long> optionalRemoteLongFromConfig = getRemoteLongFromConfig(flag);
        // Same order and non-negative check as getTraceEventCountLimit.
        if (optionalRemoteLongFromConfig.d() && isValidCount(optionalRemoteLongFromConfig.c().longValue())) {
            return optionalRemoteLongFromConfig.c().longValue();
        }
        xk4<Long> optionalCachedLong = getCachedLong(flag);
        if (optionalCachedLong.d() && isValidCount(optionalCachedLong.c().longValue())) {
            this.cache.putLong(flag.getDeviceCacheKey(), optionalCachedLong.c().longValue());
            return optionalCachedLong.c().longValue();
        }
        xk4<Long> optionalRemoteLong = getRemoteLong(flag);
        return (!optionalRemoteLong.d() || !isValidCount(optionalRemoteLong.c().longValue())) ? flag.getDefault() : optionalRemoteLong.c().longValue();
    }

    /**
     * A remote string is cached and used with no range check, even when blank. If remote config
     * has none, the device cache string is used, then the default list.
     */
    public final boolean isSdkVersionDisabled() {
        DisabledVersionsFlag flag = DisabledVersionsFlag.getInstance();
        xk4<String> optionalCachedString = getCachedString(flag);
        if (optionalCachedString.d()) {
            this.cache.putString(flag.getDeviceCacheKey(), optionalCachedString.c());
            return containsDisabledVersion(optionalCachedString.c());
        }
        xk4<String> optionalRemoteString = getRemoteString(flag);
        return optionalRemoteString.d() ? containsDisabledVersion(optionalRemoteString.c()) : containsDisabledVersion(flag.getDefault());
    }

    public void initialize(Context context) {
        // Logcat output follows the context's debug-logging setting before the cache receives the
        // context.
        logger.setLogcatEnabled(ContextUtils.isDebugLoggingEnabled(context));
        this.cache.setContext(context);
    }

    public void initializeWithContext(Context context) {
        // Passes the application context, so the cache keeps that rather than the context given
        // here.
        initialize(context.getApplicationContext());
    }

    public boolean isPerformanceEnabled() {
        Boolean flagValue = getFlagValue();
        // A null flag value counts as enabled. The SDK-level checks must pass as well.
        return (flagValue == null || flagValue.booleanValue()) && isSdkEnabled();
    }

    public boolean isSdkEnabled() {
        // Needs collection switched on and the running SDK version absent from the disabled list.
        return isCollectionEnabled() && !isSdkVersionDisabled();
    }

    public void setRemoteConfig(MetadataBundle metadataBundle) {
        this.remoteConfig = metadataBundle;
    }

    public final boolean isNonNegative(long j) {
        return j >= 0;
    }

    public final boolean isPositive(long j) {
        return j > 0;
    }

    /**
     * Same test as isNonNegative, so zero is a valid count.
     */
    public final boolean isValidCount(long j) {
        return j >= 0;
    }

    /**
     * If remote config has a value but its last fetch failed, the result is false without reading
     * the device cache. If remote config has no value, the device cache is tried, then the
     * default.
     */
    public final boolean isCollectionEnabled() {
        SdkEnabledFlag flag = SdkEnabledFlag.getInstance();
        xk4<Boolean> optionalCachedBoolean = getCachedBoolean(flag);
        if (!optionalCachedBoolean.d()) {
            xk4<Boolean> optionalRemoteBoolean = getRemoteBoolean(flag);
            return optionalRemoteBoolean.d() ? optionalRemoteBoolean.c().booleanValue() : flag.getDefault();
        }
        if (this.remoteConfigManager.isLastFetchFailed()) {
            return false;
        }
        // Only reached after a successful fetch, so the device cache records the remote answer for
        // later fallback.
        this.cache.putBoolean(flag.getDeviceCacheKey(), optionalCachedBoolean.c().booleanValue());
        return optionalCachedBoolean.c().booleanValue();
    }

    public final boolean isPositiveLimit(long j) {
        // Same test as isPositive.
        return j > 0;
    }

    public final boolean isValidRate(float f) {
        // Both ends are inclusive. NaN fails both comparisons and is rejected.
        return 0.0f <= f && f <= 1.0f;
    }

    /**
     * Reads RemoteConfigManager by the remote key, unlike getRemoteString, which reads the device
     * cache.
     */
    public final xk4<String> getCachedString(ConfigFlag<String> flag) {
        return this.remoteConfigManager.getString(flag.getRemoteConfigKey());
    }

    public final xk4<Boolean> getCachedBoolean(ConfigFlag<Boolean> flag) {
        return this.remoteConfigManager.getBoolean(flag.getRemoteConfigKey());
    }
}
