package unnamed;

public final class CacheModule {

    public static EventTrackerHolder provideCache() {
        // Fails through requireNonNullProvided rather than handing out a null cache.
        return NullChecks.requireNonNullProvided(new EventTrackerHolder());
    }
}
