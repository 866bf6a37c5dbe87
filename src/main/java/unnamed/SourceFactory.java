/*
 * Factory that builds an AppInitializer2 on each get call. It takes a value from each of its three
 * injected providers and passes them to AppModule.Companion.provideMigrationManager. createSource
 * wraps that result in NullChecks.requireNonNullProvided and can also be called directly with
 * dependencies already resolved.
 */
package unnamed;

import javax.inject.Provider;

public final class SourceFactory implements Callback2<AppInitializer2> {
    public final Provider<PrefsMigrationManager> storageHelperProvider;
    public final Provider<TaskExecutor2> taskManagerProvider;
    public final Provider<BooleanWrapper> isTvDeviceProvider;

    public SourceFactory(Provider<PrefsMigrationManager> storageHelperProvider, Provider<TaskExecutor2> taskManagerProvider, Provider<BooleanWrapper> isTvDeviceProvider) {
        this.storageHelperProvider = storageHelperProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.isTvDeviceProvider = isTvDeviceProvider;
    }

    @Override
    public AppInitializer2 get() {
        return createSource(storageHelperProvider.get(), taskManagerProvider.get(), isTvDeviceProvider.get());
    }

    public static AppInitializer2 createSource(PrefsMigrationManager storageHelper, TaskExecutor2 taskManager, BooleanWrapper isTvDevice) {
        return NullChecks.requireNonNullProvided(AppModule.Companion.provideMigrationManager(storageHelper, taskManager, isTvDevice));
    }
}
