/*
 * Static provider that asks the module for a CoreFactory built from the three dependencies and
 * rejects a null result through NullChecks.
 */
package unnamed;

public final class CoreFactoryProvider implements Callback2 {
    public static CoreFactory provide(CoreModule coreModule, NativeObject nativeObject, ActivityBoundComponent activityBoundComponent, AnalyticsTracker3 analyticsTracker) {
        return NullChecks.requireNonNullProvided(coreModule.provideCoreFactory(nativeObject, activityBoundComponent, analyticsTracker));
    }
}
