/*
 * Runs the application's start-up sequence: init calls preInit, initThirdParty and runTasks in
 * that order on the caller's thread. initThirdParty connects the analytics singletons and starts
 * the analytics tracker, the Branch deep-link SDK, the preferences migration and MoeWrapper, in
 * that order. Failures in the tracker and MoeWrapper steps are caught and logged, so start-up goes
 * on without them. runTasks hands initLegacyModules to the TaskExecutor2. Both collaborators come
 * in through the constructor and are only read afterwards.
 */
package unnamed;

import io.branch.referral.Branch;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

public class AppInitializer2 {
    public final PrefsMigrationManager prefsMigrationManager;
    public final TaskExecutor2 taskManager;

    public AppInitializer2(PrefsMigrationManager prefsMigrationManager, TaskExecutor2 taskManager) {
        Intrinsics.checkNotNullParameter(prefsMigrationManager, "prefsMigrationManager");
        Intrinsics.checkNotNullParameter(taskManager, "taskManager");
        this.prefsMigrationManager = prefsMigrationManager;
        this.taskManager = taskManager;
    }

    /**
     * Refreshes DevOptions state, then calls EndpointRegistry.getInstance() so that singleton gets
     * created; the returned instance is discarded.
     */
    public static final void initLegacyModules() {
        DevOptions.updateState();
        EndpointRegistry.getInstance();
    }

    public final PrefsMigrationManager getPrefsMigrationManager() {
        return this.prefsMigrationManager;
    }

    public final TaskExecutor2 getTaskManager() {
        return this.taskManager;
    }

    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // preInit does nothing beyond its null check here, but it and the two calls below are
        // non-final, so a subclass can override any step while init keeps the order.
        preInit(app);
        initThirdParty(app);
        runTasks(app);
    }

    public void initThirdParty(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Analytics.getInstance().setParamsInjector(CommonParamsInjector.getInstance());
        SessionManager.getInstance().onItemClicked(MetricsTracker.getInstance());
        // Catching Error as well as Exception means even linkage or class-loading failures in
        // tracker set-up only produce a log line and do not stop start-up.
        try {
            initAnalytics(app);
        } catch (Exception e) {
            DebugLogger2.log("Ga init error:" + e.getMessage());
        } catch (Error e2) {
            DebugLogger2.log("Ga init error:" + e2.getMessage());
        }

        // The deep-link SDK keeps one instance, which the screens reach through Branch.getInstance().
        Branch.getAutoInstance(app);
        // The migration check runs after analytics and Branch are set up and before MoeWrapper is
        // initialized.
        prefsMigrationManager.checkMigration();

        try {
            MoeWrapper moeWrapper = MoeWrapper.INSTANCE;
            AppKeyStoreConfig keyStoreConfig = new AppKeyStoreConfig();
            AccountDataSource configJson = new AccountDataSource(app);
            Boolean IS_CHINA = AppFlags.IS_CHINA;
            // If IS_CHINA is null this check throws a NullPointerException, which is an Exception
            // caught below, so it is logged like any other MoeWrapper failure.
            Intrinsics.checkNotNullExpressionValue(IS_CHINA, "IS_CHINA");
            moeWrapper.initialize(keyStoreConfig, configJson, IS_CHINA);
        } catch (Exception ex) {
            // Unlike the analytics block, failures here are also passed to Logger2.logException,
            // not only written to DebugLogger2.
            DebugLogger2.log("moengage init error:" + ex.getMessage());
            Logger2.INSTANCE.logException(ex);
        } catch (Error e3) {
            DebugLogger2.log("moengage init error:" + e3.getMessage());
            Logger2.INSTANCE.logException(e3);
        }
    }

    public final void initAnalytics(Application application) {
        AnalyticsUtil.initTracker(application);
        // The AppInfoProvider is registered only after initTracker returns; if initTracker throws,
        // this line is skipped and the catch in initThirdParty logs the error.
        AppDataProviderHolder.INSTANCE.setGaAppDataProvider(new AppInfoProvider());
    }

    public void runTasks(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // initLegacyModules is handed to taskManager instead of being called directly, so
        // TaskExecutor2.runOnMainThread decides when and where it runs.
        taskManager.runOnMainThread(() -> initLegacyModules());
    }

    public void preInit(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
