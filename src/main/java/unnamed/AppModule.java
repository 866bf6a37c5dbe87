/*
 * Supplies startup dependencies through factory methods on the single static Companion. It offers
 * a lifecycle holder that starts Resumed, a new CompositeDisposable on each call, shared executor,
 * tracker and session instances, and an initializer picked by the IS_CHINA flag. The privacy
 * BooleanWrapper and the initializer choice read the same flag, so they always agree.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class AppModule
{
    public static final Companion Companion;

    static {
        // Built once at class load; the marker constructor only delegates to the no-argument one,
        // so passing null is harmless.
        Companion = new Companion(null);
    }

    public static final class Companion
    {
        public Companion() {
        }

        public final ActivityLifecycleStateHolder provideInitializer() {
            return new ActivityLifecycleStateHolder(ActivityLifecycleState.Resumed.INSTANCE);
        }

        public final CompositeDisposable provideEventLogger() {
            return new CompositeDisposable();
        }

        public final BooleanWrapper providePrivacyStream() {
            // XOR with true negates the unboxed flag, so the wrapper holds false exactly when
            // IS_CHINA is true, which is the case where provideMigrationManager builds
            // PrivacyStartupInitializer.
            return new BooleanWrapper(AppFlags.IS_CHINA ^ true);
        }

        public final TaskExecutor2 provideTaskManager() {
            final TaskExecutor2 instance = BackgroundExecutor.getInstance();
            // Throws NullPointerException naming get() if the shared executor is null;
            // provideTracker has no such check.
            Intrinsics.checkNotNullExpressionValue((Object)instance, "get()");
            return instance;
        }

        public final Tracker provideTracker() {
            return Tracker.getInstance();
        }

        public final AppInitializer2 provideMigrationManager(final PrefsMigrationManager prefsMigrationManager, final TaskExecutor2 taskManager, final BooleanWrapper privacyPermissionStream) {
            Intrinsics.checkNotNullParameter((Object)prefsMigrationManager, "prefsMigrationManager");
            Intrinsics.checkNotNullParameter((Object)taskManager, "taskManager");
            Intrinsics.checkNotNullParameter((Object)privacyPermissionStream, "privacyPermissionStream");
            final Boolean isChina = AppFlags.IS_CHINA;
            Intrinsics.checkNotNullExpressionValue((Object)isChina, "IS_CHINA");
            // Only the IS_CHINA branch uses privacyPermissionStream; the plain AppInitializer2
            // gets just the migration manager and the executor.
            if (isChina.booleanValue()) {
                return new PrivacyStartupInitializer(prefsMigrationManager, taskManager, privacyPermissionStream);
            }
            return new AppInitializer2(prefsMigrationManager, taskManager);
        }

        /**
         * Returns the shared SessionManager, the app-load trace manager. Despite the name, no
         * scheduler is built here.
         */
        public final BookingFlowCallbacks provideScheduler() {
            final BookingFlowCallbacks instance = SessionManager.getInstance();
            Intrinsics.checkNotNullExpressionValue((Object)instance, "get()");
            return instance;
        }

        public final PrefsMigrationManager providePrefsMigrationManager(final Context context) {
            Intrinsics.checkNotNullParameter((Object)context, "context");
            return new PrefsMigrationManager(context);
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
