package unnamed;

public final class CacheModule implements ProviderFactory {

    public static Cache provideCache() {
        // Fails through ensureProvided rather than handing out a null cache.
        return ProvisionUtils.ensureProvided(AppModule.Companion.createCache());
    }
}
