package unnamed;

public final class SourceFactory implements Callback2 {
    public static AppInitializer2 createSource(PrefsMigrationManager storageHelper, TaskExecutor2 taskManager, BooleanWrapper isTvDevice) {
        // The result of AppModule.Companion.provideSource goes through
        // NullChecks.requireNonNullProvided before it is returned.
        return NullChecks.requireNonNullProvided(AppModule.Companion.provideMigrationManager(storageHelper, taskManager, isTvDevice));
    }
}
