package unnamed;

public final class NetworkModule implements Callback2 {

    public static AnalyticsTracker3 provideApi(AppModule appModule) {
        // Fails instead of returning null when the app module has no tracker.
        return (AnalyticsTracker3) NullChecks.requireNonNullProvided(appModule.getAnalyticsTracker());
    }

}
