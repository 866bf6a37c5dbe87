package unnamed;

/**
 * Whether saved responses may be read back from the file cache.
 */
public final class CacheSettings {

    private CacheSettings() {
    }

    /** On unless the remote "file_cache_enabled" flag says false. */
    public static boolean isCachingEnabled() {
        return !Boolean.FALSE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "file_cache_enabled"));
    }
}
